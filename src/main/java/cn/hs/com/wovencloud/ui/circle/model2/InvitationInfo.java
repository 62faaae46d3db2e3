/*
 * API result describing one invitation. It holds user, seller and shop ids, the invited party's
 * user id, seller id, logo, name and number, the invitation type and time, and the flags is_auth,
 * is_register and is_follow. All fields are raw strings passed straight through plain accessors,
 * with no parsing or validation.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class InvitationInfo extends ApiResult {
    private String user_id;
    private String seller_id;
    private String shop_id;
    private String invitation_id;
    private String beinvited_user_id;
    private String invitation_type;
    private String beinvited_logo;
    private String beinvited_name;
    private String beinvited_no;
    /**
     * create_time is kept as the received string, with no date parsing.
     */
    private String create_time;
    /**
     * is_auth, like is_register and is_follow, is a flag held as a string; this class does not
     * interpret its values.
     */
    private String is_auth;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getInvitation_id() {
        return invitation_id;
    }

    public void setInvitation_id(String invitation_id) {
        this.invitation_id = invitation_id;
    }

    public String getBeinvited_user_id() {
        return beinvited_user_id;
    }

    public void setBeinvited_user_id(String beinvited_user_id) {
        this.beinvited_user_id = beinvited_user_id;
    }

    public String getInvitation_type() {
        return invitation_type;
    }

    public void setInvitation_type(String invitation_type) {
        this.invitation_type = invitation_type;
    }

    public String getBeinvited_logo() {
        return beinvited_logo;
    }

    public void setBeinvited_logo(String beinvited_logo) {
        this.beinvited_logo = beinvited_logo;
    }

    public String getBeinvited_name() {
        return beinvited_name;
    }

    public void setBeinvited_name(String beinvited_name) {
        this.beinvited_name = beinvited_name;
    }

    public String getBeinvited_no() {
        return beinvited_no;
    }

    public void setBeinvited_no(String beinvited_no) {
        this.beinvited_no = beinvited_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * Reads beinvited_seller_id before its declaration further down; Java allows this because
     * field order does not matter to method bodies.
     */
    public String getBeinvited_seller_id() {
        return beinvited_seller_id;
    }

    public void setBeinvited_seller_id(String beinvited_seller_id) {
        this.beinvited_seller_id = beinvited_seller_id;
    }

    private String beinvited_seller_id;

    /**
     * is_register and is_follow are likewise declared after their accessors.
     */
    public String getIs_register() {
        return is_register;
    }

    public void setIs_register(String is_register) {
        this.is_register = is_register;
    }

    private String is_register;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    private String is_follow;
}
