/*
 * RecyclerView holder for image articles, adding the MultiImageView.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.listviewholder;

import android.view.View;
import android.view.ViewStub;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.MultiImageView;

/**
 * 图文文章：在 viewStub 中加载九宫格图片
 */
public class RecyclerImageViewHolder extends RecyclerCircleViewHolder {
    public MultiImageView multiImageView;

    public RecyclerImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
        // Inflates the stub once, at construction. Because ViewStub.inflate removes the stub from
        // its parent, the same item view can back only one such holder.
        ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.viewStub);
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View subView = viewStub.inflate();
        multiImageView = (MultiImageView) subView.findViewById(R.id.multiImagView);
    }
}
