/*
 * Describes one member of a group as the IM library's UserInfo plus group-scoped data: group id,
 * alias, join time, inviter, mute flag, display order and remark. It only holds values through
 * constructors and getter/setter pairs. Every extra field is a String, so any numeric or time
 * meaning must be parsed by the reader. It does not override the parcel methods, so when it is
 * parceled only the inherited UserInfo part is written.
 */
package cn.hs.com.wovencloud.ui.im.db.table;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

/**
 * 群成员实体
 */

public class GroupMember extends UserInfo {

    private String groupId;
    private String alias;
    private String joinTime;
    private String inviter;
    private String muteFlag;
    /**
     * Kept as text; comparing two display orders as strings goes character by character, so "10"
     * sorts before "9".
     */
    private String displayOrder;
    private String remark;

    /**
     * Only the user identity is set; the group id and every group field stay null.
     */
    public GroupMember(String id, String nickname, Uri portraitUri) {
        super(id, nickname, portraitUri);
    }

    /**
     * The group id comes before the user id here; swapping them compiles without complaint because
     * both are Strings.
     */
    public GroupMember(String groupId, String id, String nickname, Uri portraitUri, String alias, String joinTime, String inviter, String muteFlag, String displayOrder, String remark) {
        super(id, nickname, portraitUri);
        this.groupId = groupId;
        this.alias = alias;
        this.joinTime = joinTime;
        this.inviter = inviter;
        this.muteFlag = muteFlag;
        this.displayOrder = displayOrder;
        this.remark = remark;
    }

    public GroupMember(String groupId, String id, String nickname, Uri portraitUri, String alias, String joinTime, String inviter, String muteFlag, String displayOrder) {
        super(id, nickname, portraitUri);
        this.groupId = groupId;
        this.alias = alias;
        this.joinTime = joinTime;
        this.inviter = inviter;
        this.muteFlag = muteFlag;
        this.displayOrder = displayOrder;
    }


    public GroupMember(String groupId, String id, String nickname, Uri portraitUri, String alias) {
        super(id, nickname, portraitUri);
        this.groupId = groupId;
        this.alias = alias;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getJoinTime() {
        return this.joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getInviter() {
        return this.inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getMuteFlag() {
        return this.muteFlag;
    }

    public void setMuteFlag(String muteFlag) {
        this.muteFlag = muteFlag;
    }

    public String getDisplayOrder() {
        return this.displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
