/*
 * Holds the goods_id returned after saving goods, in the same shape as GoodsAddResult.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import com.app.framework.base.ApiResult;

/**
 * 保存商品的结果
 */
public class GoodsIdResult extends ApiResult {

    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
