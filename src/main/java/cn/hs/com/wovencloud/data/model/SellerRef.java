/*
 * Carries a single seller id on top of ApiResult, with a plain getter and setter.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class SellerRef  extends ApiResult {
    private String seller_id;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }
}
