/*
 * Data holder for a comment and, through commentItems, the replies under it, each of which is
 * again a CircleComment, so comments form a tree. It records the author and the user being replied
 * to, the text and time, and the ids linking it to an article, a discussion and a reply. It also
 * keeps a like count with a liked flag, and a reply count. Accessors read and write fields
 * directly, so unset objects are null, like_count is 0 and like is false.
 */
package cn.hs.com.wovencloud.ui.circle.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 商圈评论（及其下的回复）
 */
public class CircleComment extends ApiResult {
    private String id;
    private CircleUser user;
    private CircleUser toReplyUser;
    private String content;
    private String create_time;
    private String article_id;
    private String discuss_id;
    private String reply_id;
    private String reply_type;
    /**
     * like_count is an int while replyCount is a String, so the two counts are held in different
     * forms.
     */
    private int like_count;
    /**
     * setLike does not adjust like_count; the flag and the count are updated separately.
     */
    private boolean like;
    /**
     * Nested replies. The getter returns the stored list itself, so changes made to it reach this
     * comment.
     */
    private List<CircleComment> commentItems;
    private String replyCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CircleUser getUser() {
        return user;
    }

    public void setUser(CircleUser user) {
        this.user = user;
    }

    public CircleUser getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(CircleUser toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getReply_type() {
        return reply_type;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<CircleComment> getCommentItems() {
        return commentItems;
    }

    public void setCommentItems(List<CircleComment> commentItems) {
        this.commentItems = commentItems;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }
}
