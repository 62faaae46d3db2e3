// 替身：友盟分享的 UMShareListener（分享开始/成功/失败/取消；c 参数的是混淆名，默认转给 SHARE_MEDIA 的）
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    default void onStart(SHARE_MEDIA platform) {
    }

    default void onResult(SHARE_MEDIA platform) {
    }

    default void onError(SHARE_MEDIA platform, Throwable t) {
    }

    default void onCancel(SHARE_MEDIA platform) {
    }

    default void onStart(c_2 platform) {
        onStart(SHARE_MEDIA.valueOf(platform.name()));
    }

    default void onResult(c_2 platform) {
        onResult(SHARE_MEDIA.valueOf(platform.name()));
    }

    default void onError(c_2 platform, Throwable t) {
        onError(SHARE_MEDIA.valueOf(platform.name()), t);
    }

    default void onCancel(c_2 platform) {
        onCancel(SHARE_MEDIA.valueOf(platform.name()));
    }
}
