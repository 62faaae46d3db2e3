/*
 * Serializable holder of one standard goods id, kept as a string and null until set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import java.io.Serializable;

public class StdGoodsRef implements Serializable {
    private String std_goods_id;

    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }
}
