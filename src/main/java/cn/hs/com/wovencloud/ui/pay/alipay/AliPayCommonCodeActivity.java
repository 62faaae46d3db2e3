/*
 * Shows the seller's saved payment code image and offers two actions around it. initUiAndListener
 * first wires both buttons to click listeners, then posts the seller id, read from preferences
 * under "im_supplier_seller_id", to the pay-code endpoint. A reply with a non-empty url is loaded
 * into ivDisplayCommonCode; a null reply or empty url shows a bundled example image instead. One
 * button opens AliPayNativeActivity with a fixed alipayqr link, and the other opens
 * ImageGridActivity for a result under request code 99.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.PayCodeBean;
import cn.hs.com.wovencloud.widget.photo.ImageGridActivity;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 这个页面主要显示支付宝常用的收款码
 */

public class AliPayCommonCodeActivity extends BaseSwipeBackActivity {

    /**
     * Request code handed to startActivityForResult for the image picker; the reply comes back to
     * onActivityResult carrying this value, which is how it is told apart from other results.
     */
    private static final int imageRequestCode = 99;
    @BindView(R.id.tvSkip2SetCode)
    TextView tvSkip2SetCode;
    @BindView(R.id.ivDisplayCommonCode)
    ImageView ivDisplayCommonCode;
    @BindView(R.id.tvUploadPayCode)
    TextView tvUploadPayCode;
    /**
     * Sent to the picker as its "IMAGES" extra; it starts as null, so the first launch passes no
     * earlier selection.
     */
    ArrayList<ImageItem> selectedImages = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_common_code;
    }

    @Override
    protected void setToolBar(boolean showBack, String title) {
        // The title argument is ignored, and the toolbar always shows this fixed text whatever the
        // caller passes.
        super.setToolBar(showBack, "常用收款码");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Listeners are bound before the request is sent, so both buttons work while the image is
        // still loading.
        bindClickListeners();
        getDefaultIconId();
    }

    /**
     * Fetches the stored payment code for the seller and shows it. The callback is built with
     * Core's current activity rather than with this instance, while the image is loaded into this
     * activity's view.
     */
    private void getDefaultIconId() {
        ApiRequests.postRequest(ApiManager.getInstance().getPayCodeUrl())
            .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_supplier_seller_id"))
            .execute(new JsonCallback<PayCodeBean>(Core.getInstance().getCurrentActivity()) {
                @Override
                protected void onSucceed(PayCodeBean data, Call call) {
                    // Example: a null reply, or a reply whose url is "", both take the else branch
                    // and show icon_example_pay_code; only a non-empty url goes to ImageLoader.
                    if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                        ImageLoader.getInstance().displayImage(AliPayCommonCodeActivity.this, ivDisplayCommonCode, data.getUrl());
                    } else {
                        ivDisplayCommonCode.setImageResource(R.drawable.icon_example_pay_code);
                    }
                }

                // Failed replies and errors are ignored, so the image view keeps whatever it
                // showed before the request.
                @Override
                protected void onFailed(int numCode, String msg, Call call) {

                }

                @Override
                protected void onError(Call call, Response response, Exception e) {

                }
            });
    }

    private void bindClickListeners() {
        // Each button gets its own CodeClickListener instance, and onSafeClick tells the two apart
        // by view id.
        tvSkip2SetCode.setOnClickListener(new CodeClickListener());
        tvUploadPayCode.setOnClickListener(new CodeClickListener());
    }

    private class CodeClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                // Starts AliPayNativeActivity from Core's current activity with the fixed alipayqr
                // link as "payali_target_link", which that activity loads into its web view.
                case R.id.tvSkip2SetCode:
                    //跳转支付宝业务页面
                    Core.getInstance().getCurrentActivity()
                        .startActivity(new Intent(Core.getInstance().getCurrentActivity(), AliPayNativeActivity.class).putExtra("payali_target_link", "alipayqr://platformapi/startapp?saId=20000123"));
                    break;
                // Asks the picker for one image (MULTI_NUM 1) with the camera allowed, under
                // request code 99.
                case R.id.tvUploadPayCode:
                    //进行图像的选取
                    startActivityForResult(new Intent(AliPayCommonCodeActivity.this, ImageGridActivity.class)
                        .putExtra("IMAGES", selectedImages)
                        .putExtra("IS_MULTI", true)
                        .putExtra("MULTI_NUM", 1)
                        .putExtra("IS_CAMERA", true), imageRequestCode);
                    break;
                default:
                    break;
            }
        }
    }

}
