/*
 * Wraps a single order_id String.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 订单号
 */
public class OrderIdItem extends ApiResult {
    private String order_id;

    /**
     * Needed because declaring the one-argument constructor removes Java's implicit no-argument
     * one.
     */
    public OrderIdItem() {
    }

    public OrderIdItem(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
