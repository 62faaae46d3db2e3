/*
 * Carries one spec line of a quote as text fields: the goods and SKU ids, the price, the offered
 * quantity and the unit's id and name. It has no validation, so price and offer_qty must be
 * checked to hold numbers before they are submitted.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 提交报价的一个规格，数字也以字符串提交
 */
public class QuoteSpec extends ApiResult {

    private String goods_id;
    /**
     * std_goods_id picks the SKU under goods_id; this class does not check that the two belong
     * together.
     */
    private String std_goods_id;
    private String price;
    private String offer_qty;
    private String unit_id;
    private String unit_name;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOffer_qty() {
        return offer_qty;
    }

    public void setOffer_qty(String offer_qty) {
        this.offer_qty = offer_qty;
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
}
