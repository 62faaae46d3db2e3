// 替身：NiceVideoPlayer 的 NiceVideoPlayerController（盖在播放器上的控制层基类）
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only onPlayStateChanged is abstract here; NiceVideoPlayer's controller declares several more.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** 播放状态变了 */
    protected abstract void onPlayStateChanged(int playState);
}
