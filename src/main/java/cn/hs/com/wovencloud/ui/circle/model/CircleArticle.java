/*
 * Data holder for one circle article: its author, text, timing fields, likers and comments. It
 * also holds one of three kinds of attachment: photos, a link image and title, or a video URL with
 * its cover image. Every accessor reads or writes the field directly, so the lists returned are
 * the stored lists themselves. Any field left unset is null, or false for expand.
 */
package cn.hs.com.wovencloud.ui.circle.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 商圈文章
 */
public class CircleArticle extends ApiResult {
    private String id;
    private CircleUser user;
    /**
     * Stored as a String, unlike the int type codes of the view holders.
     */
    private String type;
    private String content;
    /**
     * createTime, articleDay and articleMonth are independent strings, so setting one does not
     * update the others.
     */
    private String createTime;
    private String articleDay;
    private String articleMonth;
    /**
     * Likers, as FeedUserRef entries.
     */
    private List<FeedUserRef> favorters;
    /**
     * Top-level comments. Each CircleComment may carry its own replies.
     */
    private List<CircleComment> comments;
    private List<ImageInfo> photos;
    /**
     * linkImg and linkTitle are separate from photos. The model does not enforce that only one
     * kind of attachment is filled.
     */
    private String linkImg;
    private String linkTitle;
    private String videoUrl;
    private String videoImgUrl;
    /**
     * Only changed through setExpand, and it starts false on a new instance.
     */
    private boolean expand;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getArticleDay() {
        return articleDay;
    }

    public void setArticleDay(String articleDay) {
        this.articleDay = articleDay;
    }

    public String getArticleMonth() {
        return articleMonth;
    }

    public void setArticleMonth(String articleMonth) {
        this.articleMonth = articleMonth;
    }

    public List<FeedUserRef> getFavorters() {
        return favorters;
    }

    public void setFavorters(List<FeedUserRef> favorters) {
        this.favorters = favorters;
    }

    public List<CircleComment> getComments() {
        return comments;
    }

    public void setComments(List<CircleComment> comments) {
        this.comments = comments;
    }

    public List<ImageInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageInfo> photos) {
        this.photos = photos;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
