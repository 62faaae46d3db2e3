/*
 * Extends ConversationInfo with media details for a message: caption, local file path, thumbnail,
 * duration and MIME type, all kept as Strings. Most constructors pass user id, seller id and group
 * id to the parent in that order and then fill a subset of the media fields, leaving the others
 * null. The content accessors have no field of their own; they read and write the parent's user
 * id.
 */
package cn.hs.com.wovencloud.ui.im.db.table;

import cn.hs.com.wovencloud.ui.im.model.ConversationInfo;

public class MediaMessage extends ConversationInfo {
    private String caption;
    private String localPath;
    private String thumbnail;
    /**
     * Duration is text; a caller needing a number must parse it and handle null when it was never
     * set.
     */
    private String duration;
    private String mimeType;

    /**
     * Sets none of the media fields.
     */
    public MediaMessage() {
          }

    /**
     * Passes only the group id to the parent; the media fields stay null.
     */
    public MediaMessage(String groupId) {
        super(groupId);
    }

    // the last three arguments reach the parent in reverse order
    public MediaMessage(String duration, String localPath, String caption, String groupId, String sellerId, String userId) {
        super(userId, sellerId, groupId);
        this.duration = duration;
        this.localPath = localPath;
        this.caption = caption;
    }

    /**
     * Sets only the local path among the media fields.
     */
    public MediaMessage(String userId, String sellerId, String groupId, String localPath) {
        super(userId, sellerId, groupId);
        this.localPath = localPath;
    }

    public MediaMessage(String userId, String sellerId, String groupId) {
        super(userId, sellerId, groupId);
    }

    /**
     * Full form that sets every media field; the seven-argument overload below is the same without
     * mimeType.
     */
    public MediaMessage(String userId, String sellerId, String groupId, String caption, String localPath, String thumbnail, String duration, String mimeType) {
        super(userId, sellerId, groupId);
        this.caption = caption;
        this.localPath = localPath;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public MediaMessage(String userId, String sellerId, String groupId, String caption, String localPath, String thumbnail, String duration) {
        super(userId, sellerId, groupId);
        this.caption = caption;
        this.localPath = localPath;
        this.thumbnail = thumbnail;
        this.duration = duration;
    }

    /**
     * Returns the user id, so content and user id are one value: calling setContent replaces what
     * getUserId returns.
     */
    public String getContent() {
        return getUserId();
    }

    public void setContent(String content) {
        setUserId(content);
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

}
