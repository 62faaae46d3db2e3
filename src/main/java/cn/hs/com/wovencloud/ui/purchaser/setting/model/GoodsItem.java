/*
 * Describes one goods entry by goods id, SKU id and quantity. It is Serializable with no declared
 * serialVersionUID, so changing its fields changes the UID the runtime derives.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import java.io.Serializable;

public class GoodsItem implements Serializable{
    private String goods_id;//商品ID
    /**
     * goods_qty is an int that defaults to 0, and the setter accepts any value, including
     * negatives.
     */
    private int goods_qty;//商品数量
    private String std_goods_id;//SKU ID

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
}
