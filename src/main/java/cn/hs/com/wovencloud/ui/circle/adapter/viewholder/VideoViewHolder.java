/*
 * Feed holder for video items. It adds no views of its own and only passes TYPE_VIDEO.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.viewholder;

import android.view.View;

/**
 * 视频动态
 */
public class VideoViewHolder extends CircleViewHolder {

    public VideoViewHolder(View itemView) {
        super(itemView, TYPE_VIDEO);
    }
}
