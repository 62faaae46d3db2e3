/*
 * Wraps one order id string.
 */
package cn.hs.com.wovencloud.data.model.bean;

import com.app.framework.base.ApiResult;

/**
 * 订单号
 */
public class OrderBean extends ApiResult {
    private String order_id;

    /**
     * The empty constructor leaves order_id null so it can be filled through setOrder_id; the
     * other constructor sets it at creation.
     */
    public OrderBean() {
    }

    public OrderBean(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
