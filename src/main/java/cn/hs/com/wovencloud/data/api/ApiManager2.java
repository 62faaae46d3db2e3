/*
 * Wraps individual server calls for the app. Each public method takes an endpoint path from
 * ApiManager, builds an OkGo POST through ApiRequests, fills in fields from its arguments or from
 * stored preferences, and passes the response to the caller's callback. Most calls go through
 * ApiRequests.postRequest, which adds the shared session fields. The two user-info lookups use
 * postSimpleRequest, which adds only user type and supplier id. A single instance is created
 * lazily by getInstance and holds only a listener that callers may set.
 */
package cn.hs.com.wovencloud.data.api;

import android.app.Activity;
import android.util.Log;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserAuthInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;

import okhttp3.Call;
import okhttp3.Response;

public class ApiManager2 {

    /**
     * Created on the first getInstance call and then reused; the private constructor means no
     * other instance can be made.
     */
    private static ApiManager2 instance;
    private static String TAG = "ApiUtils";

    /**
     * Completion listener written by setCallback and read back by getCallback.
     */
    private Callback callback;

    private ApiManager2() {
    }

    public static ApiManager2 getInstance() {
        if (instance == null) {
            instance = new ApiManager2();
        }
        return instance;
    }

    /**
     * Foreground activity from AppContext; only addGoods uses it, as the context for reading the
     * stored seller id.
     */
    private Activity getActivity() {
        return AppContext.getInstance().getCurrentActivity();
    }

