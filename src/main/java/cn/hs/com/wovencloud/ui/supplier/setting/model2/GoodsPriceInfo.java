/*
 * Holds five string values for one goods item (moq, goods_id, stock, price and std_goods_id)
 * behind private fields with plain getters and setters. Price, stock and moq stay strings here, so
 * a caller that compares or adds them has to parse them first.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import com.app.framework.base.ApiResult;

public class GoodsPriceInfo extends ApiResult {

    private String moq;
    private String goods_id;
    private String stock;
    private String price;
    private String std_goods_id;

    public String getMoq() {
        return moq;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }
}
