/*
 * Holds a seller id and a MessageUserType number through plain getters and setters. The int reads
 * 0 and the id reads null until set.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 推送通知
 */
public class PushNoticeBean extends ApiResult {
    private String seller_id;
    private int MessageUserType;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public int getMessageUserType() {
        return MessageUserType;
    }

    public void setMessageUserType(int messageUserType) {
        MessageUserType = messageUserType;
    }
}
