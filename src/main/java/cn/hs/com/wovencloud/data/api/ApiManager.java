/*
 * Works out the server's base address and supplies the relative endpoint paths and stored request
 * parameters used with it. One lazily created instance is shared through getInstance or getApi.
 * init hands off to the inherited refresh, and both inherited address hooks answer through
 * readBaseUrl. readBaseUrl takes a stored preference first, then a system property, then the local
 * default, and always ends the result with a slash. Parameter getters read PreferenceHelper on
 * every call and keep nothing, so a value written elsewhere is seen at once. Path getters return
 * fixed segments with no leading slash, meant to follow that slash-terminated base.
 */
package cn.hs.com.wovencloud.data.api;

import android.text.TextUtils;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

/**
 * 接口地址：url 为服务器的基础地址（设置项 api.base.url，默认本机），各 getter 返回接口的相对路径；
 * 另有几个从本地存储读取的公共参数。
 */
public class ApiManager extends ServerUrlHolder {

    /** 基础地址的系统属性名；本地存储里同名的键优先 */
    public static final String BASE_URL_KEY = "api.base.url";
    /**
     * Used only when the stored preference is missing or empty and no system property of this name
     * is set. It already ends with a slash, so readBaseUrl returns it unchanged.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /** 群组会话 id 中的标记 */
    private static final String GROUP_MARKER = "group";
    /** 采购商的角色值 */
    private static final String PURCHASER_ROLE = "1";

    /**
     * Set on the first getInstance call and then reused. The constructor is private, so
     * getInstance and its alias getApi are the only ways to obtain an ApiManager.
     */
    private static ApiManager instance;

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        // The instance is built only when none exists yet. Every later call returns the same
        // object, so state read through it is shared by all callers.
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public static ApiManager getApi() {
        // Alias for getInstance. Both always return the same shared object.
        return getInstance();
    }

    public void init() {
        // This class keeps no address of its own. Both address hooks recompute one through
        // readBaseUrl whenever the inherited code calls them, so init only has to trigger the
        // inherited refresh.
        refresh();
    }

    @Override
    protected String createPrimaryUrl() {
        // The primary and fallback hooks both return readBaseUrl. With the same stored settings
        // they give the same address, so the fallback never points at a different server than the
        // primary unless the settings change between the two calls.
        return readBaseUrl();
    }

    @Override
    protected String createFallbackUrl() {
        return readBaseUrl();
    }

