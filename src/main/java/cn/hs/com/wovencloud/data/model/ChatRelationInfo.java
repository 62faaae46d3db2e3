package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 会话双方的关系
 */
public class ChatRelationInfo extends ApiResult {
    private String user_id;
    private String seller_id;
    private String customer_user_id;
    private String customer_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
