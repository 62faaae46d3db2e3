/*
 * Serializable holder for the contents of detail_url: several id strings and an int view_id. It
 * has getters only, so the fields stay null or 0 unless something outside the class fills them,
 * such as deserialization.
 */
package cn.hs.com.wovencloud.receiver;

import java.io.Serializable;

/**
 * 推送消息里 detail_url 的内容
 */
public class PushDetail implements Serializable {

    private String seller_id;
    private String order_id;
    private int view_id;
    private String supply_id;
    private String request_id;
    private String user_id;

    public String getSeller_id() {
        return seller_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getView_id() {
        return view_id;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
