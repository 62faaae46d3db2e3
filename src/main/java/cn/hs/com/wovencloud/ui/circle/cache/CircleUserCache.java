/*
 * Holds the signed-in user as a CircleUser built from values in PreferenceHelper. load reads those
 * values, and currentUser keeps one copy.
 */
package cn.hs.com.wovencloud.ui.circle.cache;

import android.content.Context;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model.CircleUser;

import com.app.framework.utils.PreferenceHelper;

/**
 * 当前登录的商圈用户
 */
public class CircleUserCache {

    /**
     * Filled once, when the class is first used. Later changes to the stored login values are not
     * seen until currentUser is reassigned, for example with load's result.
     */
    public static CircleUser currentUser = load(Core.getInstance().getAppContext());

    /**
     * 从登录信息中读取当前用户，昵称与名字都取 user_alias_name
     */
    public static CircleUser load(Context context) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        return new CircleUser(helper.getString(ParamKeys.loginUserId), helper.getString(ParamKeys.userAliasName),
                helper.getString(ParamKeys.userAliasName), helper.getString(ParamKeys.userLogoUrl));
    }
}
