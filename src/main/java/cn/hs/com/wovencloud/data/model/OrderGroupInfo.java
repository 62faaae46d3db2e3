/*
 * Pairs a group's id and name with a seller name as three independent Strings; unlike
 * CustomerServiceGroupInfo it has no logo, and nothing here ties the seller name to the group.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 订单群组
 */
public class OrderGroupInfo extends ApiResult {
    private String group_id;
    private String group_name;
    private String seller_name;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }
}
