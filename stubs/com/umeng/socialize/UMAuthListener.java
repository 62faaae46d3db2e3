// 替身：友盟分享的 UMAuthListener（授权/取用户资料的结果；c 参数的是混淆名，默认转给 SHARE_MEDIA 的）
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    default void onStart(SHARE_MEDIA platform) {
    }

    default void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    default void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    default void onCancel(SHARE_MEDIA platform, int action) {
    }

    default void onStart(c_2 platform) {
        onStart(SHARE_MEDIA.valueOf(platform.name()));
    }

    default void onComplete(c_2 platform, int action, Map<String, String> data) {
        onComplete(SHARE_MEDIA.valueOf(platform.name()), action, data);
    }

    default void onError(c_2 platform, int action, Throwable t) {
        onError(SHARE_MEDIA.valueOf(platform.name()), action, t);
    }

    default void onCancel(c_2 platform, int action) {
        onCancel(SHARE_MEDIA.valueOf(platform.name()), action);
    }
}
