/*
 * RecyclerView counterpart of the ListView article holder, keeping only the name, time, expandable
 * content and option views. Subclasses pass their type constant to the constructor.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.listviewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;

/**
 * RecyclerView 中商圈文章条目的公共部分
 */
public abstract class RecyclerCircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Same values as the ListView holder's constants, with TYPE_NONE added for text-only articles.
     */
    public final static int TYPE_URL = 1;
    public final static int TYPE_IMAGE = 2;
    public final static int TYPE_VIDEO = 3;
    public final static int TYPE_NONE = 5;

    public int viewType;

    public TextView nameTv;
    public TextView timeTv;
    /** 文字内容 展开/收起 */
    public ExpandTextView contentTv;
    public ImageView optionView;

    /**
     * The ids must exist in itemView, or the fields stay null.
     */
    public RecyclerCircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        timeTv = (TextView) itemView.findViewById(R.id.timeTv);
        contentTv = (ExpandTextView) itemView.findViewById(R.id.contentTv);
        optionView = (ImageView) itemView.findViewById(R.id.ivSwitchOption);
    }
}