    /**
     * Uses the lighter postSimpleRequest builder, so this method adds the stored user id itself,
     * plus the supplier id with the default id as fallback.
     */
    public void requestUserInfo(JsonCallback jsonCallback) {
        ApiRequests.postSimpleRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext())
                        .getString(ParamKeys.USER_ID))
                .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext())
                        .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID))
                .execute(jsonCallback);
    }

    /**
     * Same lookup as requestUserInfo, but for a user id given by the caller instead of the stored
     * one.
     */
    public void requestUserInfoById(JsonCallback jsonCallback, String user_id) {
        ApiRequests.postSimpleRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.USER_ID, user_id)
                .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext())
                        .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID))
                .execute(jsonCallback);
    }

    /**
     * Sends one caller-chosen field on top of the shared session fields that postRequest adds.
     */
    public void submitParams(JsonCallback<BaseResponse> jsonCallback, String key, String value) {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitUrl())
                .params(key, value)
                .execute(jsonCallback);
    }

    /**
     * Posts the goods type to the same submit endpoint that submitParams uses.
     */
    public void submitField(JsonCallback jsonCallback, String goodsType) {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitUrl())
                .params(ParamKeys.GOODS_TYPE, goodsType)
                .execute(jsonCallback);
    }

    /**
     * Sends the user's name, ID number and mobile as separate fields; the nested auth_info object
     * is turned into one JSON string by AppContextHolder.toJson.
     */
    public void submitUserAuth(ApiCallback jsonCallback, UserAuthInfo userAuthInfo) {
        com.lzy.okgo.request.PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getUserAuthUrl());
        postRequest.params(ParamKeys.USER_NAME, userAuthInfo.getUser_name());
        postRequest.params(ParamKeys.ID_NUMBER, userAuthInfo.getUser_ID_number());
        postRequest.params(ParamKeys.AUTH_REMARK, "");
        postRequest.params(ParamKeys.MOBILE, userAuthInfo.getMobile());
        postRequest.params(ParamKeys.AUTH_INFO, AppContextHolder.toJson(userAuthInfo.getAuth_info()));
        postRequest.execute(jsonCallback);
    }

    /**
     * Same fields as the ApiCallback overload. Only the callback type differs, and it decides
     * which overload a caller's argument binds to.
     */
    public void submitUserAuth(JsonCallback jsonCallback, UserAuthInfo userAuthInfo) {
        com.lzy.okgo.request.PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getUserAuthUrl());
        postRequest.params(ParamKeys.USER_NAME, userAuthInfo.getUser_name());
        postRequest.params(ParamKeys.ID_NUMBER, userAuthInfo.getUser_ID_number());
        postRequest.params(ParamKeys.AUTH_REMARK, "");
        postRequest.params(ParamKeys.MOBILE, userAuthInfo.getMobile());
        postRequest.params(ParamKeys.AUTH_INFO, AppContextHolder.toJson(userAuthInfo.getAuth_info()));
        postRequest.execute(jsonCallback);
    }

    /**
     * Flattens a GoodsEditInfo into form fields. Lists go out as JSON strings, and the unit id
     * comes from the local supplier settings store.
     */
    public void addGoods(JsonCallback jsonCallback, GoodsEditInfo goodsEditInfo) {
        com.lzy.okgo.request.PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getAddGoodsUrl());
        // Appending "" turns each value into a string, so a null field is sent as the text "null".
        postRequest.params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getActivity())
                .getString(ParamKeys.SELLER_ID) + "");
        postRequest.params(ParamKeys.CATE_SYS_ALIAS_ID, goodsEditInfo.cate_sys_alias_id + "");
        postRequest.params(ParamKeys.GOODS_NO, goodsEditInfo.goods_no + "");
        postRequest.params(ParamKeys.GOODS_NAME, goodsEditInfo.goods_name + "");
        postRequest.params(ParamKeys.ATTR_SYS_LIST, AppContextHolder.toJson(goodsEditInfo.attr_sys_list) + "");
        postRequest.params(ParamKeys.GOODS_PIC_LIST, AppContextHolder.toJson(goodsEditInfo.goods_pic_list) + "");
        postRequest.params("goods_detail_pic_list", AppContextHolder.toJson(goodsEditInfo.goods_detail_pic_list) + "");
        // The price list is sent through its own toString instead of toJson, so its wire format is
        // whatever that list's toString produces.
        postRequest.params(ParamKeys.GOODS_STD_PRICE_LIST, goodsEditInfo.goods_std_price_list.toString() + "");
        postRequest.params(ParamKeys.GOODS_DETAIL_DESC, goodsEditInfo.goods_detail_desc);
        // Default unit id is looked up locally for the goods' category alias id, not taken from
        // the edit form.
        postRequest.params(ParamKeys.UNIT_ID,
                SupplierSettingDbUtil
                        .getInstance()
                        .getDefaultUnitId(goodsEditInfo.cate_sys_alias_id));
        // Logs the whole goods object before the request is sent.
        Log.i(TAG, "addGoods: " + goodsEditInfo.toString());
        postRequest.execute(jsonCallback);
    }

    /**
     * The caller builds the whole field set; postRequest's session fields are added alongside it.
     */
    public void submitBody(JsonCallback jsonCallback, com.lzy.okgo.model.HttpParams httpParams) {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitBodyUrl())
                .params(httpParams)
                .execute(jsonCallback);
    }

    /**
     * The code argument is MD5-hashed by Md5Utils before sending, so the raw value never goes into
     * the request. The listener passed here is notified on success.
     */
    public void submitApproach(String approach, String type, String code, final Callback callback) {
        ApiRequests.postRequest(ApiManager.getInstance().getApproachUrl())
                .params("approach", approach)
                .params("type", type)
                .params("code", Md5Utils.md5(code))
                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // A return state of 1 counts as success; the listener is notified only
                        // then, and only if one was given.
                        if (baseResponse.getReturnState() == 1) {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        } else {
                            // On any other state the return data is shown as a toast and the
                            // listener is not called.
                            ToastUtils2.show(baseResponse.getReturnData().toString());

                        }
                    }

                    // Overrides the JsonCallback showLoading hook to return false for this
                    // request.
                    @Override
                    protected boolean showLoading() {
                        return false;
                    }
                });
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Signals completion with no result data.
     */
    public interface Callback {
        void onComplete();
    }

}
