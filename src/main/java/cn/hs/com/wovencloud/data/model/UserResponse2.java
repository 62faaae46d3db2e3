/*
 * Has the same single user_id string field and accessors as UserResponse, kept as a separate type.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 用户
 */
public class UserResponse2 extends ApiResult {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
