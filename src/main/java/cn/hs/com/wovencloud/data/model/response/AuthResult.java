/*
 * Authentication result that pairs an int is_auth flag with a seller id string; is_auth reads 0
 * and seller_id reads null until set.
 */
package cn.hs.com.wovencloud.data.model.response;

import com.app.framework.base.ApiResult;

/**
 * 认证结果
 */
public class AuthResult extends ApiResult {
    private int is_auth;
    private String seller_id;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }
}
