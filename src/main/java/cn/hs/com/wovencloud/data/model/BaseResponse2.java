package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 下单的返回
 */
public class BaseResponse2 extends ApiResult {
    private String order_id;
    private String manager_user_id;
    private String seller_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getManager_user_id() {
        return manager_user_id;
    }

    public void setManager_user_id(String manager_user_id) {
        this.manager_user_id = manager_user_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }
}
