/*
 * Holds one price update: a standard goods id, a BigDecimal price and an int quantity, all fixed
 * at construction.
 */
package cn.hs.com.wovencloud.data.request;

import com.app.framework.base.ApiResult;

import java.math.BigDecimal;

/**
 * 更新报价信息
 */

public class GoodsPriceItem extends ApiResult {
    private String std_goods_id;
    private BigDecimal price;
    private int goods_qty;

    /**
     * The goods_id argument is stored under the std_goods_id field.
     */
    public GoodsPriceItem(String goods_id, BigDecimal price, int goods_qty) {
        this.std_goods_id = goods_id;
        this.price = price;
        this.goods_qty = goods_qty;
    }
}
