/*
 * Holds one goods entry inside a promotional activity: the seller, goods, activity, period and
 * customer ids, display fields, the regular and promotional prices, and three stock figures. Every
 * method is a plain getter or setter over one private field, so no state is shared and setters may
 * run in any order. Only the two prices are BigDecimal; stock, counts, flags and the start time
 * are kept as Strings, so callers must parse them before any arithmetic or comparison.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.math.BigDecimal;

/**
 * Extends ApiResult, so an instance carries whatever ApiResult defines besides the activity goods
 * fields below.
 */
public class ActivityGoods extends ApiResult {

    /**
     * 卖家用户id（用户id）
     */
    private String seller_id;
    /**
     * 商品标准id
     */
    private String goods_id;
    /**
     * 活动ID（可来自其他api）
     */
    private String activity_id;
    /**
     * 商品集合ID（可来自其他api）
     */
    private String period_id;
    /**
     * 会员id
     */
    private String customer_id;
    /**
     * 活动商品是否进行中，1进行中，0暂停
     */
    private String is_doing;
    /**
     * 是否删除，1删除，0未删除
     */
    private String is_delete;
    /**
     * 商品单位名称
     */
    private String unit_name;
    /**
     * 活动时间
     */
    private String start_time;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品图片地址
     */
    private String image_url;
    /**
     * 商品原价格（未参加活动的价格）
     */
    private BigDecimal price_sale;
    /**
     * 商品活动后的价格
     */
    private BigDecimal price_prom;
    /**
     * 库存
     */
    private String stock;
    /**
     * 不可用库存
     */
    private String noavailable_stock;
    /**
     * 可用库存
     */
    private String available_stock;
    /**
     * 关注数
     */
    private String follow_count;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Returns the raw String; per the field comment "1" means in progress and "0" paused, but no
     * other value is rejected, so compare against the string literals, not ints.
     */
    public String getIs_doing() {
        return is_doing;
    }

    public void setIs_doing(String is_doing) {
        this.is_doing = is_doing;
    }

    /**
     * Same convention as is_doing: "1" deleted, "0" not deleted, stored and returned unchecked.
     */
    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * The activity time is a plain String with no format enforced or parsed here.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * The follow count is a String, so it must be parsed before it can be incremented or sorted
     * numerically.
     */
    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    /**
     * The three stock figures are stored independently; nothing here keeps available plus
     * unavailable stock equal to stock, so each setter must be given consistent values.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getNoavailable_stock() {
        return noavailable_stock;
    }

    public void setNoavailable_stock(String noavailable_stock) {
        this.noavailable_stock = noavailable_stock;
    }

    public String getAvailable_stock() {
        return available_stock;
    }

    public void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    /**
     * Null until setPrice_prom runs. When comparing with price_sale use compareTo, since
     * BigDecimal.equals also compares scale, so 9.9 and 9.90 are not equal.
     */
    public BigDecimal getPrice_prom() {
        return price_prom;
    }

    public void setPrice_prom(BigDecimal price_prom) {
        this.price_prom = price_prom;
    }

    public BigDecimal getPrice_sale() {
        return price_sale;
    }

    public void setPrice_sale(BigDecimal price_sale) {
        this.price_sale = price_sale;
    }
}
