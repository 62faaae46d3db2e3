/*
 * Describes one flash-sale item together with its activity's id, name and time window, flattened
 * into a single object rather than nested. Quantities use BigDecimal while prices, ids and times
 * stay text, so stock arithmetic works directly but price arithmetic needs parsing first.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.math.BigDecimal;

/**
 * 限时抢购商品
 */
public class FlashSaleItem extends ApiResult {
    private String customer_id;
    private String start_time;
    private String end_time;
    /**
     * Prices are Strings even though the quantities below are BigDecimal; keep that split in mind
     * when comparing price_prom with price_sale.
     */
    private String price_prom;
    private String price_sale;
    private String activity_id;
    private String activity_name;
    private String seller_id;
    private String goods_id;
    private String image_url;
    /**
     * stock, noavailable_stock and goods_qty are BigDecimal, so differences between them are exact
     * with no rounding: 100 minus 30 gives 70. Each may be null, and BigDecimal.subtract throws
     * NullPointerException on a null argument.
     */
    private BigDecimal stock;
    private BigDecimal noavailable_stock;
    private BigDecimal goods_qty;
    /**
     * state is free text, and now_time travels with the item, so a client can compare now_time
     * against start_time and end_time without relying on the device clock.
     */
    private String state;
    private String now_time;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPrice_prom() {
        return price_prom;
    }

    public void setPrice_prom(String price_prom) {
        this.price_prom = price_prom;
    }

    public String getPrice_sale() {
        return price_sale;
    }

    public void setPrice_sale(String price_sale) {
        this.price_sale = price_sale;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }

    public BigDecimal getNoavailable_stock() {
        return noavailable_stock;
    }

    public void setNoavailable_stock(BigDecimal noavailable_stock) {
        this.noavailable_stock = noavailable_stock;
    }

    public BigDecimal getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(BigDecimal goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }
}
