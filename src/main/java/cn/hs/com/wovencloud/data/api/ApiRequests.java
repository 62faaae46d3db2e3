package cn.hs.com.wovencloud.data.api;

import android.text.TextUtils;

import cn.hs.com.wovencloud.Core;

import com.app.framework.base.AppContext;
import com.app.framework.base.AppContext;
import com.app.framework.utils.DeviceUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.app.AppInfoUtils;

public class ApiRequests {

    public static com.d.a.j.d getRequest(String suffixUrl) {
        return com.d.a.b_2.get(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.d.a.j.h postRequest(String suffixUrl) {
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID))) {
            PreferenceHelper.getInstance(Core.getInstance().getContext()).putString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID);
        }
        String latitude = PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.LATITUDE);
        String longitude = PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.LONGITUDE);
        com.d.a.i.b_2 httpParams = new com.d.a.i.b_2();
        com.d.a.i.b_2 httpParams1 = new com.d.a.i.b_2();
        com.d.a.i.b_2 httpParams2 = new com.d.a.i.b_2();
        com.d.a.i.b_2 httpParams3 = new com.d.a.i.b_2();
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE))) {
            httpParams = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams.put(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE));
        }
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_ID))) {
            httpParams1 = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl) || ApiManager.getInstance().getRegisterUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams1.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_ID));
        }
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID))) {
            httpParams2 = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams2.put(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID));
        }
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID))) {
            httpParams3 = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams3.put(ParamKeys.STORE_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID));
        }
        com.d.a.j.h postRequest = com.d.a.b_2.post(ApiManager.url + suffixUrl)
                .params(httpParams1)
                .params(httpParams2)
                .params(httpParams3)
                .params(httpParams)
                .params(ParamKeys.VERSION_NAME, AppInfoUtils.getInstance().getVersionName(AppContext.getInstance().getContext()))
                .params(ParamKeys.VERSION_CODE, AppInfoUtils.getInstance().getVersionCode(AppContext.getInstance().getContext()) + "")
                .params(ParamKeys.DEVICE_ID, DeviceUtils.getDeviceId(AppContext.getContext()))
                .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID))
                .params(ParamKeys.LATITUDE, TextUtils.isEmpty(latitude) ? "0.0" : latitude)
                .params(ParamKeys.LONGITUDE, TextUtils.isEmpty(longitude) ? "0.0" : longitude)
        ;
        return postRequest;
    }

    public static com.d.a.j.h postSimpleRequest(String suffixUrl) {
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID))) {
            PreferenceHelper.getInstance(Core.getInstance().getContext()).putString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID);
        }
        com.d.a.i.b_2 httpParams = new com.d.a.i.b_2();
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE))) {
            httpParams.put(ParamKeys.USER_TYPE, "1");
        } else {
            httpParams.put(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE));
        }
        return com.d.a.b_2.post(ApiManager.url + suffixUrl)
                .params(httpParams)
                .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID))
                ;
    }

    public static com.d.a.j.j putRequest(String suffixUrl) {
        return com.d.a.b_2.put(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.d.a.j.f headRequest(String suffixUrl) {
        return com.d.a.b_2.head(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.d.a.j.c_2 deleteRequest(String suffixUrl) {
        return com.d.a.b_2.delete(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.d.a.j.g optionsRequest(String suffixUrl) {
        return com.d.a.b_2.options(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static void cancelRequest(Object tag) {
        com.d.a.b_2.getInstance().cancelTag(tag);
    }

    //region postRequest 的其他名字
    public static com.d.a.j.h post(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h create(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h createRequest(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h newRequest(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h request(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h build(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h postForm(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.d.a.j.h postPlain(String suffixUrl) {
        return postSimpleRequest(suffixUrl);
    }
    //endregion
}
