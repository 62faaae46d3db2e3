/*
 * Wraps a list of CartQuote entries, std_goods_info, in an ApiResult subclass; the accessors store
 * and return the same list reference.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * SKU信息列表结果
 */

public class StdGoodsInfoResult extends ApiResult {
    List<CartQuote> std_goods_info;

    public List<CartQuote> getStd_goods_info() {
        return std_goods_info;
    }

    public void setStd_goods_info(List<CartQuote> std_goods_info) {
        this.std_goods_info = std_goods_info;
    }
}
