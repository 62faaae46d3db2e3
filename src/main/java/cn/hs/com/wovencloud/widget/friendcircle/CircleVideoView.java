package cn.hs.com.wovencloud.widget.friendcircle;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

/**
 * 商圈视频：显示封面和播放按钮，点击后播放并回调位置
 */
public class CircleVideoView extends FrameLayout implements View.OnClickListener {

    private VideoView videoView;
    private ImageView coverView;
    private TextView playView;
    private String videoUrl;
    private String pausedUrl;
    private int postion;
    private PlayClickListener playClickListener;

    public CircleVideoView(Context context) {
        this(context, null);
    }

    public CircleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setBackgroundColor(Color.BLACK);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playView = new TextView(context);
        playView.setText("▶");
        playView.setTextColor(Color.WHITE);
        playView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完回到封面
                coverView.setVisibility(VISIBLE);
                playView.setVisibility(VISIBLE);
            }
        });
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoImgUrl(String imgUrl) {
        Glide.with(getContext()).load(imgUrl).into(coverView);
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setOnPlayClickListener(PlayClickListener listener) {
        this.playClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (videoView.isPlaying()) {
            videoView.pause();
            pausedUrl = videoUrl;
            playView.setVisibility(VISIBLE);
            return;
        }
        if (videoUrl == null) {
            return;
        }
        coverView.setVisibility(GONE);
        playView.setVisibility(GONE);
        // 暂停后再点同一个视频：接着播放
        if (!videoUrl.equals(pausedUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
        pausedUrl = null;
        videoView.start();
        if (playClickListener != null) {
            playClickListener.onPlayClick(postion);
        }
    }

    public interface PlayClickListener {

        void onPlayClick(int position);
    }
}
