/*
 * Request item that carries a single user id for the salesman setting; the id stays null until
 * set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 设置业务员的请求项
 */
public class SalesmanRequest extends ApiResult {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
