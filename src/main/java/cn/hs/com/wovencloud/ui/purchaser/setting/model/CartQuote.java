/*
 * Holds one cart line's quote data as a plain bean on top of ApiResult. Each private field has a
 * matching getter and setter that store and return the value unchanged, with no validation,
 * conversion or derived values. Prices, quantities, identifiers and times are mostly kept as
 * String, so callers must parse them before doing arithmetic or comparisons. Only quot_price
 * (double) and price_statu (int) are numeric.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

public class CartQuote extends ApiResult {

    /**
     * These identifier and descriptive fields stay null until their setters run, and nothing here
     * checks that they are set or non-empty.
     */
    private String customer_id;
    private String goods_id;
    private String std_goods_id;
    private String goods_sku_name;
    /**
     * price is a String while quot_price below is a double, so comparing the two means parsing
     * price first; for example, "12.50" must become 12.5 before it can match a quot_price of 12.5.
     */
    private String price;
    private String unit_id;
    private String unit_name;
    private String cart_uuid;
    private String goods_qty;
    private String price_time;

    /**
     * price_new and update_price_time are declared below these accessors; Java resolves field
     * references anywhere in the class body, so the ordering has no effect.
     */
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

    private String price_new;

    private String update_price_time;

    /**
     * A primitive double defaults to 0.0, so an instance whose quot_price was never set reads the
     * same as a quote of zero.
     */
    private double quot_price;

    public String getQuot_price_time() {
        return quot_price_time;
    }

    public void setQuot_price_time(String quot_price_time) {
        this.quot_price_time = quot_price_time;
    }

    private String quot_price_time;

    /**
     * These are Strings too, so a quantity such as "3" has to be parsed with Integer.parseInt or
     * similar, which throws on null or non-numeric text.
     */
    private String order_price;
    private String order_number;
    private String order_time;
    private String cart_qty;

    public int getPrice_statu() {
        return price_statu;
    }

    public void setPrice_statu(int price_statu) {
        this.price_statu = price_statu;
    }

    /**
     * An int that is 0 when never set; the class attaches no meaning to particular values, so
     * callers decide how each number is read.
     */
    private int price_statu;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getCart_uuid() {
        return cart_uuid;
    }

    public void setCart_uuid(String cart_uuid) {
        this.cart_uuid = cart_uuid;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getPrice_time() {
        return price_time;
    }

    public void setPrice_time(String price_time) {
        this.price_time = price_time;
    }

    public double getQuot_price() {
        return quot_price;
    }

    public void setQuot_price(double quot_price) {
        this.quot_price = quot_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getCart_qty() {
        return cart_qty;
    }

    public void setCart_qty(String cart_qty) {
        this.cart_qty = cart_qty;
    }
}
