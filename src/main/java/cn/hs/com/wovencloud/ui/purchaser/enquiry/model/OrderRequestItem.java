/*
 * Carries one seller order in an order request as three strings: a customer id, a delivery id and
 * a free-text memo. Nothing is checked, and fields that are never set stay null.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

/**
 * 下单请求中的一个卖家订单
 */
public class OrderRequestItem extends ApiResult {

    private String customer_id;
    private String deliver_id;
    private String memo;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
