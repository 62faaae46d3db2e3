/*
 * Names the other party by both a user id and a seller id, each a string with its own setter.
 * Neither is required, so either one may stay null.
 */
package cn.hs.com.wovencloud.data.remote.request;

import com.app.framework.base.ApiResult;

/**
 * 对方账号
 */
public class DestUserParam extends ApiResult {
    private String dest_user_id;
    private String dest_seller_id;

    public String getDest_user_id() {
        return dest_user_id;
    }

    public void setDest_user_id(String dest_user_id) {
        this.dest_user_id = dest_user_id;
    }

    public String getDest_seller_id() {
        return dest_seller_id;
    }

    public void setDest_seller_id(String dest_seller_id) {
        this.dest_seller_id = dest_seller_id;
    }
}
