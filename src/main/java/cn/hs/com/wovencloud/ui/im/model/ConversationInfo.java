/*
 * Plain mutable holder for the user, seller and group ids of a conversation, with no checks or
 * derived values.
 */
package cn.hs.com.wovencloud.ui.im.model;

public class ConversationInfo {
    private String userId;
    private String sellerId;
    private String groupId;

    public ConversationInfo() {
    }

    /**
     * Fields not passed to a constructor stay null until their setter is called; this one-argument
     * form sets only the user id.
     */
    public ConversationInfo(String userId) {
        this.userId = userId;
    }

    public ConversationInfo(String userId, String sellerId, String groupId) {
        this.userId = userId;
        this.sellerId = sellerId;
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
