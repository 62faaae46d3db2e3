/*
 * Holds a user's name, ID number, mobile, a create_seller_id value and a list of SellerAuth
 * entries as an API result. Each accessor only reads or writes its field.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

import java.util.ArrayList;

public class UserAuthInfo extends ApiResult {

    /**
     * The fields are public as well as having accessors, so code can set them directly without
     * going through the setters.
     */
    public String user_name;
    public String user_ID_number;
    /**
     * Declared as a concrete ArrayList and null until set.
     */
    public ArrayList<SellerAuth> auth_info;
    public String create_seller_id;
    public String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getCreate_seller_id() {
        return create_seller_id;
    }

    public void setCreate_seller_id(String create_seller_id) {
        this.create_seller_id = create_seller_id;
    }



    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_ID_number() {
        return user_ID_number;
    }

    public void setUser_ID_number(String user_ID_number) {
        this.user_ID_number = user_ID_number;
    }


    public ArrayList<SellerAuth> getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(ArrayList<SellerAuth> auth_info) {
        this.auth_info = auth_info;
    }
}
