/*
 * Carries a group's id, name and logo as three independent String fields on top of ApiResult;
 * nothing links or checks them, and each stays null until its setter runs.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 客服群组
 */
public class CustomerServiceGroupInfo extends ApiResult {
    private String group_id;
    private String group_name;
    private String group_logo;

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

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }
}
