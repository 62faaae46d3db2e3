/*
 * Brief user record holding an id, a display name and a logo URL, all strings with plain getters
 * and setters. It uses the same user_id and logo_url names as SellerContact but has no seller
 * fields.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 用户简要信息
 */
public class SimpleUserInfo extends ApiResult {
    private String user_id;
    private String user_name;
    private String logo_url;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
}
