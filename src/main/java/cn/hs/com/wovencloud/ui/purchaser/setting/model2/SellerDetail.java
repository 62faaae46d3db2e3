/*
 * Models a full seller profile as a bean. It has a long run of String fields for identity, contact
 * details, dates, lock state and authentication state, one int flag, and four lists whose element
 * types are static nested classes declared here. Each nested class is a plain Serializable bean,
 * and SellerAuthType itself nests a list of AuthItem, giving a two-level tree of authentication
 * types and their items. All accessors only store or return fields, and every list is null until
 * its setter runs, which keeps the caller's reference as is.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

public class SellerDetail extends ApiResult {

    /**
     * Every String field below starts null and accepts any text, including empty text. No format
     * is checked, so values such as tel_no, email_address or mobile_no come back exactly as they
     * were set.
     */
    private String seller_id;
    private String seller_name;
    private String seller_type;
    private String seller_type_name;
    private String sale_channels_name;
    private String sale_channels_id;
    private String team_type_id;
    private String team_type_name;
    private String big_logo_url;
    private String small_logo_url;
    private String platform_domain;
    /**
     * The address is held as two independent parts and nothing joins them, so a display must
     * concatenate address_part1 and address_part2 itself and handle either part being null.
     */
    private String address_part1;
    private String address_part2;
    private String tel_no;
    private String email_address;
    private String legal_person;
    private String mobile_no;
    /**
     * start_date, end_date and create_time are Strings, so they need parsing before they can be
     * ordered. Comparing the raw text only matches date order when both sides share one
     * fixed-width format; for example, "2" sorts after "10" as text.
     */
    private String start_date;
    private String end_date;
    private String create_time;
    /**
     * is_locked is text rather than a boolean, so lock checks compare strings, and an unset value
     * is null.
     */
    private String is_locked;
    private String legal_person_user_id;
    private String member_name;
    /**
     * seller_auth_status and reason_desc are separate fields, and setting one does not update the
     * other.
     */
    private String seller_auth_status;
    private String reason_desc;
    /**
     * member_name and user_name are separate Strings, and no link between them or to
     * legal_person_user_id is enforced.
     */
    private String user_name;

    /**
     * These accessors sit above the auth_type_info field they use; field references resolve across
     * the whole class body, so their position does not matter.
     */
    public List<SellerStatusItem> getAuth_type_info() {
        return auth_type_info;
    }

    public void setAuth_type_info(List<SellerStatusItem> auth_type_info) {
        this.auth_type_info = auth_type_info;
    }

    /**
     * is_exemption is a String but is_manager_login is an int defaulting to 0, so these two
     * flag-like fields are tested in different ways.
     */
    private String is_exemption;
    private int is_manager_login;
    /**
     * Four lists of nested beans, each null until set. The setters keep the passed list rather
     * than copying it, so later edits to that list show through the getters.
     */
    private List<CateInfo> cate_sys_info;
    private List<SellerStatusItem> auth_type_info;
    private List<SellerAuthType> seller_auth_info;
    private List<VendorShop> vendor_shop_info;

    /**
     * Status and name pair used as the element type of auth_type_info; both fields are Strings
     * that start null. None of the nested Serializable classes declares a serialVersionUID, so
     * Java derives one from each class's shape, and adding or removing a member changes it.
     */
    public static class SellerStatusItem implements Serializable{

        private String status;
        private String name;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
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

    public String getTeam_type_id() {
        return team_type_id;
    }

    public void setTeam_type_id(String team_type_id) {
        this.team_type_id = team_type_id;
    }

    public String getTeam_type_name() {
        return team_type_name;
    }

    public void setTeam_type_name(String team_type_name) {
        this.team_type_name = team_type_name;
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(String is_locked) {
        this.is_locked = is_locked;
    }

    public String getLegal_person_user_id() {
        return legal_person_user_id;
    }

    public void setLegal_person_user_id(String legal_person_user_id) {
        this.legal_person_user_id = legal_person_user_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getSeller_auth_status() {
        return seller_auth_status;
    }

    public void setSeller_auth_status(String seller_auth_status) {
        this.seller_auth_status = seller_auth_status;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIs_exemption() {
        return is_exemption;
    }

    public void setIs_exemption(String is_exemption) {
        this.is_exemption = is_exemption;
    }

    /**
     * Returns the primitive int, so an unset value reads as 0 rather than null.
     */
    public int getIs_manager_login() {
        return is_manager_login;
    }

    public void setIs_manager_login(int is_manager_login) {
        this.is_manager_login = is_manager_login;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * SellerDetail too.
     */
    public List<CateInfo> getCate_sys_info() {
        return cate_sys_info;
    }

    public void setCate_sys_info(List<CateInfo> cate_sys_info) {
        this.cate_sys_info = cate_sys_info;
    }

    public List<SellerAuthType> getSeller_auth_info() {
        return seller_auth_info;
    }

    public void setSeller_auth_info(List<SellerAuthType> seller_auth_info) {
        this.seller_auth_info = seller_auth_info;
    }

    public List<VendorShop> getVendor_shop_info() {
        return vendor_shop_info;
    }

    public void setVendor_shop_info(List<VendorShop> vendor_shop_info) {
        this.vendor_shop_info = vendor_shop_info;
    }

    /**
     * Element type of cate_sys_info: a category id and name pair, both Strings.
     */
    public static class CateInfo implements Serializable {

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

    /**
     * Element type of seller_auth_info: one authentication type with its name and a nested list of
     * AuthItem entries, forming the second level of the authentication tree.
     */
    public static class SellerAuthType implements Serializable {

        private String auth_type;
        private String auth_type_name;
        /**
         * Null until setAuth_item_info runs, so code walking seller_auth_info down to its items
         * must check both this list and the outer one for null.
         */
        private List<AuthItem> auth_item_info;

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getAuth_type_name() {
            return auth_type_name;
        }

        public void setAuth_type_name(String auth_type_name) {
            this.auth_type_name = auth_type_name;
        }

        public List<AuthItem> getAuth_item_info() {
            return auth_item_info;
        }

        public void setAuth_item_info(List<AuthItem> auth_item_info) {
            this.auth_item_info = auth_item_info;
        }

        /**
         * Static nested inside SellerAuthType, so outside code refers to it as
         * SellerDetail.SellerAuthType.AuthItem, and it needs no enclosing instance.
         */
        public static class AuthItem implements Serializable{

            private String auth_file_url;
            /**
             * is_auth is a String, so an item's state is read by text comparison. reason sits
             * beside it and is neither cleared nor set when is_auth changes.
             */
            private String is_auth;
            private String reason;
            /**
             * SellerAuth also has an auth_content_type_item field, where it carries a preset
             * default; here it starts null.
             */
            private String auth_content_type_item;
            private String auth_name;


            public String getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            public String getAuth_content_type_item() {
                return auth_content_type_item;
            }

            public void setAuth_content_type_item(String auth_content_type_item) {
                this.auth_content_type_item = auth_content_type_item;
            }

            public String getAuth_name() {
                return auth_name;
            }

            public void setAuth_name(String auth_name) {
                this.auth_name = auth_name;
            }


            public String getAuth_file_url() {
                return auth_file_url;
            }

            public void setAuth_file_url(String auth_file_url) {
                this.auth_file_url = auth_file_url;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }

    /**
     * Element type of vendor_shop_info: the id, name and URL of one shop, all Strings, with the
     * URL stored as given and never checked.
     */
    public static class VendorShop implements Serializable {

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
}
