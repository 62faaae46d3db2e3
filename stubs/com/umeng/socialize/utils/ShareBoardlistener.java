// 替身：友盟分享的 ShareBoardlistener（面板上点了哪个平台）
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Abstract in Umeng; an empty default here.
 */
public interface ShareBoardlistener {

    default void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
    }
}
