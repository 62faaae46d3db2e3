/*
 * A flat record of one customer's finished-order count, holding seller and user ids, the seller
 * name, two logo URLs and the count, all as Strings. It has the seller fields of
 * FinishedOrderResponse.FinishedOrder plus user_id and user_logo_url, and no logic beyond getters
 * and setters.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 一个客户的已完成订单数
 */
public class OrderMyFinishItem extends ApiResult {

    private String seller_id;
    private String user_id;
    private String seller_name;
    private String seller_logo_url;
    private String user_logo_url;
    /**
     * Count as text; parse before doing arithmetic and expect failure on empty text.
     */
    private String finished_count;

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

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_logo_url() {
        return seller_logo_url;
    }

    public void setSeller_logo_url(String seller_logo_url) {
        this.seller_logo_url = seller_logo_url;
    }

    public String getUser_logo_url() {
        return user_logo_url;
    }

    public void setUser_logo_url(String user_logo_url) {
        this.user_logo_url = user_logo_url;
    }

    public String getFinished_count() {
        return finished_count;
    }

    public void setFinished_count(String finished_count) {
        this.finished_count = finished_count;
    }
}
