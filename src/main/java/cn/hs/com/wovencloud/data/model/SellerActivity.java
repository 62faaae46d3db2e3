/*
 * Holds one seller activity entry: an id, the activity name and periods, the seller name, a
 * business category, a logo and a contact user id. Every field is a plain string with a matching
 * getter and setter and no validation, so each stays null until it is set.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 卖家活动
 */
public class SellerActivity extends ApiResult {
    private String id;
    private String activity_name;
    /**
     * The periods are kept as one unparsed string; any splitting or date reading is left to the
     * code that uses this object.
     */
    private String activity_periods;
    private String seller_name;
    private String business_cate;
    private String logo;
    /**
     * A user id stored separately from the activity id; nothing in this class ties the two
     * together.
     */
    private String contacts_user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_periods() {
        return activity_periods;
    }

    public void setActivity_periods(String activity_periods) {
        this.activity_periods = activity_periods;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getBusiness_cate() {
        return business_cate;
    }

    public void setBusiness_cate(String business_cate) {
        this.business_cate = business_cate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContacts_user_id() {
        return contacts_user_id;
    }

    public void setContacts_user_id(String contacts_user_id) {
        this.contacts_user_id = contacts_user_id;
    }
}
