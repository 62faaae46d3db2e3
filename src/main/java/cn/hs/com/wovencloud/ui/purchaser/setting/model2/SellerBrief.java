/*
 * Holds a short seller record as twelve String fields, each with a getter and setter that pass
 * values straight through. There are no numeric fields, lists or computed values. The accessors
 * appear in a different order from the field declarations, which has no effect in Java.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

public class SellerBrief extends ApiResult {

    /**
     * Flag-like values such as belong_to_self, is_default_option and is_individual are Strings, so
     * tests must compare text with equals rather than use boolean logic, and a missing value is
     * null rather than false.
     */
    private String belong_to_self;
    private String is_default_option;
    /**
     * check_status and seller_type are Strings, so any switch on them is a string switch, and
     * switching on a null value throws NullPointerException.
     */
    private String check_status;
    /**
     * Each of these is kept as a single String; this class does not split or parse its contents.
     */
    private String cate_sys_name_alias_info;
    private String label_sys_id_info;
    private String seller_type;
    private String seller_type_name;
    private String is_individual;
    private String seller_name;
    /**
     * The two logo URLs are stored independently, and setting one leaves the other unchanged, so
     * callers wanting a fallback must check each one for null themselves.
     */
    private String big_logo_url;
    private String small_logo_url;
    private String seller_id;

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getBig_logo_url() {
        return big_logo_url;
    }

    public void setBig_logo_url(String big_logo_url) {
        this.big_logo_url = big_logo_url;
    }

    public String getSmall_logo_url() {
        return small_logo_url;
    }

    public void setSmall_logo_url(String small_logo_url) {
        this.small_logo_url = small_logo_url;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getBelong_to_self() {
        return belong_to_self;
    }

    public void setBelong_to_self(String belong_to_self) {
        this.belong_to_self = belong_to_self;
    }

    public String getIs_default_option() {
        return is_default_option;
    }

    public void setIs_default_option(String is_default_option) {
        this.is_default_option = is_default_option;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getCate_sys_name_alias_info() {
        return cate_sys_name_alias_info;
    }

    public void setCate_sys_name_alias_info(String cate_sys_name_alias_info) {
        this.cate_sys_name_alias_info = cate_sys_name_alias_info;
    }

    public String getLabel_sys_id_info() {
        return label_sys_id_info;
    }

    public void setLabel_sys_id_info(String label_sys_id_info) {
        this.label_sys_id_info = label_sys_id_info;
    }

    public String getSeller_type_name() {
        return seller_type_name;
    }

    public void setSeller_type_name(String seller_type_name) {
        this.seller_type_name = seller_type_name;
    }

    public String getIs_individual() {
        return is_individual;
    }

    public void setIs_individual(String is_individual) {
        this.is_individual = is_individual;
    }
}
