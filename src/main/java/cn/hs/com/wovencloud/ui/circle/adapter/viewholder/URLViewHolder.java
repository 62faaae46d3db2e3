/*
 * Feed holder for link items. It adds no views and relies on the base urlLayout.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.viewholder;

import android.view.View;

/**
 * 链接动态
 */
public class URLViewHolder extends CircleViewHolder {

    public URLViewHolder(View itemView) {
        super(itemView, TYPE_URL);
    }
}
