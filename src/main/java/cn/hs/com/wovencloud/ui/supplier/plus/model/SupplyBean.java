/*
 * Carries four strings about a supply: seller id, supply id, supply number and title, with plain
 * getters and setters on top of ApiResult. Nothing checks or converts the values, so any of them
 * can be null.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.model;

import com.app.framework.base.ApiResult;

public class SupplyBean extends ApiResult {
    private String seller_id;
    private String supply_id;
    private String supply_no;
    private String supply_title;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getSupply_no() {
        return supply_no;
    }

    public void setSupply_no(String supply_no) {
        this.supply_no = supply_no;
    }

    public String getSupply_title() {
        return supply_title;
    }

    public void setSupply_title(String supply_title) {
        this.supply_title = supply_title;
    }
}
