/*
 * Holds the two identifiers returned for an order, order_id and order_no, as separate Strings;
 * neither is derived from the other here.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 下单结果
 */
public class OrderResult extends ApiResult {
    private String order_id;
    private String order_no;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
