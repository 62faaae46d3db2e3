// 替身：NiceVideoPlayer 的 TxVideoPlayerController（封面图、标题、播放/暂停按钮；ImageNetBitmapLoader 是加载封面的回调）
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    /** 由调用方把网络封面图装进 ImageView */
    public interface ImageNetBitmapLoader {
        void loadInto(ImageView imageView);
    }

    private final ImageView cover;
    private final TextView title;
    private final ImageView play;
    private long length;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (mNiceVideoPlayer.isPlaying()) {
                    mNiceVideoPlayer.pause();
                } else {
                    mNiceVideoPlayer.start();
                }
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** 视频时长（毫秒） */
    public void setLenght(long length) {
        // Only stored here and never shown, whereas the library's controller writes the formatted
        // duration into its length label.
        this.length = length;
    }

    public void setImageBitmap(Bitmap bitmap) {
        cover.setImageBitmap(bitmap);
    }

    public void setImageNetBitmap(ImageNetBitmapLoader loader) {
        loader.loadInto(cover);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean playing = playState == NiceVideoPlayer.STATE_PLAYING || playState == NiceVideoPlayer.STATE_PREPARING;
        play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        cover.setVisibility(playState == NiceVideoPlayer.STATE_IDLE ? VISIBLE : GONE);
        title.setVisibility(playing ? GONE : VISIBLE);
    }
}
