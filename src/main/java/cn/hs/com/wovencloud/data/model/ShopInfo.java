/*
 * Holds a seller's profile as a mutable bean: identity and shop name, contact and address text,
 * and team and sales-channel codes paired with their display names. Two nested lists add shared
 * vendor shops and category labels. Every accessor stores or returns the given reference, so lists
 * are shared with the caller rather than copied, and unset fields are null. Its CateLabel and
 * ChildLabel match the ones in ShopDetail field for field but are separate types.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 卖家信息
 */
public class ShopInfo extends ApiResult {
    /** 卖家ID */
    private String seller_id;
    /** 卖家店铺名称 */
    private String shop_name;
    /** 卖家小logo图标 */
    private String small_logo_url;
    /** 卖家共享店铺 */
    private List<VendorShop> vendor_shop;
    /** 卖家主营范围标签信息 */
    private List<CateLabel> cate_sys_info;

    /** 店铺ID */
    private String shop_id;
    /** 卖家类型名称 */
    private String seller_type_name;
    /** 卖家营业类型 */
    private String seller_type;
    /** 卖家简介 */
    private String shop_description;
    /** 团队名称 */
    private String team_type_name;
    /** 地址代码 */
    private String address_id;
    /** 国家/地区代码 */
    private String country_id;
    /** 主营地址 */
    private String address_part1;
    /** 子营地址 */
    private String address_part2;
    /** 固定电话 */
    private String tel_no;
    /** 电子邮箱 */
    private String email_address;
    /** 负责人姓名 */
    private String user_name;
    /** 负责人手机 */
    private String mobile_no;
    /** 销售渠道代码 */
    private String sale_channels_id;
    /** 销售渠道名称 */
    private String sale_channels_name;
    /** 团队类型代码 */
    private String team_type_id;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_type_name() {
        return seller_type_name;
    }

    public void setSeller_type_name(String seller_type_name) {
        this.seller_type_name = seller_type_name;
    }

    public String getSeller_type() {
        return seller_type;
    }

    /**
     * The type code and its display name in seller_type_name are separate fields; setting one does
     * not update the other, so a caller changing the code must set the name too.
     */
    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getShop_description() {
        return shop_description;
    }

    public void setShop_description(String shop_description) {
        this.shop_description = shop_description;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTeam_type_id() {
        return team_type_id;
    }

    /**
     * team_type_id and team_type_name are stored independently, so nothing here keeps the code and
     * its name consistent.
     */
    public void setTeam_type_id(String team_type_id) {
        this.team_type_id = team_type_id;
    }

    public String getTeam_type_name() {
        return team_type_name;
    }

    public void setTeam_type_name(String team_type_name) {
        this.team_type_name = team_type_name;
    }

    public String getAddress_id() {
        return address_id;
    }

    /**
     * address_id and country_id are codes held alongside the free-text address_part1 and
     * address_part2; nothing here derives either from the other.
     */
    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getSale_channels_id() {
        return sale_channels_id;
    }

    /**
     * The channel code and sale_channels_name are set separately, so changing one leaves the other
     * as it was.
     */
    public void setSale_channels_id(String sale_channels_id) {
        this.sale_channels_id = sale_channels_id;
    }

    public String getSale_channels_name() {
        return sale_channels_name;
    }

    public void setSale_channels_name(String sale_channels_name) {
        this.sale_channels_name = sale_channels_name;
    }

    public String getSmall_logo_url() {
        return small_logo_url;
    }

    public void setSmall_logo_url(String small_logo_url) {
        this.small_logo_url = small_logo_url;
    }

    /**
     * Returns the stored list itself and may be null, so iterate only after a null check; changes
     * made through it alter this object.
     */
    public List<VendorShop> getVendor_shop() {
        return vendor_shop;
    }

    public void setVendor_shop(List<VendorShop> vendor_shop) {
        this.vendor_shop = vendor_shop;
    }

    public List<CateLabel> getCate_sys_info() {
        return cate_sys_info;
    }

    public void setCate_sys_info(List<CateLabel> cate_sys_info) {
        this.cate_sys_info = cate_sys_info;
    }

    /**
     * One shared shop entry with an id, a name and a URL, all kept as text with no format check.
     */
    public static class VendorShop implements Serializable{
        private String vendor_shop_id;
        private String vendor_shop_name;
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
     * Has the same fields as ShopDetail.CateLabel but is a distinct type, so labels from a
     * ShopDetail must be copied field by field to appear here.
     */
    public static class CateLabel implements Serializable{
        private String label_cate_id;
        private String cate_name;
        private List<ChildLabel> child_label_info;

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

        public List<ChildLabel> getChild_label_info() {
            return child_label_info;
        }

        public void setChild_label_info(List<ChildLabel> child_label_info) {
            this.child_label_info = child_label_info;
        }

        /**
         * The leaf level of the label tree, with no child list of its own.
         */
        public static class ChildLabel  implements Serializable{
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

}
