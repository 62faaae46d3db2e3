/*
 * Feed holder for image items, adding a MultiImageView.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.MultiImageView;

/**
 * 图片动态：在 viewStub 中加载九宫格图片
 */
public class ImageViewHolder extends CircleViewHolder {
    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
        // Inflating in the constructor consumes the stub, so each item view can be wrapped by only
        // one ImageViewHolder.
        ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.viewStub);
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View subView = viewStub.inflate();
        multiImageView = (MultiImageView) subView.findViewById(R.id.multiImagView);
    }
}
