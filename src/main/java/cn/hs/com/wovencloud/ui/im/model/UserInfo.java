/*
 * Adds one token field to ApiResult; it is null until set and nothing here checks it.
 */
package cn.hs.com.wovencloud.ui.im.model;

import com.app.framework.base.ApiResult;

/**
 * 获取融云 token 接口的返回
 */
public class UserInfo extends ApiResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
