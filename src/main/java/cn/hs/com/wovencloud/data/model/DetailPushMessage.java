/*
 * Flat payload for a push message: eight identifier strings, a numeric user-type value and a sound
 * string, held on an ApiResult subtype. Each accessor reads or writes one field directly, with no
 * validation or derived values, so any of the fields may be left null.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class DetailPushMessage extends ApiResult {

    /**
     * The identifier fields are Strings compared as text, and none is parsed or checked for format
     * here.
     */
    private String activity_id;
    private String period_id;
    private String customer_id;
    private String request_id;
    private String goods_id;
    private String view_id;
    private String seller_id;
    private String supply_id;
    /**
     * The field name starts with a capital letter while its accessors are getMessageUserType and
     * setMessageUserType; as an int, it reads 0 until set.
     */
    private int MessageUserType;
    private String sound;
    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public int getMessageUserType() {
        return MessageUserType;
    }

    public void setMessageUserType(int messageUserType) {
        // The parameter differs from the field only in case, so this assignment reaches the field
        // without a this prefix.
        MessageUserType = messageUserType;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
