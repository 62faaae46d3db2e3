/*
 * Builds OkGo requests to the base address ApiManager.url plus an endpoint path, adding identity
 * fields from stored preferences so callers only add their own fields. postRequest adds the full
 * set of session, app-version, device and location fields, but leaves out user and seller fields
 * on the login and register paths. postSimpleRequest adds only user type and supplier id. The GET,
 * PUT, HEAD, DELETE and OPTIONS builders add only the user id. Both POST builders first save the
 * default supplier id when none is stored, and the last group of methods are alternate names that
 * forward to them.
 */
package cn.hs.com.wovencloud.data.api;

import android.text.TextUtils;

import cn.hs.com.wovencloud.Core;

import com.app.framework.base.AppContext;
import com.app.framework.base.AppContext;
import com.app.framework.utils.DeviceUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.app.AppInfoUtils;

public class ApiRequests {

    /**
     * Reads the user id under the literal key "user_id" and adds it as the only field.
     */
    public static com.lzy.okgo.request.GetRequest getRequest(String suffixUrl) {
        return com.lzy.okgo.OkGo.get(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.lzy.okgo.request.PostRequest postRequest(String suffixUrl) {
        // Writes to preferences as a side effect, so the default supplier id stays saved for later
        // reads anywhere in the app.
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID))) {
            PreferenceHelper.getInstance(Core.getInstance().getContext()).putString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID);
        }
        // Coordinates are read once here; empty values are sent as "0.0" when the request is built
        // below.
        String latitude = PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.LATITUDE);
        String longitude = PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.LONGITUDE);
        // Four optional groups: user type, user id, company id and store id. A group set to null
        // or left empty puts no key into the request, and the branches below decide which groups
        // get filled.
        com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
        com.lzy.okgo.model.HttpParams httpParams1 = new com.lzy.okgo.model.HttpParams();
        com.lzy.okgo.model.HttpParams httpParams2 = new com.lzy.okgo.model.HttpParams();
        com.lzy.okgo.model.HttpParams httpParams3 = new com.lzy.okgo.model.HttpParams();
        // User type is sent only when one is stored and the path is not the login path; on the
        // login path this group stays empty.
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE))) {
            httpParams = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams.put(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE));
        }
        // User id is left out when none is stored or the path is login or register. For example, a
        // register call carries no user id even when one is stored.
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_ID))) {
            httpParams1 = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl) || ApiManager.getInstance().getRegisterUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams1.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_ID));
        }
        // The stored seller id is sent as the company id unless it is empty or the path is login;
        // on the login path this group stays empty.
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID))) {
            httpParams2 = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams2.put(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID));
        }
        // The same seller id is sent again under the store id key, under the same conditions.
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID))) {
            httpParams3 = null;
        } else if (ApiManager.getInstance().getLoginUrl().equals(suffixUrl)) {
            httpParams1 = null;
        } else {
            httpParams3.put(ParamKeys.STORE_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.SELLER_ID));
        }
        // Optional groups are merged first, then the fixed fields. The supplier id is read after
        // the seeding step above, so the saved default is what gets sent when nothing else was
        // stored.
        com.lzy.okgo.request.PostRequest postRequest = com.lzy.okgo.OkGo.post(ApiManager.url + suffixUrl)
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

    /**
     * Lighter POST with no user id, seller, version, device or location fields. A missing user
     * type is sent as "1" instead of being dropped.
     */
    public static com.lzy.okgo.request.PostRequest postSimpleRequest(String suffixUrl) {
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID))) {
            PreferenceHelper.getInstance(Core.getInstance().getContext()).putString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID);
        }
        com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
        if (TextUtils.isEmpty(PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE))) {
            httpParams.put(ParamKeys.USER_TYPE, "1");
        } else {
            httpParams.put(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString(ParamKeys.USER_TYPE));
        }
        // The supplier id lookup falls back to the default id as well, on top of the seeding done
        // at the start.
        return com.lzy.okgo.OkGo.post(ApiManager.url + suffixUrl)
                .params(httpParams)
                .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID))
                ;
    }

    /**
     * PUT, HEAD, DELETE and OPTIONS follow the GET pattern: base address plus path, with only the
     * user id added.
     */
    public static com.lzy.okgo.request.PutRequest putRequest(String suffixUrl) {
        return com.lzy.okgo.OkGo.put(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.lzy.okgo.request.HeadRequest headRequest(String suffixUrl) {
        return com.lzy.okgo.OkGo.head(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.lzy.okgo.request.DeleteRequest deleteRequest(String suffixUrl) {
        return com.lzy.okgo.OkGo.delete(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    public static com.lzy.okgo.request.OptionsRequest optionsRequest(String suffixUrl) {
        return com.lzy.okgo.OkGo.options(ApiManager.url + suffixUrl)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("user_id"));
    }

    /**
     * Cancels every OkGo request that carries this tag.
     */
    public static void cancelRequest(Object tag) {
        com.lzy.okgo.OkGo.getInstance().cancelTag(tag);
    }

    //region postRequest 的其他名字
    public static com.lzy.okgo.request.PostRequest post(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.lzy.okgo.request.PostRequest create(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.lzy.okgo.request.PostRequest createRequest(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.lzy.okgo.request.PostRequest newRequest(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.lzy.okgo.request.PostRequest request(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.lzy.okgo.request.PostRequest build(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    public static com.lzy.okgo.request.PostRequest postForm(String suffixUrl) {
        return postRequest(suffixUrl);
    }

    /**
     * Unlike the other aliases, this one forwards to postSimpleRequest, so it adds only user type
     * and supplier id.
     */
    public static com.lzy.okgo.request.PostRequest postPlain(String suffixUrl) {
        return postSimpleRequest(suffixUrl);
    }
    //endregion
}
