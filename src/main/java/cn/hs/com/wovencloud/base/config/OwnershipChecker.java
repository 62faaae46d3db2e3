/*
 * Stops a user from acting on their own company or account. The target seller id and user id are
 * compared with the ids saved in preferences, and a match shows tipRes as a toast. The callback
 * then receives whether the caller may proceed.
 */
package cn.hs.com.wovencloud.base.config;

import android.text.TextUtils;

import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

/**
 * 询价、下单前检查对象是否是自己（自己的公司或自己本人）：是自己则提示 tipRes，回调 false
 */
public class OwnershipChecker {

    /**
     * userId 可为 null，此时只比较公司
     */
    public static void checkCompanyOwnership(String sellerId, String userId, int tipRes, BooleanCallback callback) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppContext.getContext());
        // Empty or null ids never match. Example: a sellerId equal to the stored SELLER_ID gives
        // own = true, a toast and onResult(false); if both ids differ, onResult(true) is called
        // with no toast.
        boolean own = !TextUtils.isEmpty(sellerId) && sellerId.equals(prefs.getString(ParamKeys.SELLER_ID));
        if (!own && !TextUtils.isEmpty(userId)) {
            own = userId.equals(prefs.getString(ParamKeys.USER_ID));
        }
        if (own) {
            ToastUtils2.showToast(AppContext.getContext().getString(tipRes));
        }
        if (callback != null) {
            callback.onResult(!own);
        }
    }

    public static void checkOwnership(String sellerId, String userId, int tipRes, BooleanCallback callback) {
        checkCompanyOwnership(sellerId, userId, tipRes, callback);
    }
}
