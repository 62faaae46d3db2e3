/*
 * RecyclerView holder for text-only articles. It adds no views and only tags the holder with
 * TYPE_NONE.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.listviewholder;

import android.view.View;

/**
 * 无附件的纯文字文章
 */
public class RecyclerNoneViewHolder extends RecyclerCircleViewHolder {

    public RecyclerNoneViewHolder(View itemView) {
        super(itemView, TYPE_NONE);
    }
}
