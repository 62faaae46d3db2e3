// 替身：友盟分享的 UMAuthListener（授权/取用户资料的结果）
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Umeng declares these abstract; here each defaults to a no-op.
 */
public interface UMAuthListener {

    default void onStart(SHARE_MEDIA platform) {
    }

    default void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    default void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    default void onCancel(SHARE_MEDIA platform, int action) {
    }
}
