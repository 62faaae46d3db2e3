/*
 * Holds a goods offer on top of ApiResult: goods id, standard goods id, offered quantity and
 * price.
 */
package cn.hs.com.wovencloud.ui.im.dialog.goods;

import com.app.framework.base.ApiResult;

public class GoodsOffer extends ApiResult {

    private String goods_id;
    private String std_goods_id;
    /**
     * Quantity and price are Strings and carry whatever text was set; a caller doing arithmetic
     * must parse them and handle null.
     */
    private String offer_qty;
    private String price;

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

    public String getOffer_qty() {
        return offer_qty;
    }

    public void setOffer_qty(String offer_qty) {
        this.offer_qty = offer_qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
