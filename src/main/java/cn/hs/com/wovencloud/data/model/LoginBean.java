/*
 * Holds a logged-in user's profile as an ApiResult subtype, with a nested SellerShopInfo for shop
 * settings. Personal fields, contact fields, status flags and the shop object are each set and
 * read through one plain accessor pair, in no required order. No method validates, converts or
 * links values. Apart from the int is_manager, every top-level value is a String or a reference
 * and reads null until set. Shop data lives only in seller_info, so reaching any shop setting
 * means reading that object first and checking it for null.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;

public class LoginBean extends ApiResult {

    /**
     * Each field has a getter and setter with no logic, and the class adds no constructor, so a
     * new instance starts with every String field null.
     */
    private String nick_name;            //昵称
    private String user_name;            //用户名
    private String user_alias_name;     //用户别名
    private String seller_name;          // 商家昵称
    /**
     * A second seller_id lives inside SellerShopInfo. The two are separate fields, and setting one
     * never updates the other.
     */
    private String seller_id;
    private String sex;              // 性别
    /**
     * Phone numbers and the QQ number are plain strings, so leading zeros and separators are kept
     * exactly as set.
     */
    private String tel_no;              // 联系电话
    private String qq_no;              // 联系QQnumber
    private String email_address;         // 邮箱
    private String qr_code_url;               // 二维码地址
    private String user_id;
    /**
     * Held as text, so comparing or incrementing it needs parsing first.
     */
    private String login_times;            // 登录次数
    private String mobile_no;               //手机号码
    /**
     * Dates such as this one and birthday are plain strings, with no format enforced here.
     */
    private String date_of_graduation;          // 毕业时间
    private String graduate_school;         //毕业学校
    private String degree;                 // 学历
    private String profession;              // 专业
    private String birthday;                    // 生日
    /**
     * Image addresses such as this one and qr_code_url are stored as strings, and nothing loads or
     * checks them here.
     */
    private String logo_url;           //用户的头像
    /**
     * These flags are Strings, so callers test them with equals against expected values; a null
     * means the field was never set.
     */
    private String is_auth;             //是否授权
    private String has_auth_company;            //是否绑定认证公司
    private String auth_status;                 //认证状态
    /**
     * This is a String, unlike the int is_manager, so it can be null as well as hold any text.
     */
    private String is_individual;            // 是否个人身份
    private String model_type;
    /**
     * Separate from is_shop_closed inside SellerShopInfo. The two can disagree, since nothing
     * copies one into the other.
     */
    private String is_shop_close;        // 店铺是否关闭
    /**
     * May be null, and every shop-level read goes through this reference, so check it first.
     */
    private SellerShopInfo seller_info;        // 商家店铺信息

    /**
     * The only primitive here: it reads 0 when never set, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int is_manager;
    private String has_subscripted;         // 是否已订阅

    /**
     * The accessors are not in field order, but each one still maps to exactly one field by name.
     */
    public String getIs_shop_close() {
        return is_shop_close;
    }

    public void setIs_shop_close(String is_shop_close) {
        this.is_shop_close = is_shop_close;
    }

    public String getHas_auth_company() {
        return has_auth_company;
    }

    public void setHas_auth_company(String has_auth_company) {
        this.has_auth_company = has_auth_company;
    }

    public String getHas_subscripted() {
        return has_subscripted;
    }

    public void setHas_subscripted(String has_subscripted) {
        this.has_subscripted = has_subscripted;
    }

    public String getNick_name() {
        return nick_name;
    }

    /**
     * Like every setter here, it overwrites the field with no null or empty check.
     */
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLogin_times() {
        return login_times;
    }

    public void setLogin_times(String login_times) {
        this.login_times = login_times;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getQq_no() {
        return qq_no;
    }

    public void setQq_no(String qq_no) {
        this.qq_no = qq_no;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getDate_of_graduation() {
        return date_of_graduation;
    }

    public void setDate_of_graduation(String date_of_graduation) {
        this.date_of_graduation = date_of_graduation;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    /**
     * Returns the primitive, so it never yields null, unlike the getters for the String flags.
     */
    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getIs_individual() {
        return is_individual;
    }

    public void setIs_individual(String is_individual) {
        this.is_individual = is_individual;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this bean's shop data.
     */
    public SellerShopInfo getSeller_info() {
        return seller_info;
    }

    /**
     * Keeps the passed reference without copying and accepts null, which clears the shop data.
     */
    public void setSeller_info(SellerShopInfo seller_info) {
        this.seller_info = seller_info;
    }

    /**
     * Static nested and Serializable, so it can be created and stored without a LoginBean. No
     * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
     * removing a field changes it.
     */
    public static class SellerShopInfo implements Serializable{
        /**
         * All shop values are Strings that default to null and are stored as given.
         */
        private String seller_id;
        private String seller_type;
        /**
         * level and seller_type are text, so any ordering or numeric check on them needs parsing
         * by the caller.
         */
        private String level;
        private String shop_id;
        /**
         * platform_domain and shop_url are kept apart, and no method joins them into an address.
         */
        private String platform_domain;
        private String shop_url;
        /**
         * The language id, name and code form a set, but each is set on its own and nothing keeps
         * them consistent.
         */
        private String dis_lang_id;
        /**
         * The template seller and shop ids are independent of seller_id and shop_id above, and
         * setting one pair leaves the other unchanged.
         */
        private String template_seller_id;
        private String template_shop_id;
        private String dis_lang_name;
        private String dis_lang_code;
        /**
         * The currency name and symbol are likewise stored separately, with no check that they
         * match.
         */
        private String currency_name;
        private String currency_symbol;
        private String theme_tag;
        private String theme_id;
        /**
         * module_name and controller_name are stored as plain text, and no lookup or routing uses
         * them in this class.
         */
        private String module_name;
        private String controller_name;
        private String shop_name;
        /**
         * These are flag-like Strings again, so compare them with equals and allow for null.
         */
        private String is_show_service;
        private String is_need_card;
        private String erweima;
        /**
         * Contact values are unformatted text, and no number or account check happens here.
         */
        private String master_qq;
        private String qq_info;
        private String services_tel;
        private String is_shop_closed;
        /**
         * Stored as a String, so turning it into a duration needs parsing by the caller.
         */
        private String session_period;
        /**
         * The page title, keywords and description are held as given, with no length or content
         * limits.
         */
        private String page_title;
        private String page_keywords;
        private String page_description;
        /**
         * The last field; its accessors follow the same direct read and write pattern as the rest.
         */
        private String signature;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getPlatform_domain() {
            return platform_domain;
        }

        public void setPlatform_domain(String platform_domain) {
            this.platform_domain = platform_domain;
        }

        public String getShop_url() {
            return shop_url;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        public String getDis_lang_id() {
            return dis_lang_id;
        }

        public void setDis_lang_id(String dis_lang_id) {
            this.dis_lang_id = dis_lang_id;
        }

        public String getTemplate_seller_id() {
            return template_seller_id;
        }

        public void setTemplate_seller_id(String template_seller_id) {
            this.template_seller_id = template_seller_id;
        }

        public String getTemplate_shop_id() {
            return template_shop_id;
        }

        public void setTemplate_shop_id(String template_shop_id) {
            this.template_shop_id = template_shop_id;
        }

        public String getDis_lang_name() {
            return dis_lang_name;
        }

        public void setDis_lang_name(String dis_lang_name) {
            this.dis_lang_name = dis_lang_name;
        }

        public String getDis_lang_code() {
            return dis_lang_code;
        }

        public void setDis_lang_code(String dis_lang_code) {
            this.dis_lang_code = dis_lang_code;
        }

        public String getCurrency_name() {
            return currency_name;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public String getTheme_tag() {
            return theme_tag;
        }

        public void setTheme_tag(String theme_tag) {
            this.theme_tag = theme_tag;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getController_name() {
            return controller_name;
        }

        public void setController_name(String controller_name) {
            this.controller_name = controller_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getIs_show_service() {
            return is_show_service;
        }

        public void setIs_show_service(String is_show_service) {
            this.is_show_service = is_show_service;
        }

        public String getIs_need_card() {
            return is_need_card;
        }

        public void setIs_need_card(String is_need_card) {
            this.is_need_card = is_need_card;
        }

        public String getErweima() {
            return erweima;
        }

        public void setErweima(String erweima) {
            this.erweima = erweima;
        }

        public String getMaster_qq() {
            return master_qq;
        }

        public void setMaster_qq(String master_qq) {
            this.master_qq = master_qq;
        }

        public String getQq_info() {
            return qq_info;
        }

        public void setQq_info(String qq_info) {
            this.qq_info = qq_info;
        }

        public String getServices_tel() {
            return services_tel;
        }

        public void setServices_tel(String services_tel) {
            this.services_tel = services_tel;
        }

        /**
         * Reads only this nested field, not the top-level is_shop_close.
         */
        public String getIs_shop_closed() {
            return is_shop_closed;
        }

        public void setIs_shop_closed(String is_shop_closed) {
            this.is_shop_closed = is_shop_closed;
        }

        public String getSession_period() {
            return session_period;
        }

        public void setSession_period(String session_period) {
            this.session_period = session_period;
        }

        public String getPage_title() {
            return page_title;
        }

        public void setPage_title(String page_title) {
            this.page_title = page_title;
        }

        public String getPage_keywords() {
            return page_keywords;
        }

        public void setPage_keywords(String page_keywords) {
            this.page_keywords = page_keywords;
        }

        public String getPage_description() {
            return page_description;
        }

        public void setPage_description(String page_description) {
            this.page_description = page_description;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

}
