/*
 * Base holder for ListView article rows. The constructor looks up the views that every article
 * type shares in the inflated row. Subclasses pass their type constant and add the views specific
 * to their type.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.listviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;

/**
 * ListView 中商圈文章条目的公共部分
 */
public abstract class CircleArticleViewHolder {
    /**
     * Type codes stored in viewType. Link rows pass TYPE_URL, image rows TYPE_IMAGE and video rows
     * TYPE_VIDEO.
     */
    public final static int TYPE_URL = 1;
    public final static int TYPE_IMAGE = 2;
    public final static int TYPE_VIDEO = 3;

    public int viewType;

    public ImageView headIv;
    public TextView nameTv;
    public TextView nickNameTv;
    public TextView timeTv;
    /** 文字内容 展开/收起 */
    public ExpandTextView contentTv;
    public TextView deleteBtn;
    /** 点赞 */
    public View likeView;
    public LinearLayout likeBtnView;
    public ImageView likeIconIv;
    /** 评论 */
    public LinearLayout commentView;
    /** 点赞、评论区 */
    public LinearLayout extraLayout;

    /**
     * The row layout must contain every id looked up here. A missing id leaves its field null, and
     * a view of another class makes the cast throw ClassCastException. Field names do not follow
     * the ids; for example, likeView comes from snsBtn.
     */
    public CircleArticleViewHolder(View itemView, int viewType) {
        this.viewType = viewType;
        headIv = (ImageView) itemView.findViewById(R.id.headIv);
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        nickNameTv = (TextView) itemView.findViewById(R.id.nicknameTv);
        timeTv = (TextView) itemView.findViewById(R.id.timeTv);
        contentTv = (ExpandTextView) itemView.findViewById(R.id.contentTv);
        deleteBtn = (TextView) itemView.findViewById(R.id.deleteBtn);
        likeView = itemView.findViewById(R.id.snsBtn);
        likeBtnView = (LinearLayout) itemView.findViewById(R.id.llUp2TopicDetail);
        likeIconIv = (ImageView) itemView.findViewById(R.id.ivDianZan);
        commentView = (LinearLayout) itemView.findViewById(R.id.llComment2TopicDetail);
        extraLayout = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
    }
}
