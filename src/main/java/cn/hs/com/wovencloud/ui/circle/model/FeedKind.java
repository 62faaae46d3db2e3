package cn.hs.com.wovencloud.ui.circle.model;

/**
 * Lowercase-first constants; valueOf and Gson's default mapping need these exact names.
 */
public enum FeedKind {
status,//普通消息
    commentCreate,//评论
    commentReply,//回复
    statusRepost//转发
}
