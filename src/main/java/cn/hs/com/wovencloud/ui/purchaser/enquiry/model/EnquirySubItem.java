/*
 * Holds one sub-entry's ids, quantity, unit price and amount as plain fields with getters and
 * setters.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

public class EnquirySubItem extends ApiResult {

    /**
     * amount is stored, not computed. Price 2.5 and quantity 4 leave amount unchanged until
     * setAmount(10) is called.
     */
    private double amount;
    private String sub_id;
    private String goods_id;
    private String std_goods_id;
    private int goods_qty;
    /**
     * price and amount are doubles, so decimal money values may carry binary rounding error.
     */
    private double price;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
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

    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
