/*
 * Holds one seller's profile for an exhibition as ten text fields covering identity, event,
 * display, contact, category, address and introduction. Each getter returns exactly what its
 * setter stored, with no trimming, checking or defaults, and every field reads null until set.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 描述:卖家信息
 */
public class SellerInfo extends ApiResult {

    /**
     * Kept as text, so IDs compare with equals, not numerically.
     */
    private String id;//卖家ID
    /**
     * The period is text as well; no ordering or number parsing is done.
     */
    private String activity_periods;//展会期次
    private String activity_name;//展会名称
    private String seller_name;//卖家名称
    private String logo;//logo
    private String booth;//展位号
    /**
     * Only the contact's ID is stored; no name or other contact detail is part of this class.
     */
    private String contacts_user_id;//联系人ID
    private String business_cate;//经营类目
    private String address;//卖家地址
    /**
     * Free text of any length; nothing here limits or checks it.
     */
    private String introduction;//卖家介绍

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_periods() {
        return activity_periods;
    }

    public void setActivity_periods(String activity_periods) {
        this.activity_periods = activity_periods;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public String getContacts_user_id() {
        return contacts_user_id;
    }

    public void setContacts_user_id(String contacts_user_id) {
        this.contacts_user_id = contacts_user_id;
    }

    public String getBusiness_cate() {
        return business_cate;
    }

    public void setBusiness_cate(String business_cate) {
        this.business_cate = business_cate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
