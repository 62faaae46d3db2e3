/*
 * Push payload read from a push's JSON extra: seller and user ids, a MessageUserType number and
 * detail_url kept as text. JPushReceiver builds one only when detail_url is present and is not a
 * JSON object.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 推送内容
 */
public class PushEnvelope extends ApiResult {
    private String seller_id;
    private String user_id;
    /**
     * The field name starts with a capital letter. JPushReceiver passes its value as the fourth
     * argument to PushAction when view_id is 1701.
     */
    private int MessageUserType;
    private String detail_url;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMessageUserType() {
        return MessageUserType;
    }

    public void setMessageUserType(int messageUserType) {
        MessageUserType = messageUserType;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }
}
