/*
 * Holds an authentication flag as a string, whereas AuthResult keeps is_auth as an int.
 */
package cn.hs.com.wovencloud.data.model.bean;

import com.app.framework.base.ApiResult;

/**
 * 认证状态
 */
public class AuthInfo extends ApiResult {
    private String is_auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }
}
