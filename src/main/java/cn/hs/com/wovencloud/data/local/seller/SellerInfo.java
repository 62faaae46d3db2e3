/*
 * Carries a seller's company profile: name and type, country and address ids, address parts,
 * phone, mobile, email, legal person, logo URL, sales channels, platform domain and a category
 * string, plus lists of certification entries and vendor shops. The nested AuthInfo and VendorShop
 * types fill those two lists, and LabelCate pairs a label category id with a name; all three
 * implement Serializable. Every member is a plain field whose getter and setter store and return
 * values unchanged, with no validation or cross-field checks.
 */
package cn.hs.com.wovencloud.data.local.seller;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

public class SellerInfo extends ApiResult {


    /**
     * address_part : 公司街道地址
     * address_id : 公司区id
     * country_id : 公司国家id
     * seller_name : 公司名称
     * seller_type : 公司类型
     */

    private int country_id;
    /**
     * address_id, like country_id above it, is an int and reads 0 when unset, while every other id
     * in this class is a String and reads null.
     */
    private int address_id;
    private String address_part;
    private String seller_name;
    /**
     * seller_type and seller_type_name are separate fields; setting one leaves the other
     * unchanged.
     */
    private String seller_type;
    private String team_type_id;
    /**
     * sale_channels_name and sale_channels_id are also stored apart, each as a single String, and
     * nothing here splits them or keeps them matched.
     */
    private String sale_channels_name;
    private String sale_channels_id;
    private String platform_domain;
    /**
     * address_part, address_part1 and address_part2 are three independent strings; none is built
     * from the others.
     */
    private String address_part1;
    private String address_part2;
    private String tel_no;
    private String mobile_no;
    private String small_logo_url;
    private String seller_type_name;
    private String email_address;
    private String legal_person;
    /**
     * Kept as one raw String, which this class never parses.
     */
    private String cate_sys_info;
    /**
     * Both lists are null until set, and their getters return the stored reference, so a caller
     * adding to a returned list changes this object.
     */
    private List<AuthInfo> auth_info;
    private List<VendorShop> vendor_shop_info;

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getAddress_part() {
        return address_part;
    }

    public void setAddress_part(String address_part) {
        this.address_part = address_part;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getTeam_type_id() {
        return team_type_id;
    }

    public void setTeam_type_id(String team_type_id) {
        this.team_type_id = team_type_id;
    }

    public String getSeller_type_name() {
        return seller_type_name;
    }

    public void setSeller_type_name(String seller_type_name) {
        this.seller_type_name = seller_type_name;
    }

    public String getSale_channels_name() {
        return sale_channels_name;
    }

    public void setSale_channels_name(String sale_channels_name) {
        this.sale_channels_name = sale_channels_name;
    }

    public String getSale_channels_id() {
        return sale_channels_id;
    }

    public void setSale_channels_id(String sale_channels_id) {
        this.sale_channels_id = sale_channels_id;
    }

    public String getSmall_logo_url() {
        return small_logo_url;
    }

    public void setSmall_logo_url(String small_logo_url) {
        this.small_logo_url = small_logo_url;
    }

    public String getPlatform_domain() {
        return platform_domain;
    }

    public void setPlatform_domain(String platform_domain) {
        this.platform_domain = platform_domain;
    }

    public String getAddress_part1() {
        return address_part1;
    }

    public void setAddress_part1(String address_part1) {
        this.address_part1 = address_part1;
    }

    public String getAddress_part2() {
        return address_part2;
    }

    public void setAddress_part2(String address_part2) {
        this.address_part2 = address_part2;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCate_sys_info() {
        return cate_sys_info;
    }

    public void setCate_sys_info(String cate_sys_info) {
        this.cate_sys_info = cate_sys_info;
    }

    public List<AuthInfo> getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(List<AuthInfo> auth_info) {
        this.auth_info = auth_info;
    }

    public List<VendorShop> getVendor_shop_info() {
        return vendor_shop_info;
    }

    public void setVendor_shop_info(List<VendorShop> vendor_shop_info) {
        this.vendor_shop_info = vendor_shop_info;
    }

    /**
     * One certification entry: a type, a content type item and a file URL, all Strings that stay
     * null until set. Being a static nested class, it holds no reference to a SellerInfo, so Java
     * serialization writes only its own three fields.
     */
    public static class AuthInfo implements Serializable{
        private String auth_type;
        private String auth_content_type_item;
        private String auth_file_url;

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getAuth_content_type_item() {
            return auth_content_type_item;
        }

        public void setAuth_content_type_item(String auth_content_type_item) {
            this.auth_content_type_item = auth_content_type_item;
        }

        public String getAuth_file_url() {
            return auth_file_url;
        }

        public void setAuth_file_url(String auth_file_url) {
            this.auth_file_url = auth_file_url;
        }
    }

    /**
     * A shop linked to the seller, with a name, an id and a URL; compared with PlatformShop, it
     * adds the id and has no position. As a static class, it carries no reference to the outer
     * SellerInfo.
     */
    public static class VendorShop implements Serializable{
        private String vendor_shop_name;
        private String vendor_shop_id;
        private String vendor_shop_url;

        public String getVendor_shop_id() {
            return vendor_shop_id;
        }

        public void setVendor_shop_id(String vendor_shop_id) {
            this.vendor_shop_id = vendor_shop_id;
        }

        public String getVendor_shop_name() {
            return vendor_shop_name;
        }

        public void setVendor_shop_name(String vendor_shop_name) {
            this.vendor_shop_name = vendor_shop_name;
        }

        public String getVendor_shop_url() {
            return vendor_shop_url;
        }

        public void setVendor_shop_url(String vendor_shop_url) {
            this.vendor_shop_url = vendor_shop_url;
        }
    }

    /**
     * A label category id paired with its name, both Strings that stay null until set.
     */
    public static class LabelCate implements Serializable{
        private String label_cate_id;
        private String cate_name;

        public String getLabel_cate_id() {
            return label_cate_id;
        }

        public void setLabel_cate_id(String label_cate_id) {
            this.label_cate_id = label_cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
