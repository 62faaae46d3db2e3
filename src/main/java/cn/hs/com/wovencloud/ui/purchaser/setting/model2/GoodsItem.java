/*
 * Plain Serializable bean carrying a standard goods id, an int quantity and a String price, each
 * with a pass-through getter and setter.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import java.io.Serializable;

public class GoodsItem implements Serializable {
   private String std_goods_id;
   /**
    * goods_qty defaults to 0 and accepts negative values, because no range is enforced.
    */
   private int goods_qty;
   private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
