/*
 * Holds five String values from an ApiResult response: seller, user, receiver list, payment id and
 * payment link, all kept as plain text with no parsing.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class PaymentDetail extends ApiResult{
    private String seller_id;
    private String user_id;
    /**
     * Kept as one String; nothing here splits it into separate user ids.
     */
    private String receive_user_id_list;
    private String pay_id;
    /**
     * Returned as given; no URL check is done.
     */
    private String pay_link;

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

    public String getReceive_user_id_list() {
        return receive_user_id_list;
    }

    public void setReceive_user_id_list(String receive_user_id_list) {
        this.receive_user_id_list = receive_user_id_list;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_link() {
        return pay_link;
    }

    public void setPay_link(String pay_link) {
        this.pay_link = pay_link;
    }
}
