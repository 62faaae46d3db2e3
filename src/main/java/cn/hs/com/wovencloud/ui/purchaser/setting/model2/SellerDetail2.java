/*
 * Describes a seller as the API returns it: ids, names, contact details, address, category and
 * channel names, description, logo, remarks, type names, authentication statuses, a group id and a
 * list of vendor shops. Every value is kept as a String, including the statuses and the
 * is_good_contacts flag. Each accessor just reads or writes its field, so nothing is parsed or
 * checked here. Each shop is a VendorShop holding a shop name and a shop URL.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SellerDetail2 extends ApiResult {
    private String seller_id;

    private String user_id;

    private String relationship_employee_id;

    private String address;

    private String cate_sys_name_alias;

    private String sale_channels_name;

    private String description;

    private String seller_name;

    /**
     * A flag kept as text, so it has to be compared as a string, not as a boolean or a number.
     */
    private String is_good_contacts;

    /**
     * A URL held as plain text; nothing here loads or validates it.
     */
    private String logo_url;

    private String name;

    private String remarks;

    /**
     * Stored as text, so any leading zeros or plus sign in the number are kept.
     */
    private String mobile_no;

    private String team_type_name;

    private String seller_type_name;

    /**
     * Both authentication statuses are strings, so any comparison against them compares text.
     */
    private String seller_auth_status;

    private String user_auth_status;

    /**
     * Null until set; the getter returns this same list, so changes made through it show up here.
     */
    private List<VendorShop> vendor_shop_info;

    private String group_id;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRelationship_employee_id() {
        return relationship_employee_id;
    }

    public void setRelationship_employee_id(String relationship_employee_id) {
        this.relationship_employee_id = relationship_employee_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getIs_good_contacts() {
        return is_good_contacts;
    }

    public void setIs_good_contacts(String is_good_contacts) {
        this.is_good_contacts = is_good_contacts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCate_sys_name_alias() {
        return cate_sys_name_alias;
    }

    public void setCate_sys_name_alias(String cate_sys_name_alias) {
        this.cate_sys_name_alias = cate_sys_name_alias;
    }

    public String getSale_channels_name() {
        return sale_channels_name;
    }

    public void setSale_channels_name(String sale_channels_name) {
        this.sale_channels_name = sale_channels_name;
    }

    public String getTeam_type_name() {
        return team_type_name;
    }

    public void setTeam_type_name(String team_type_name) {
        this.team_type_name = team_type_name;
    }

    public String getSeller_type_name() {
        return seller_type_name;
    }

    public void setSeller_type_name(String seller_type_name) {
        this.seller_type_name = seller_type_name;
    }

    public String getSeller_auth_status() {
        return seller_auth_status;
    }

    public void setSeller_auth_status(String seller_auth_status) {
        this.seller_auth_status = seller_auth_status;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<VendorShop> getVendor_shop_info() {
        return vendor_shop_info;
    }

    public void setVendor_shop_info(List<VendorShop> vendor_shop_info) {
        this.vendor_shop_info = vendor_shop_info;
    }

    /**
     * A static nested class, so each shop holds no reference to its seller and can be serialized
     * on its own.
     */
    public static class VendorShop implements Serializable
    {
        public String getVendor_shop_url() {
            return vendor_shop_url;
        }

        public void setVendor_shop_url(String vendor_shop_url) {
            this.vendor_shop_url = vendor_shop_url;
        }

        /**
         * The fields sit between the accessors; their place in the class body does not change
         * behaviour.
         */
        private String vendor_shop_url;

        public String getVendor_shop_name() {
            return vendor_shop_name;
        }

        public void setVendor_shop_name(String vendor_shop_name) {
            this.vendor_shop_name = vendor_shop_name;
        }

        private String vendor_shop_name;

    }
}
