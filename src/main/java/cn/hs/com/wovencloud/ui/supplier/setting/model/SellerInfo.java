/*
 * Holds a seller's profile as returned by an API call: ids, names, shop data, two separate logo
 * URLs and three counters. It is a plain holder with no logic. The int fields read 0 until set,
 * and the String fields read null.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 获取卖家资料信息（适用于供应商）
 */
public class SellerInfo extends ApiResult {

    private String seller_id;
    private String seller_name;
    private String seller_logo_url;
    private String user_id;
    private String user_name;
    /**
     * An int flag here; compare this with is_shop_close, which is a String.
     */
    private int is_old;
    /**
     * goods_count, request_count and porder_count are ints, so unlike the String counters in
     * MessageItem they need no parsing.
     */
    private int goods_count;
    private int request_count;
    private int porder_count;
    private String shop_name;
    /**
     * A separate field from seller_logo_url; each has its own accessor.
     */
    private String use_logo_url;
    /**
     * A String, so any check on it must compare text rather than a boolean or an int.
     */
    private String is_shop_close;

    public String getIs_shop_close() {
        return is_shop_close;
    }

    public void setIs_shop_close(String is_shop_close) {
        this.is_shop_close = is_shop_close;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSeller_logo_url() {
        return seller_logo_url;
    }

    public void setSeller_logo_url(String seller_logo_url) {
        this.seller_logo_url = seller_logo_url;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public String getUse_logo_url() {
        return use_logo_url;
    }

    public void setUse_logo_url(String use_logo_url) {
        this.use_logo_url = use_logo_url;
    }

    public int getIs_old() {
        return is_old;
    }

    public void setIs_old(int is_old) {
        this.is_old = is_old;
    }

    public int getRequest_count() {
        return request_count;
    }

    public void setRequest_count(int request_count) {
        this.request_count = request_count;
    }

    public int getPorder_count() {
        return porder_count;
    }

    public void setPorder_count(int porder_count) {
        this.porder_count = porder_count;
    }

}
