/*
 * Holds price, time, quantity, status and id fields of one line item as plain get/set properties,
 * with no validation and no derived values.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

public class EnquiryCartItem extends ApiResult {

    /**
     * Prices and times are kept as strings, so any arithmetic or comparison needs parsing by the
     * caller. A null means the value was never set.
     */
    private String price_time;
    private String price_new;
    private String order_price;
    private String update_price_time;
    private String order_time;
    /**
     * Counters are ints and read as 0 until set, so a zero quantity cannot be told apart from a
     * missing one.
     */
    private int cart_qty;
    private String quot_price;
    private String quot_price_time;
    /**
     * Stored as a bare int; this class defines no allowed values for it.
     */
    private int price_statu;
    private int order_number;
    /**
     * None of the quantity fields cart_qty, goods_qty_new and goods_qty is kept in step with the
     * others; each setter changes only its own field.
     */
    private int goods_qty_new;
    private String user_id;
    private String seller_id;
    private String customer_id;
    private String goods_id;
    private String std_goods_id;
    private String goods_sku_name;
    private int goods_qty;
    /**
     * price is independent of price_new, quot_price and order_price; no setter updates one from
     * another.
     */
    private String price;
    private String unit_id;
    private String unit_name;

    /**
     * Every accessor below reads or writes its field directly with no checks, so setters accept
     * null strings and negative numbers alike.
     */
    public String getPrice_time() {
        return price_time;
    }

    public void setPrice_time(String price_time) {
        this.price_time = price_time;
    }

    public String getPrice_new() {
        return price_new;
    }

    public void setPrice_new(String price_new) {
        this.price_new = price_new;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getUpdate_price_time() {
        return update_price_time;
    }

    public void setUpdate_price_time(String update_price_time) {
        this.update_price_time = update_price_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getCart_qty() {
        return cart_qty;
    }

    public void setCart_qty(int cart_qty) {
        this.cart_qty = cart_qty;
    }

    public String getQuot_price() {
        return quot_price;
    }

    public void setQuot_price(String quot_price) {
        this.quot_price = quot_price;
    }

    public String getQuot_price_time() {
        return quot_price_time;
    }

    public void setQuot_price_time(String quot_price_time) {
        this.quot_price_time = quot_price_time;
    }

    public int getPrice_statu() {
        return price_statu;
    }

    public void setPrice_statu(int price_statu) {
        this.price_statu = price_statu;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public int getGoods_qty_new() {
        return goods_qty_new;
    }

    public void setGoods_qty_new(int goods_qty_new) {
        this.goods_qty_new = goods_qty_new;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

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

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }
}
