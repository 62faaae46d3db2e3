// 替身：友盟分享的 ShareBoardlistener（面板上点了哪个平台；a(e, c) 是混淆名，默认转给 onclick）
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.shareboard.e;

public interface ShareBoardlistener {

    default void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
    }

    default void a(e snsPlatform, com.umeng.socialize.b.c_2 media) {
        onclick(snsPlatform, SHARE_MEDIA.valueOf(media.name()));
    }
}
