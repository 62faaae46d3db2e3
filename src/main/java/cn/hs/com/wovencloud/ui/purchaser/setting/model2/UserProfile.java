/*
 * Carries one user's profile as the API returns it: names, contact details, birthday and sex, the
 * linked seller, QR and barcode image URLs, an identify code and several flags. is_auth,
 * is_individual, is_manager and auth_status are ints, while is_shop_close is a String, so the two
 * kinds must be read differently. Every accessor just reads or writes its field.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

public class UserProfile extends ApiResult {

    private String user_id;

    private String member_name;

    private String user_name;

    private String user_alias_name;

    /**
     * Phone numbers are stored as text, so any leading zeros or plus sign are kept.
     */
    private String mobile_no;

    private String logo_url;

    private String email_address;

    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String birthday;

    /**
     * A free string; nothing here limits its values.
     */
    private String sex;

    private String qq_no;

    private String tel_no;

    private String seller_name;

    private String seller_id;
    /**
     * The int flags read 0 until set, so an unset value cannot be told apart from a real 0.
     */
    private int is_auth;
    private String qr_code_url;
    /**
     * Unlike the other flags this is a String and is null until set, so it is compared as text.
     */
    private String is_shop_close;
    private int is_individual;
    private int is_manager;
    /**
     * A URL stored as text; nothing here loads it.
     */
    private String identify_barcode_url;
    /**
     * Kept apart from the barcode URL; nothing here derives one from the other.
     */
    private String identify_code;
    /**
     * Also an int and separate from is_auth; both default to 0.
     */
    private int auth_status;


    public String getIdentify_code() {
        return identify_code;
    }

    public void setIdentify_code(String identify_code) {
        this.identify_code = identify_code;
    }

    public String getIs_shop_close() {
        return is_shop_close;
    }

    public void setIs_shop_close(String is_shop_close) {
        this.is_shop_close = is_shop_close;
    }

    public int getIs_individual() {
        return is_individual;
    }

    public void setIs_individual(int is_individual) {
        this.is_individual = is_individual;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getIdentify_barcode_url() {
        return identify_barcode_url;
    }

    public void setIdentify_barcode_url(String identify_barcode_url) {
        this.identify_barcode_url = identify_barcode_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_alias_name() {
        return user_alias_name;
    }

    public void setUser_alias_name(String user_alias_name) {
        this.user_alias_name = user_alias_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getQq_no() {
        return qq_no;
    }

    public void setQq_no(String qq_no) {
        this.qq_no = qq_no;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }
}
