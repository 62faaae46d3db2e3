/*
 * Models a user profile on top of ApiResult: personal and contact fields, role and audit codes,
 * and one nested SellerInfo with shop, locale, currency, contact and page settings. Every field,
 * including every code and count, is a String, so callers compare codes as text, for example
 * "1".equals(getIs_auth()), and parse counts such as login_times themselves. Each getter returns
 * what the setter last stored, or null, with no checks or conversions. seller_id appears both here
 * and in SellerInfo as two separate fields, and nothing keeps them equal.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo2 extends ApiResult {

	/**
	 * The three name fields are kept apart: none is derived from another or falls back to another
	 * here.
	 */
	private String nick_name;//	昵称
	private String user_name;//	用户名
	private String user_alias_name;//	用户别名
	/**
	 * Stored unchanged whatever the letter; the setter checks nothing, so a value outside the
	 * listed codes passes through.
	 */
	private String sex;//	性别： M 男; F 女; N 未知
	private String logo_url;//	头像url
	/**
	 * A count held as text, so it must be parsed before arithmetic, e.g. "12" to 12, and may be
	 * null.
	 */
	private String login_times;//	登录次数
	private String mobile_no;//	手机号码
	private String user_id;//	用户ID
	private String tel_no;//	电话号码
	private String qq_no;//	qq号码
	private String email_address;//	邮箱地址
	private String date_of_graduation;//	毕业时间
	private String graduate_school;//	毕业学校
	/**
	 * Codes run from 1 to 6, all one digit, so comparing them as text orders them the same as
	 * numbers; a parse is still needed for arithmetic.
	 */
	private String degree;//	学历： 1小学,2初中,3高中,4专科,5大学,6硕士及以上
	private String profession;//	职业
	/**
	 * Birthday and graduation date are plain strings; no date format is parsed or enforced here.
	 */
	private String birthday;//	生日
	/**
	 * seller_name here has no counterpart in SellerInfo, which has shop_name instead, and the two
	 * are not linked.
	 */
	private String seller_name;//	卖家公司名
	private String seller_id;//	卖家id
	/**
	 * is_auth is a single flag while auth_status below holds the finer code; nothing here keeps
	 * them consistent, e.g. status "1" with is_auth unset.
	 */
	private String is_auth;//	是否认证(1已认证)
	private String qr_code_url;//	二维码url
	
	/**
	 * Manager flag as text; no code here reads it.
	 */
	private String is_manager;//	是否是管理员
	/**
	 * auth_status	认证状态:0:未认证;1:已通过;2:资质已通过,管理员未通过;3:资质未通过,管理员未通过;4:资质已通过未提交管理信息;5:管理员已通过,资质未提交;6:管理员未通过,资质未提交;7:等待审核
	 */
	private String auth_status;
	/**
	 * Buyer and seller kinds share one field, so a seller check must compare with both "1" and
	 * "4".
	 */
	private String is_individual;//	4:个人卖家;1:企业卖家;2:企业买家;3:个人买家;
	/**
	 * 卖家信息
	 */
	private SellerInfo seller_info;
	
	/**
	 * Mode switch as text; setting it changes no other field, so seller_info stays as it was when
	 * switching to buyer mode.
	 */
	private String model_type;//	当前在买家模式还是卖家模式，0买家模式，1卖家模式


	
	public String getNick_name() {
		return nick_name;
	}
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
	public String getIs_manager() {
		return is_manager;
	}
	public void setIs_manager(String is_manager) {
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
	 * Returns the stored SellerInfo object itself, or null if none was set, so callers check for
	 * null before reading shop data.
	 */
	public SellerInfo getSeller_info() {
		return seller_info;
	}
	public void setSeller_info(SellerInfo seller_info) {
		this.seller_info = seller_info;
	}

	/**
	 * Shop and seller settings nested in the profile; static and Serializable, so it can be
	 * created and serialized without a UserInfo2.
	 */
	public static class SellerInfo implements Serializable {
		/**
		 * Locale is held three ways, as an ID, a name and a code, in separate strings that nothing
		 * here keeps in step.
		 */
		private String dis_lang_id;//    国家id
		private String seller_id;//    卖家id
		/**
		 * Shop address stored as given; it is not validated here.
		 */
		private String shop_url;//卖家http地址
		private String shop_id;//    店铺Id
		/**
		 * Template seller and shop IDs are distinct from seller_id and shop_id, and nothing here
		 * copies one pair to the other.
		 */
		private String template_seller_id;//    模板页卖家Id
		private String template_shop_id;//    模板页店铺id
		private String dis_lang_name;//    国家语言
		/**
		 * Closed state held as text "0" or "1"; any other string is stored too, so a check should
		 * compare with "1" rather than test for anything other than "0".
		 */
		private String is_shop_closed;//    0为店铺正常，1为店铺关闭
		private String dis_lang_code;//    国家代码
		/**
		 * Currency name and symbol are separate strings; no price formatting here uses them.
		 */
		private String currency_name;//    币种名称
		private String currency_symbol;//    币种符号
		/**
		 * Display flags held as text, compared by exact string.
		 */
		private String is_show_service;//    是否显示客服
		private String is_need_card;//    是否需要名片
		private String erweima;//    二维码
		private String master_qq;//    主qq
		private String qq_info;//    qq详情
		private String services_tel;//    客服电话
		private String theme_tag;//	当前数据标识
		private String theme_id;//	主题id
		private String module_name;//	模块名
		private String controller_name;//	控制器名
		private String shop_name;//	店铺名
		/**
		 * Session period as text; no unit is stated here, so parse it knowing the unit the data
		 * uses.
		 */
		private String session_period;//	会话时效
		private String page_title;//	店铺页面-标题
		private String page_keywords;//	店铺页面-关键词
		private String page_description;//	店铺页面-描述
		private String signature;//	签名
		/**
		 * level and seller_type are independent codes; both are Strings and neither setter checks
		 * the range.
		 */
		private String level;//	卖家登记 1:企业 2:个人
		private String seller_type;//	会员等级
		/**
		 * Domain stored as given; shop_url is not built from it here.
		 */
		private String platform_domain;//	平台域名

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
