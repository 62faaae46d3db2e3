/*
 * Describes one specification row of a quoted product: its ids and name, the old and new price
 * with the time of the price change, a price status code, and two quantities. Prices stay as
 * Strings, so any arithmetic must parse them and handle null. The int fields default to 0 until
 * set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 报价规格（加入进货单的一行）
 */
public class CartItem extends ApiResult {
    private String std_goods_id;
    private String goods_sku_name;
    private String price;
    /**
     * A second price kept beside price; this class never compares the two or decides which one
     * applies.
     */
    private String price_new;
    private String update_price_time;
    /**
     * The name is kept as spelled; renaming it changes the property name every reader of this
     * class sees.
     */
    private int price_statu;
    /**
     * Two separate counts that this class never checks against each other, so cart_qty may exceed
     * goods_qty unless a caller checks it.
     */
    private int cart_qty;
    private int goods_qty;

    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }

    public String getGoods_sku_name() {
        return goods_sku_name;
    }

    public void setGoods_sku_name(String goods_sku_name) {
        this.goods_sku_name = goods_sku_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_new() {
        return price_new;
    }

    public void setPrice_new(String price_new) {
        this.price_new = price_new;
    }

    public String getUpdate_price_time() {
        return update_price_time;
    }

    public void setUpdate_price_time(String update_price_time) {
        this.update_price_time = update_price_time;
    }

    public int getPrice_statu() {
        return price_statu;
    }

    public void setPrice_statu(int price_statu) {
        this.price_statu = price_statu;
    }

    public int getCart_qty() {
        return cart_qty;
    }

    public void setCart_qty(int cart_qty) {
        this.cart_qty = cart_qty;
    }

    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }
}