    /**
     * Works out the base address in a fixed order. First the preference stored under BASE_URL_KEY.
     * If that is null or empty, the system property of the same name. If that property is unset,
     * DEFAULT_BASE_URL. Whichever wins is then given a trailing slash. The order matters: a value
     * saved in preferences always overrides one passed as a system property.
     */
    private static String readBaseUrl() {
        // The context check lets this run before the application context exists. In that case the
        // preference step is skipped and the system property or the default decides.
        String baseUrl = AppContext.getContext() == null ? null
                : PreferenceHelper.getInstance(AppContext.getContext()).getString(BASE_URL_KEY);
        // TextUtils.isEmpty treats a missing key (null) and a stored empty string alike, so either
        // one falls through to the system property and then to DEFAULT_BASE_URL.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        }
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    private static String pref(String key) {
        // Reads the stored string again on every call, with no caching in this class. Unlike
        // readBaseUrl, it passes AppContext.getContext() on without a null check. So the parameter
        // getters expect the application context to be set before they run.
        return PreferenceHelper.getInstance(AppContext.getContext()).getString(key);
    }

    private static String pref(String key, String defaultValue) {
        // Same lookup, but passes a fallback to PreferenceHelper. Only the client type and
        // platform id getters use this form. For them a missing key yields
        // ParamKeys.DEFAULT_CLIENT_TYPE rather than whatever the one-argument form returns for a
        // missing key.
        return PreferenceHelper.getInstance(AppContext.getContext()).getString(key, defaultValue);
    }

    //region 当前用户
    public static String getUserId() {
        // getUserId, getCurrentUserId, getOwnerId and getBuyerId all read ParamKeys.USER_ID. For
        // the same stored state they always return the same value, and saving a new user id
        // changes all four at once.
        return pref(ParamKeys.USER_ID);
    }

    public static String getCurrentUserId() {
        return pref(ParamKeys.USER_ID);
    }

    public static String getCurrentSellerId() {
        // Static form of the seller id. It reads the same ParamKeys.SELLER_ID as the instance
        // methods getSellerId and getAgentSellerId, so all three agree.
        return pref(ParamKeys.SELLER_ID);
    }

    public static String getOwnerId() {
        return pref(ParamKeys.USER_ID);
    }

    public static String getBuyerId() {
        return pref(ParamKeys.USER_ID);
    }

    public static String orderHistoryUrl() {
        // Static, unlike the other path getters, so it can be used without the shared instance.
        // getOrderHistoryUrl just returns this same segment.
        return "order_history";
    }

    public static String getOrderHistoryUrl() {
        return orderHistoryUrl();
    }
    //endregion

    //region 公共参数
    public String getAccessToken() {
        // Each parameter getter below reads its own key afresh from PreferenceHelper, with no
        // default supplied. A key never written returns whatever PreferenceHelper's one-argument
        // getString gives for a missing key.
        return pref(ParamKeys.ACCESS_TOKEN);
    }

    public String getAccountId() {
        return pref(ParamKeys.KEY_ACCOUNT_ID);
    }

    public String getAgentSellerId() {
        // Reads no key of its own and returns getSellerId(). So the agent seller id always equals
        // the seller id stored under ParamKeys.SELLER_ID.
        return getSellerId();
    }

    public String getAppKey() {
        return pref(ParamKeys.APP_KEY);
    }

    public String getAppToken() {
        // Reads ParamKeys.KEY_APP_TOKEN. That key is separate from the ones behind getAccessToken
        // and getToken, so the three token values are stored and changed on their own.
        return pref(ParamKeys.KEY_APP_TOKEN);
    }

    public String getBaseParamValue() {
        return pref(ParamKeys.BASE_PARAM);
    }

    public String getCircleType() {
        return pref(ParamKeys.CIRCLE_TYPE);
    }

    public String getClientId() {
        return pref(ParamKeys.CLIENT_ID);
    }

    public String getClientType() {
        // Along with getPlatformId, the only parameter getter with a fallback. Both use the same
        // key and the same default, so they always return the same value.
        return pref(ParamKeys.CLIENT_TYPE, ParamKeys.DEFAULT_CLIENT_TYPE);
    }

    public String getCommonParam() {
        return pref(ParamKeys.COMMON_PARAM);
    }

    public String getGroupMarker() {
        // Returns the GROUP_MARKER constant instead of reading preferences, so the value is fixed
        // and cannot be changed through stored settings.
        return GROUP_MARKER;
    }

    public String getPlatformId() {
        // Reads ParamKeys.CLIENT_TYPE, not a key of its own. Changing the stored client type
        // changes the platform id as well, and a missing key gives ParamKeys.DEFAULT_CLIENT_TYPE
        // here too.
        return pref(ParamKeys.CLIENT_TYPE, ParamKeys.DEFAULT_CLIENT_TYPE);
    }

    public String getPurchaserRole() {
        // Returns the PURCHASER_ROLE constant, not a stored value. Unlike getUserType, it does not
        // change with the logged-in account.
        return PURCHASER_ROLE;
    }

    public String getQuerySource() {
        return pref(ParamKeys.QUERY_SOURCE);
    }

    public String getSellerId() {
        // Source for getAgentSellerId. It reads the same key as the static getCurrentSellerId, so
        // instance and static callers see one value.
        return pref(ParamKeys.SELLER_ID);
    }

    public String getShopHomeParam() {
        return pref(ParamKeys.SHOP_HOME_PARAM);
    }

    public String getSign() {
        // Returns the value stored under ParamKeys.SIGN_KEY as it is. Nothing here builds a
        // signature from request data.
        return pref(ParamKeys.SIGN_KEY);
    }

    public String getToken() {
        // Reads ParamKeys.TOKEN. That key is separate from ACCESS_TOKEN in getAccessToken and
        // KEY_APP_TOKEN in getAppToken.
        return pref(ParamKeys.TOKEN);
    }

    public String getUserType() {
        return pref(ParamKeys.USER_TYPE);
    }
    //endregion

    //region 接口路径
    public String addPurchaseListUrl() {
        return "add_purchase_list";
    }

    public String addToStockOrderUrl() {
        // Separate from getAddToStockUrl, getAddToStockListUrl and getAddStockListUrl, which each
        // return their own segment. Pick by the exact string, not by the similar names.
        return "add_to_stock_order";
    }

    public String cancelSupplyApi() {
        return "cancel_supply";
    }

    public String cartCountUrl() {
        // Returns the same "cart_count" as getCartCountUrl. If the server path changes, both
        // methods have to change to keep their callers on one endpoint.
        return "cart_count";
    }

    public String categoryListUrl() {
        // Returns the same "category_list" as getCategoryListUrl, so the two must be kept in step.
        return "category_list";
    }

    public String companyListUrl() {
        return "company_list";
    }

    public String defaultSellerUrl() {
        return "default_seller";
    }

    public String deleteAddressUrl() {
        return "delete_address";
    }

    public String deleteSupplyApi() {
        return "delete_supply";
    }

    public String doComment() {
        return "do_comment";
    }

    public String doDiscussReply() {
        return "do_discuss_reply";
    }

    public String editCartGoodsUrl() {
        return "edit_cart_goods";
    }

    public String favoriteSupplyUrl() {
        return "favorite_supply";
    }

    public String followCountUrl() {
        // Returns the same "follow_count" as getFollowCountUrl.
        return "follow_count";
    }

    public String followSellerUrl() {
        return "follow_seller";
    }

    public String getAcceptQuotationUrl() {
        return "accept_quotation";
    }

    public String getAccountDetailUrl() {
        return "account_detail";
    }

    public String getAdThemeUrl() {
        return "ad_theme";
    }

    public String getAdUrl() {
        return "ad";
    }

    public String getAddAddressUrl() {
        return "add_address";
    }

    public String getAddFreightDepartmentUrl() {
        return "add_freight_department";
    }

    public String getAddGoodsUrl() {
        return "add_goods";
    }

    public String getAddSalesUrl() {
        return "add_sales";
    }

    public String getAddStockListUrl() {
        return "add_stock_list";
    }

    public String getAddSupplyUrl() {
        return "add_supply";
    }

    public String getAddToStockListUrl() {
        return "add_to_stock_list";
    }

    public String getAddToStockUrl() {
        return "add_to_stock";
    }

    public String getAddValidToStockUrl() {
        return "add_valid_to_stock";
    }

    public String getAddWishListUrl() {
        return "add_wish_list";
    }

    public String getAddWishUrl() {
        return "add_wish";
    }

    public String getAddressListUrl() {
        return "address_list";
    }

    public String getAdvertUrl() {
        return "advert";
    }

    public String getAliPayRecordListUrl() {
        return "ali_pay_record_list";
    }

    public String getAllNeedsUrl() {
        return "all_needs";
    }

    public String getAmendPriceUrl() {
        return "amend_price";
    }

    public String getApiUrl() {
        // Returns only the relative segment "api", not a full address. The address itself comes
        // from readBaseUrl.
        return "api";
    }

    public String getApplyCheckUrl() {
        return "apply_check";
    }

    public String getApplyJoinCompanyUrl() {
        return "apply_join_company";
    }

    public String getApproachUrl() {
        return "approach";
    }

    public String getArkGoodsUrl() {
        return "ark_goods";
    }

    public String getArticleLikeUrl() {
        return "article_like";
    }

    public String getArticleShareApi() {
        // Returns the same "article_share" as getArticleShareUrl below.
        return "article_share";
    }

    public String getArticleShareUrl() {
        return "article_share";
    }

    public String getAspirationLikeUrl() {
        return "aspiration_like";
    }

    public String getAspirationsListUrl() {
        return "aspirations_list";
    }

    public String getAspirationsUrl() {
        return "aspirations";
    }

    public String getAttentionUrl() {
        return "attention";
    }

    public String getBaseUrl() {
        // Despite the name, this returns the relative segment "base", not the server address. The
        // address comes from readBaseUrl through createPrimaryUrl and createFallbackUrl.
        return "base";
    }

    public String getBillUrl() {
        return "bill";
    }

    public String getBoughtGoodsUrl() {
        return "bought_goods";
    }

    public String getBuyerBillDetailUrl() {
        return "buyer_bill_detail";
    }

    public String getBuyerBillHistoryUrl() {
        return "buyer_bill_history";
    }

    public String getBuyerListUrl() {
        return "buyer_list";
    }

    public String getCancelOrderUrl() {
        return "cancel_order";
    }

    public String getCancelSalesUrl() {
        return "cancel_sales";
    }

    public String getCancelUnpaidUrl() {
        return "cancel_unpaid";
    }

    public String getCartCountUrl() {
        // Twin of cartCountUrl, with the same "cart_count" segment.
        return "cart_count";
    }

    public String getCartEnquiryUrl() {
        return "cart_enquiry";
    }

    public String getCartListUrl() {
        return "cart_list";
    }

    public String getCartModifyUrl() {
        return "cart_modify";
    }

    public String getCartOperateUrl() {
        return "cart_operate";
    }

    public String getCartQuoteUrl() {
        return "cart_quote";
    }

    public String getCateLabelUrl() {
        return "cate_label";
    }

    public String getCateUrl() {
        return "cate";
    }

    public String getCategoryListUrl() {
        // Twin of categoryListUrl, with the same "category_list" segment.
        return "category_list";
    }

    public String getCategoryUrl() {
        return "category";
    }

    public String getChangeSellerUrl() {
        return "change_seller";
    }

    public String getCheckPasswordUrl() {
        return "check_password";
    }

    public String getCircleArticleListUrl() {
        return "circle_article_list";
    }

    public String getCircleArticlesApi() {
        // Returns "circle_articles", which is a different segment from "circle_article_list" in
        // getCircleArticleListUrl despite the similar names.
        return "circle_articles";
    }

    public String getCircleAttentionUrl() {
        return "circle_attention";
    }

    public String getCircleContactsUrl() {
        return "circle_contacts";
    }

    public String getCircleDetailUrl() {
        return "circle_detail";
    }

    public String getCircleDynamicUrl() {
        return "circle_dynamic";
    }

    public String getCircleGroupApi() {
        return "circle_group";
    }

    public String getCircleInfoApi() {
        // Returns the same "circle_info" as getCircleInfoUrl.
        return "circle_info";
    }

    public String getCircleInfoUrl() {
        return "circle_info";
    }

    public String getCircleMemberListUrl() {
        return "circle_member_list";
    }

    public String getCirclePageUrl() {
        return "circle_page";
    }

    public String getCircleUserArticlesUrl() {
        return "circle_user_articles";
    }

    public String getCircleUserHomeUrl() {
        return "circle_user_home";
    }

    public String getCollectRequestUrl() {
        return "collect_request";
    }

    public String getCommentArticleUrl() {
        return "comment_article";
    }

    public String getCommentAspirationsUrl() {
        return "comment_aspirations";
    }

    public String getCommentListUrl() {
        return "comment_list";
    }

    public String getCompanyDetailUrl() {
        return "company_detail";
    }

    public String getCompanyOrdersUrl() {
        return "company_orders";
    }

    public String getCompanyTypeUrl() {
        return "company_type";
    }

    public String getCompleteDeliveryUrl() {
        return "complete_delivery";
    }

    public String getConfirDelivery() {
        // Returns "confir_delivery". That is separate from "complete_delivery" in
        // getCompleteDeliveryUrl and "confirm_shipment" in getConfirmShipment.
        return "confir_delivery";
    }

    public String getConfirmOrderUrl() {
        return "confirm_order";
    }

    public String getConfirmReceiptUrl() {
        return "confirm_receipt";
    }

    public String getConfirmShipment() {
        return "confirm_shipment";
    }

    public String getCreateCompanyUrl() {
        return "create_company";
    }

    public String getCreateOrderUrl() {
        return "create_order";
    }

    public String getCurrentBillsUrl() {
        return "current_bills";
    }

    public String getCustomerInfoUrl() {
        return "customer_info";
    }

    public String getCustomerNeedsUrl() {
        return "customer_needs";
    }

    public String getCustomerOrderListUrl() {
        return "customer_order_list";
    }

    public String getCustomersUrl() {
        return "customers";
    }

    public String getDeleteArticleUrl() {
        return "delete_article";
    }

    public String getDeleteAspirationsUrl() {
        return "delete_aspirations";
    }

    public String getDeleteCartGoodsUrl() {
        return "delete_cart_goods";
    }

    public String getDeleteCircleUrl() {
        return "delete_circle";
    }

    public String getDeleteCommentUrl() {
        return "delete_comment";
    }

    public String getDeleteDiscussUrl() {
        return "delete_discuss";
    }

    public String getDeleteFreightDepartmentUrl() {
        return "delete_freight_department";
    }

    public String getDeleteGoodsPicUrl() {
        return "delete_goods_pic";
    }

    public String getDeletePushRecordUrl() {
        return "delete_push_record";
    }

    public String getDeleteRequestUrl() {
        return "delete_request";
    }

    public String getDeleteSupplyPushUrl() {
        return "delete_supply_push";
    }

    public String getDeleteWishStdUrl() {
        return "delete_wish_std";
    }

    public String getDeliverAddressUrl() {
        return "deliver_address";
    }

    public String getDeliverOrderUrl() {
        return "deliver_order";
    }

    public String getDeliveryAddressListUrl() {
        return "delivery_address_list";
    }

    public String getDiscussDetailUrl() {
        return "discuss_detail";
    }

    public String getEditFreightDepartmentUrl() {
        return "edit_freight_department";
    }

    public String getEditGoodsUrl() {
        return "edit_goods";
    }

    public String getEditQuoteUrl() {
        return "edit_quote";
    }

    public String getEditShopUrl() {
        return "edit_shop";
    }

    public String getEditSubscriptionUrl() {
        return "edit_subscription";
    }

    public String getEditSupplyUrl() {
        return "edit_supply";
    }

    public String getEmailCodeUrl() {
        // Returns "email_code". "send_email_code" in getSendEmailCodeUrl is a different segment,
        // and so are the send, SMS, mobile and identify code paths further down.
        return "email_code";
    }

    public String getEmployeeClientDetailUrl() {
        return "employee_client_detail";
    }

    public String getEmployeeClientEditUrl() {
        return "employee_client_edit";
    }

    public String getEmployeeInfoUrl() {
        return "employee_info";
    }

    public String getEmployeeListUrl() {
        return "employee_list";
    }

    public String getEmployeesUrl() {
        return "employees";
    }

    public String getEndRequestUrl() {
        return "end_request";
    }

    public String getEnquiryGoodsUrl() {
        return "enquiry_goods";
    }

    public String getEnquiryListUrl() {
        return "enquiry_list";
    }

    public String getExhibitorListUrl() {
        return "exhibitor_list";
    }

    public String getFavNeedsUrl() {
        // Returns "fav_needs", which is not the same as "favorite_needs" in getFavoriteNeedsUrl.
        return "fav_needs";
    }

    public String getFavSupplierListUrl() {
        return "fav_supplier_list";
    }

    public String getFavoriteNeedsUrl() {
        return "favorite_needs";
    }

    public String getFavoriteUrl() {
        return "favorite";
    }

    public String getFinanceListUrl() {
        return "finance_list";
    }

    public String getFinanceSummaryUrl() {
        return "finance_summary";
    }

    public String getFinanceUpdateUrl() {
        return "finance_update";
    }

    public String getFinishRequestUrl() {
        return "finish_request";
    }

    public String getFinishedOrderDetailUrl() {
        // Returns "finished_order_detail". getFinishedOrderDetailsUrl, one letter longer, returns
        // "finished_order_details", a different segment.
        return "finished_order_detail";
    }

    public String getFinishedOrderDetailsUrl() {
        return "finished_order_details";
    }

    public String getFinishedOrderListUrl() {
        return "finished_order_list";
    }

    public String getFinishedOrderUrl() {
        return "finished_order";
    }

    public String getFlashGoodsDetailUrl() {
        return "flash_goods_detail";
    }

    public String getFlashGoodsStdUrl() {
        return "flash_goods_std";
    }

    public String getFlashSaleActivityUrl() {
        return "flash_sale_activity";
    }

    public String getFlashSaleGoodsUrl() {
        return "flash_sale_goods";
    }

    public String getFlashSaleInfoUrl() {
        return "flash_sale_info";
    }

    public String getFlashSaleSellerUrl() {
        return "flash_sale_seller";
    }

    public String getFlashSubmitUrl() {
        return "flash_submit";
    }

    public String getFollowCountUrl() {
        // Twin of followCountUrl, with the same "follow_count" segment.
        return "follow_count";
    }

    public String getFollowShopUrl() {
        return "follow_shop";
    }

    public String getFollowUrl() {
        return "follow";
    }

    public String getFollowUserUrl() {
        return "follow_user";
    }

    public String getForbidUrl() {
        return "forbid";
    }

    public String getFreightDepartmentListUrl() {
        return "freight_department_list";
    }

    public String getFriendDynamicListUrl() {
        return "friend_dynamic_list";
    }

    public String getGoodsCardUrl() {
        return "goods_card";
    }

    public String getGoodsDetailUrl() {
        return "goods_detail";
    }

    public String getGoodsInfoUrl() {
        return "goods_info";
    }

    public String getGoodsStdUrl() {
        return "goods_std";
    }

    public String getGroupEnquiryUrl() {
        return "group_enquiry";
    }

    public String getGroupInfoUrl() {
        return "group_info";
    }

    public String getGroupMembersUrl() {
        return "group_members";
    }

    public String getGroupRelationUrl() {
        return "group_relation";
    }

    public String getHomeDataUrl() {
        return "home_data";
    }

    public String getIdentifyCodeUrl() {
        return "identify_code";
    }

    public String getIdentifySubscriptionUrl() {
        return "identify_subscription";
    }

    public String getIdentityInfoUrl() {
        return "identity_info";
    }

    public String getImGoodsQuoteUrl() {
        return "im_goods_quote";
    }

    public String getImPurchaseListUrl() {
        return "im_purchase_list";
    }

    public String getImPurchasePushListUrl() {
        return "im_purchase_push_list";
    }

    public String getImSupplierClaimUrl() {
        return "im_supplier_claim";
    }

    public String getImSupplyListUrl() {
        return "im_supply_list";
    }

    public String getImSupplyPushListUrl() {
        return "im_supply_push_list";
    }

    public String getImTokenUrl() {
        return "im_token";
    }

    public String getInquiryDeleteUrl() {
        return "inquiry_delete";
    }

    public String getInquiryDetailUrl() {
        return "inquiry_detail";
    }

    public String getInquiryGoodsInfoUrl() {
        return "inquiry_goods_info";
    }

    public String getInquiryStockUrl() {
        return "inquiry_stock";
    }

    public String getIntroductionUrl() {
        return "introduction";
    }

    public String getInvitationCountUrl() {
        return "invitation_count";
    }

    public String getInvitationList() {
        // Returns the same "invitation_list" as getInvitationListUrl right below.
        return "invitation_list";
    }

    public String getInvitationListUrl() {
        return "invitation_list";
    }

    public String getInviteUrl() {
        return "invite";
    }

    public String getJoinArticleListUrl() {
        return "join_article_list";
    }

    public String getJoinCircleApi() {
        // Returns the same "join_circle" as getJoinCircleUrl.
        return "join_circle";
    }

    public String getJoinCircleUrl() {
        return "join_circle";
    }

    public String getJoinersUrl() {
        return "joiners";
    }

    public String getLikeArticleUrl() {
        return "like_article";
    }

    public String getLikeDiscussUrl() {
        return "like_discuss";
    }

    public String getLikeUrl() {
        return "like";
    }

    public String getLoginUrl() {
        return "login";
    }

    public String getMadRushListUrl() {
        return "mad_rush_list";
    }

    public String getMessageListUrl() {
        return "message_list";
    }

    public String getMessageNoticeUrl() {
        return "message_notice";
    }

    public String getMineContactsUrl() {
        return "mine_contacts";
    }

    public String getMineSubscribeUrl() {
        return "mine_subscribe";
    }

    public String getMobileCodeUrl() {
        return "mobile_code";
    }

    public String getMyCircleFansUrl() {
        return "my_circle_fans";
    }

    public String getMyCircleFavUrl() {
        return "my_circle_fav";
    }

    public String getMyCircleFollowersUrl() {
        return "my_circle_followers";
    }

    public String getMyCompaniesUrl() {
        return "my_companies";
    }

    public String getMySupplyListUrl() {
        return "my_supply_list";
    }

    public String getNeedListUrl() {
        return "need_list";
    }

    public String getNewOrderListUrl() {
        return "new_order_list";
    }

    public String getNewOrderUrl() {
        return "new_order";
    }

    public String getOfferListUrl() {
        return "offer_list";
    }

    public String getOldCustomerNeedsUrl() {
        return "old_customer_needs";
    }

    public String getOldCustomerSupplierListUrl() {
        return "old_customer_supplier_list";
    }

    public String getOrderDetailUrl() {
        return "order_detail";
    }

    public String getOrderGoodsUrl() {
        return "order_goods";
    }

    public String getOrderGroupUrl() {
        return "order_group";
    }

    public String getOrderListUrl() {
        return "order_list";
    }

    public String getOrderPayConfirmUrl() {
        // Returns "order_pay_confirm". It is separate from "pay_confirm" in getPayConfirmUrl.
        return "order_pay_confirm";
    }

    public String getOrderReviewUrl() {
        return "order_review";
    }

    public String getOrderUrl() {
        return "order";
    }

    public String getPayAssignUrl() {
        return "pay_assign";
    }

    public String getPayCodeUrl() {
        return "pay_code";
    }

    public String getPayConfirmUrl() {
        return "pay_confirm";
    }

    public String getPayLinkUrl() {
        return "pay_link";
    }

    public String getPayOrderUrl() {
        return "pay_order";
    }

    public String getPayProofDetailUrl() {
        return "pay_proof_detail";
    }

    public String getPayRecordListUrl() {
        return "pay_record_list";
    }

    public String getPayRejectUrl() {
        return "pay_reject";
    }

    public String getPayWaitOrderListUrl() {
        return "pay_wait_order_list";
    }

    public String getPayableAmountUrl() {
        return "payable_amount";
    }

    public String getPraiseUrl() {
        return "praise";
    }

    public String getPreOrderUrl() {
        return "pre_order";
    }

    public String getPrePurchaseUrl() {
        return "pre_purchase";
    }

    public String getPresaleOrderUrl() {
        return "presale_order";
    }

    public String getPrivateGoodsUrl() {
        return "private_goods";
    }

    public String getPrivateProductUrl() {
        return "private_product";
    }

    public String getProductListUrl() {
        return "product_list";
    }

    public String getProductQuoteListUrl() {
        return "product_quote_list";
    }

    public String getProductSearchUrl() {
        return "product_search";
    }

    public String getPublishAnnouncementUrl() {
        return "publish_announcement";
    }

    public String getPublishArticleUrl() {
        return "publish_article";
    }

    public String getPublishCircleUrl() {
        return "publish_circle";
    }

    public String getPublishPurchaseUrl() {
        return "publish_purchase";
    }

    public String getPublishQuoteUrl() {
        return "publish_quote";
    }

    public String getPublishReplyUrl() {
        return "publish_reply";
    }

    public String getPublishRequestUrl() {
        return "publish_request";
    }

    public String getPublishSupplyUrl() {
        return "publish_supply";
    }

    public String getPublishedNeedsUrl() {
        return "published_needs";
    }

    public String getPurchaseOrderListUrl() {
        return "purchase_order_list";
    }

    public String getPurchaserContactsUrl() {
        return "purchaser_contacts";
    }

    public String getPurchaserOrderDetailUrl() {
        return "purchaser_order_detail";
    }

    public String getPurchaserStarContactUrl() {
        return "purchaser_star_contact";
    }

    public String getPushPurchaseRequestUrl() {
        return "push_purchase_request";
    }

    public String getPushRecordUrl() {
        return "push_record";
    }

    public String getPushRequestUrl() {
        return "push_request";
    }

    public String getPushSupplyToImUrl() {
        return "push_supply_to_im";
    }

    public String getPushSupplyUrl() {
        return "push_supply";
    }

    public String getQuickCartGoodsUrl() {
        return "quick_cart_goods";
    }

    public String getQuickOrderGoodsUrl() {
        return "quick_order_goods";
    }

    public String getQuickOrderSkuUrl() {
        return "quick_order_sku";
    }

    public String getQuickStockSkuUrl() {
        return "quick_stock_sku";
    }

    public String getQuoteGoodsInfoUrl() {
        return "quote_goods_info";
    }

    public String getQuoteGoodsUrl() {
        return "quote_goods";
    }

    public String getQuoteStdListUrl() {
        return "quote_std_list";
    }

    public String getReceiptBillUrl() {
        return "receipt_bill";
    }

    public String getReceiveOrderUrl() {
        return "receive_order";
    }

    public String getRecommendSellerUrl() {
        return "recommend_seller";
    }

    public String getRecordShareUrl() {
        return "record_share";
    }

    public String getRegisterUrl() {
        return "register";
    }

    public String getRejectPayProofUrl() {
        // getRejectPayProofUrl, getRejectPayUrl and getRejectPaymentUrl return three different
        // segments: "reject_pay_proof", "reject_pay" and "reject_payment". getPayRejectUrl adds a
        // fourth, "pay_reject".
        return "reject_pay_proof";
    }

    public String getRejectPayUrl() {
        return "reject_pay";
    }

    public String getRejectPaymentUrl() {
        return "reject_payment";
    }

    public String getRemindFollowUrl() {
        return "remind_follow";
    }

    public String getRemoveInquiryUrl() {
        return "remove_inquiry";
    }

    public String getRemoveRecommendUrl() {
        return "remove_recommend";
    }

    public String getReplyDiscussUrl() {
        return "reply_discuss";
    }

    public String getReplyLikeUrl() {
        return "reply_like";
    }

    public String getReplyListUrl() {
        return "reply_list";
    }

    public String getReportArticleUrl() {
        return "report_article";
    }

    public String getReportDiscussUrl() {
        return "report_discuss";
    }

    public String getReportReplyUrl() {
        return "report_reply";
    }

    public String getReportedArticlesUrl() {
        return "reported_articles";
    }

    public String getReportedItemsUrl() {
        return "reported_items";
    }

    public String getRepublishRequestUrl() {
        return "republish_request";
    }

    public String getRequestContactsUrl() {
        return "request_contacts";
    }

    public String getRequestDetailUrl() {
        return "request_detail";
    }

    public String getRequestEditUrl() {
        return "request_edit";
    }

    public String getRequestUrl() {
        return "request";
    }

    public String getRequestVisibleUrl() {
        return "request_visible";
    }

    public String getResaveQuoteUrl() {
        return "resave_quote";
    }

    public String getReservationUrl() {
        // Returns "reservation", which is separate from "reserve" in getReserveUrl.
        return "reservation";
    }

    public String getReserveUrl() {
        return "reserve";
    }

    public String getResetPasswordUrl() {
        return "reset_password";
    }

    public String getResponseListUrl() {
        return "response_list";
    }

    public String getRestoreSpecUrl() {
        return "restore_spec";
    }

    public String getResumeSupplyUrl() {
        return "resume_supply";
    }

    public String getRetractProductUrl() {
        return "retract_product";
    }

    public String getRushBuyListUrl() {
        return "rush_buy_list";
    }

    public String getRushGoodsUrl() {
        return "rush_goods";
    }

    public String getSaveGoodsInfoUrl() {
        return "save_goods_info";
    }

    public String getSelectedQuoteUrl() {
        return "selected_quote";
    }

    public String getSellerBillDetailUrl() {
        return "seller_bill_detail";
    }

    public String getSellerBillHistoryUrl() {
        return "seller_bill_history";
    }

    public String getSellerDetailListUrl() {
        return "seller_detail_list";
    }

    public String getSellerDetailUrl() {
        return "seller_detail";
    }

    public String getSellerInfoFromPurchaseUrl() {
        return "seller_info_from_purchase";
    }

    public String getSellerInfoUrl() {
        return "seller_info";
    }

    public String getSellerListUrl() {
        return "seller_list";
    }

    public String getSellerTypeUrl() {
        return "seller_type";
    }

    public String getSendCodeUrl() {
        return "send_code";
    }

    public String getSendEmailCodeUrl() {
        return "send_email_code";
    }

    public String getServiceGroupInfoUrl() {
        return "service_group_info";
    }

    public String getServiceGroupUrl() {
        return "service_group";
    }

    public String getSetDefaultFreightDepartmentUrl() {
        return "set_default_freight_department";
    }

    public String getSetHotUrl() {
        return "set_hot";
    }

    public String getShareArticleUrl() {
        return "share_article";
    }

    public String getShareCardToContactUrl() {
        return "share_card_to_contact";
    }

    public String getShareImageUrl() {
        return "share_image";
    }

    public String getSharePicUrl() {
        return "share_pic";
    }

    public String getShippingInfoUrl() {
        return "shipping_info";
    }

    public String getShopDetailUrl() {
        return "shop_detail";
    }

    public String getShopDynamicListUrl() {
        return "shop_dynamic_list";
    }

    public String getShopHomeUrl() {
        return "shop_home";
    }

    public String getShopInfoUrl() {
        return "shop_info";
    }

    public String getShopProductListUrl() {
        return "shop_product_list";
    }

    public String getShopUserInfoUrl() {
        return "shop_user_info";
    }

    public String getShopVoiceListUrl() {
        return "shop_voice_list";
    }

    public String getSmsCodeUrl() {
        return "sms_code";
    }

    public String getSoonRushListUrl() {
        return "soon_rush_list";
    }

    public String getSpecialColumnUrl() {
        return "special_column";
    }

    public String getSpecialColumnsUrl() {
        return "special_columns";
    }

    public String getStaffApplyUrl() {
        return "staff_apply";
    }

    public String getStdUpdateUrl() {
        return "std_update";
    }

    public String getStockCartListUrl() {
        return "stock_cart_list";
    }

    public String getStockOrderListUrl() {
        return "stock_order_list";
    }

    public String getStopSaleUrl() {
        // Returns "stop_sale". getStopSellUrl returns "stop_sell" and getStopSupplyUrl returns
        // "stop_supply", all three separate segments.
        return "stop_sale";
    }

    public String getStopSellUrl() {
        return "stop_sell";
    }

    public String getStopSupplyUrl() {
        return "stop_supply";
    }

    public String getStsTokenUrl() {
        // Returns the same "sts_token" as stsTokenUrl near the end.
        return "sts_token";
    }

    public String getSubmitAgentOrderUrl() {
        return "submit_agent_order";
    }

    public String getSubmitBodyUrl() {
        return "submit_body";
    }

    public String getSubmitCommentUrl() {
        return "submit_comment";
    }

    public String getSubmitOrderUrl() {
        return "submit_order";
    }

    public String getSubmitPurchaseUrl() {
        return "submit_purchase";
    }

    public String getSubmitQuoteUrl() {
        return "submit_quote";
    }

    public String getSubmitReplyUrl() {
        return "submit_reply";
    }

    public String getSubmitStockOrderUrl() {
        return "submit_stock_order";
    }

    public String getSubmitUrl() {
        return "submit";
    }

    public String getSubscribedCategoriesUrl() {
        return "subscribed_categories";
    }

    public String getSupplierClientDetailUrl() {
        return "supplier_client_detail";
    }

    public String getSupplierClientEditUrl() {
        return "supplier_client_edit";
    }

    public String getSupplierMessageListUrl() {
        return "supplier_message_list";
    }

    public String getSupplierOrderDetailUrl() {
        return "supplier_order_detail";
    }

    public String getSupplierStarContactUrl() {
        return "supplier_star_contact";
    }

    public String getSuppliersUrl() {
        return "suppliers";
    }

    public String getSupplyContactsUrl() {
        return "supply_contacts";
    }

    public String getSupplyDetailUrl() {
        return "supply_detail";
    }

    public String getSupplyInfoUrl() {
        return "supply_info";
    }

    public String getSupplyListUrl() {
        return "supply_list";
    }

    public String getSupplyVisibleUrl() {
        return "supply_visible";
    }

    public String getSysCategoryListUrl() {
        return "sys_category_list";
    }

    public String getTakeBackGoodsUrl() {
        return "take_back_goods";
    }

    public String getUnfinishedOrderListUrl() {
        return "unfinished_order_list";
    }

    public String getUnfinishedOrderUrl() {
        return "unfinished_order";
    }

    public String getUnreadCountUrl() {
        return "unread_count";
    }

    public String getUnviewArticleUrl() {
        return "unview_article";
    }

    public String getUpdateAddressUrl() {
        return "update_address";
    }

    public String getUpdateEmailUrl() {
        return "update_email";
    }

    public String getUpdateIntroductionUrl() {
        return "update_introduction";
    }

    public String getUpdateMaxAspirationsIdUrl() {
        return "update_max_aspirations_id";
    }

    public String getUpdateOrderStatusUrl() {
        return "update_order_status";
    }

    public String getUpdatePhoneUrl() {
        return "update_phone";
    }

    public String getUpdateRequestUrl() {
        return "update_request";
    }

    public String getUpdateWishListUrl() {
        return "update_wish_list";
    }

    public String getUploadVoucherUrl() {
        return "upload_voucher";
    }

    public String getUploadImageUrl() {
        return "upload_image";
    }

    public String getUserAuthUrl() {
        return "user_auth";
    }

    public String getUserInfoUrl() {
        return "user_info";
    }

    public String getVersionNoticeUrl() {
        return "version_notice";
    }

    public String getVideoPlayInfoUrl() {
        // Returns the same "video_play_info" as videoPlayInfoUrl.
        return "video_play_info";
    }

    public String getVisibleContactsUrl() {
        return "visible_contacts";
    }

    public String getWishAddStockUrl() {
        return "wish_add_stock";
    }

    public String getWishGoodsUrl() {
        return "wish_goods";
    }

    public String getWishListEditUrl() {
        return "wish_list_edit";
    }

    public String getWishListUrl() {
        return "wish_list";
    }

    public String getWishStdOperateUrl() {
        return "wish_std_operate";
    }

    public String getWishStdQuoteUrl() {
        return "wish_std_quote";
    }

    public String getWishStockDetailUrl() {
        return "wish_stock_detail";
    }

    public String getWriteOffUrl() {
        return "write_off";
    }

    public String goodsDetailUrl() {
        // Returns the same "goods_detail" as getGoodsDetailUrl.
        return "goods_detail";
    }

    public String goodsOrderInfoUrl() {
        return "goods_order_info";
    }

    public String modifyPasswordUrl() {
        return "modify_password";
    }

    public String myPurchaseRequestsUrl() {
        return "my_purchase_requests";
    }

    public String openShopUrl() {
        return "open_shop";
    }

    public String publishProductUrl() {
        return "publish_product";
    }

    public String quoteGoodsDetailUrl() {
        return "quote_goods_detail";
    }

    public String searchNeedsUrl() {
        return "search_needs";
    }

    public String searchSupplyUrl() {
        return "search_supply";
    }

    public String sellerCategoryUrl() {
        return "seller_category";
    }

    public String sellerDetailUrl() {
        // Returns the same "seller_detail" as getSellerDetailUrl.
        return "seller_detail";
    }

    public String setDefaultAddressUrl() {
        return "set_default_address";
    }

    public String stockGoodsInfoUrl() {
        return "stock_goods_info";
    }

    public String stsTokenUrl() {
        // Returns the same "sts_token" as getStsTokenUrl.
        return "sts_token";
    }

    public String supplyDetailUrl() {
        // Returns the same "supply_detail" as getSupplyDetailUrl.
        return "supply_detail";
    }

    public String supplyListUrl() {
        // Returns the same "supply_list" as getSupplyListUrl.
        return "supply_list";
    }

    public String updateSupplyApi() {
        // The only getter for "update_supply". It uses the Api suffix, like cancelSupplyApi and
        // deleteSupplyApi.
        return "update_supply";
    }

    public String videoPlayInfoUrl() {
        // Returns the same "video_play_info" as getVideoPlayInfoUrl.
        return "video_play_info";
    }

    public String getCollectArticleUrl() {
        // This getter and getSupplyEnquiryUrl stand outside the alphabetical order of the rest.
        // When checking whether a segment is already defined, search for the string rather than
        // looking by position.
        return "collect_article";
    }

    public String getSupplyEnquiryUrl() {
        // Returns "supply_enquiry". It is separate from "cart_enquiry" and "group_enquiry", whose
        // getters sit earlier in the list.
        return "supply_enquiry";
    }
    //endregion
}
