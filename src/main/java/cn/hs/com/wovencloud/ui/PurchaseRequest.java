/*
 * Sends a purchase submission as soon as the object is built. The constructor copies its arguments
 * into fields and calls submit, which puts them into HttpParams and posts them to the
 * submit-purchase URL. The type argument only picks the request type: 1 gives "1", any other value
 * gives "2". The context must be an Activity, because submit casts it to one for the callback.
 */
package cn.hs.com.wovencloud.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;

import com.app.framework.http.callback.ActivityCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class PurchaseRequest {
    private Context context;
    private String purchaseId;
    private String requestType;
    private String token;
    private String quantity;
    private String price;
    private String remark;
    private String imageUrl;
    private String attachmentUrl;

    /**
     * Both branches copy the same fields; the only difference is requestType, so 1 gives "1" while
     * 0, 2 or -5 all give "2".
     */
    public PurchaseRequest(Context context, int type, String purchaseId, String quantity, String price, String remark, String imageUrl, String token, String attachmentUrl) {
        this.context = context;

        if (type == 1) {
            this.purchaseId = purchaseId;
            this.requestType = "1";
            this.token = token;
            this.quantity = quantity;
            this.price = price;
            this.remark = remark;
            this.imageUrl = imageUrl;
            this.attachmentUrl = attachmentUrl;
        } else {
            this.purchaseId = purchaseId;
            this.requestType = "2";
            this.token = token;
            this.quantity = quantity;
            this.price = price;
            this.remark = remark;
            this.imageUrl = imageUrl;
            this.attachmentUrl = attachmentUrl;
        }

        // Creating an instance triggers the network call. The caller gets no handle to the
        // response.
        submit();
    }


    /**
     * The six core parameters are always put, even when empty or null. Image and attachment URLs
     * are added only when non-empty.
     */
    private void submit() {
        final HttpParams params = new HttpParams();
        params.put(ParamKeys.PURCHASE_ID, purchaseId);
        params.put(ParamKeys.REMARK, remark);
        params.put(ParamKeys.REQUEST_TYPE, requestType);
        params.put(ParamKeys.QUANTITY, quantity);
        params.put(ParamKeys.PRICE, price);
        params.put(ParamKeys.TOKEN, token);
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put(ParamKeys.IMAGE_URL, imageUrl);
        }

        if (!TextUtils.isEmpty(attachmentUrl)) {
            params.put(ParamKeys.ATTACHMENT_URL, attachmentUrl);
        }


        // Casting context to Activity throws a ClassCastException if the object was built with an
        // application or service context.
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitPurchaseUrl())
                .params(params)
                .execute(new ActivityCallback<BaseResponse>((Activity) context) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        if (baseResponse.getReturnState() == 1) {
                        }
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });


    }
}
