/*
 * Base RecyclerView holder for circle feed items. Its constructor looks up the header, content,
 * link area and detail links, plus the like, comment and share blocks with their counters. Each
 * subclass only passes its type constant; the image subclass also inflates extra views.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;

/**
 * 商圈动态条目的公共部分（头像、昵称、时间、内容、点赞/评论/分享）
 */
public abstract class CircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Type codes kept in viewType. The numbers match the other two holder families, with TYPE_NONE
     * used for items without attachments.
     */
    public final static int TYPE_URL = 1;
    public final static int TYPE_IMAGE = 2;
    public final static int TYPE_VIDEO = 3;
    public final static int TYPE_NONE = 5;

    public int viewType;

    public ImageView avatarImage;
    public TextView userNameText;
    public TextView timeText;
    public ExpandTextView contentText;
    public ImageView moreButton;
    /** 链接区域 */
    public LinearLayout urlLayout;
    public LinearLayout itemLayout;
    public LinearLayout skipDetailLayout;
    /** 点赞 */
    public LinearLayout likeLayout;
    public ImageView likeIcon;
    public TextView likeCountText;
    /** 评论 */
    public LinearLayout commentLayout;
    public TextView commentCountText;
    /** 分享 */
    public LinearLayout shareLayout;
    public TextView shareCountText;

    /**
     * Every lookup runs against itemView, so the layout must hold all these ids. A missing id
     * leaves its field null, and a view of another class throws ClassCastException on the cast.
     * urlLayout is looked up for every type, so it is null wherever the layout lacks urlBody.
     */
    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        avatarImage = (ImageView) itemView.findViewById(R.id.headIv);
        userNameText = (TextView) itemView.findViewById(R.id.nameTv);
        timeText = (TextView) itemView.findViewById(R.id.timeTv);
        contentText = (ExpandTextView) itemView.findViewById(R.id.contentTv);
        moreButton = (ImageView) itemView.findViewById(R.id.ivSwitchOption);
        urlLayout = (LinearLayout) itemView.findViewById(R.id.urlBody);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.llCircleItem2Detail);
        skipDetailLayout = (LinearLayout) itemView.findViewById(R.id.llSkip2ArticleDetail);
        likeLayout = (LinearLayout) itemView.findViewById(R.id.llUp2TopicDetail);
        likeIcon = (ImageView) itemView.findViewById(R.id.ivDianZan);
        likeCountText = (TextView) itemView.findViewById(R.id.tvCircleItemDianZanNum);
        commentLayout = (LinearLayout) itemView.findViewById(R.id.llComment2TopicDetail);
        commentCountText = (TextView) itemView.findViewById(R.id.tvCircleItemDiscussNum);
        shareLayout = (LinearLayout) itemView.findViewById(R.id.llShare2TopicDetail);
        shareCountText = (TextView) itemView.findViewById(R.id.tvCircleItemShareNum);
    }
}
