/*
 * ListView holder for video articles. It adds the CircleVideoView found under the videoView id and
 * tags itself TYPE_VIDEO.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.listviewholder;

import android.view.View;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.CircleVideoView;

/**
 * 视频文章
 */
public class VideoArticleViewHolder extends CircleArticleViewHolder {
    public CircleVideoView videoView;

    public VideoArticleViewHolder(View itemView) {
        super(itemView, TYPE_VIDEO);
        videoView = (CircleVideoView) itemView.findViewById(R.id.videoView);
    }
}
