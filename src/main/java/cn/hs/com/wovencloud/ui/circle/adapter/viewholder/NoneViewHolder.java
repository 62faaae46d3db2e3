/*
 * Feed holder for items without attachments. It adds no views and passes TYPE_NONE.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.viewholder;

import android.view.View;

/**
 * 无附件的纯文字动态
 */
public class NoneViewHolder extends CircleViewHolder {

    public NoneViewHolder(View itemView) {
        super(itemView, TYPE_NONE);
    }
}
