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

    private static ApiManager2 instance;
    private static String TAG = "ApiUtils";

    private Callback callback;

    private ApiManager2() {
    }

    public static ApiManager2 getInstance() {
        if (instance == null) {
            instance = new ApiManager2();
        }
        return instance;
    }

    private Activity getActivity() {
        return AppContext.getInstance().getCurrentActivity();
    }

    public void requestUserInfo(JsonCallback jsonCallback) {
        ApiRequests.postSimpleRequest(ApiManager.getInstance().getUserInfoUrl())
                .a(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext())
                        .getString(ParamKeys.USER_ID))
                .a(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext())
                        .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID))
                .b(jsonCallback);
    }

    public void requestUserInfoById(JsonCallback jsonCallback, String user_id) {
        ApiRequests.postSimpleRequest(ApiManager.getInstance().getUserInfoUrl())
                .a(ParamKeys.USER_ID, user_id)
                .a(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext())
                        .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID))
                .b(jsonCallback);
    }

    public void submitParams(JsonCallback<BaseResponse> jsonCallback, String key, String value) {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitUrl())
                .a(key, value)
                .b(jsonCallback);
    }

    public void submitField(JsonCallback jsonCallback, String goodsType) {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitUrl())
                .a(ParamKeys.GOODS_TYPE, goodsType)
                .b(jsonCallback);
    }

    public void submitUserAuth(ApiCallback jsonCallback, UserAuthInfo userAuthInfo) {
        com.d.a.j.h postRequest = ApiRequests.postRequest(ApiManager.getInstance().getUserAuthUrl());
        postRequest.a(ParamKeys.USER_NAME, userAuthInfo.getUser_name());
        postRequest.a(ParamKeys.ID_NUMBER, userAuthInfo.getUser_ID_number());
        postRequest.a(ParamKeys.AUTH_REMARK, "");
        postRequest.a(ParamKeys.MOBILE, userAuthInfo.getMobile());
        postRequest.a(ParamKeys.AUTH_INFO, AppContextHolder.toJson(userAuthInfo.getAuth_info()));
        postRequest.b(jsonCallback);
    }

    public void submitUserAuth(JsonCallback jsonCallback, UserAuthInfo userAuthInfo) {
        com.d.a.j.h postRequest = ApiRequests.postRequest(ApiManager.getInstance().getUserAuthUrl());
        postRequest.a(ParamKeys.USER_NAME, userAuthInfo.getUser_name());
        postRequest.a(ParamKeys.ID_NUMBER, userAuthInfo.getUser_ID_number());
        postRequest.a(ParamKeys.AUTH_REMARK, "");
        postRequest.a(ParamKeys.MOBILE, userAuthInfo.getMobile());
        postRequest.a(ParamKeys.AUTH_INFO, AppContextHolder.toJson(userAuthInfo.getAuth_info()));
        postRequest.b(jsonCallback);
    }

    public void addGoods(JsonCallback jsonCallback, GoodsEditInfo goodsEditInfo) {
        com.d.a.j.h postRequest = ApiRequests.postRequest(ApiManager.getInstance().getAddGoodsUrl());
        postRequest.a(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getActivity())
                .getString(ParamKeys.SELLER_ID) + "");
        postRequest.a(ParamKeys.CATE_SYS_ALIAS_ID, goodsEditInfo.cate_sys_alias_id + "");
        postRequest.a(ParamKeys.GOODS_NO, goodsEditInfo.goods_no + "");
        postRequest.a(ParamKeys.GOODS_NAME, goodsEditInfo.goods_name + "");
        postRequest.a(ParamKeys.ATTR_SYS_LIST, AppContextHolder.toJson(goodsEditInfo.attr_sys_list) + "");
        postRequest.a(ParamKeys.GOODS_PIC_LIST, AppContextHolder.toJson(goodsEditInfo.goods_pic_list) + "");
        postRequest.a("goods_detail_pic_list", AppContextHolder.toJson(goodsEditInfo.goods_detail_pic_list) + "");
        postRequest.a(ParamKeys.GOODS_STD_PRICE_LIST, goodsEditInfo.goods_std_price_list.toString() + "");
        postRequest.a(ParamKeys.GOODS_DETAIL_DESC, goodsEditInfo.goods_detail_desc);
        postRequest.a(ParamKeys.UNIT_ID,
                SupplierSettingDbUtil
                        .getInstance()
                        .getDefaultUnitId(goodsEditInfo.cate_sys_alias_id));
        Log.i(TAG, "addGoods: " + goodsEditInfo.toString());
        postRequest.b(jsonCallback);
    }

    public void submitBody(JsonCallback jsonCallback, com.d.a.i.b_2 httpParams) {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitBodyUrl())
                .a(httpParams)
                .b(jsonCallback);
    }

    public void submitApproach(String approach, String type, String code, final Callback callback) {
        ApiRequests.postRequest(ApiManager.getInstance().getApproachUrl())
                .a("approach", approach)
                .a("type", type)
                .a("code", Md5Utils.md5(code))
                .b(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    public void a(BaseResponse baseResponse, Call call, Response response) {
                        if (baseResponse.getReturnState() == 1) {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        } else {
                            ToastUtils2.show(baseResponse.getReturnData().toString());

                        }
                    }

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

    public interface Callback {
        void onComplete();
    }

}
