// 替身：友盟分享的 UMShareAPI（本机没有各平台的 SDK：取用户资料一律报错给回调）
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        // Always fails here; Umeng's getPlatformInfo fetches the user's profile through the
        // platform's login.
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(platform + " sdk not installed"));
    }

    /** 平台授权页的结果本应交给平台 SDK，这里没有平台 SDK */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
