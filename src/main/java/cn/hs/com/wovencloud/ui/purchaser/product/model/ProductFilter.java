/*
 * Carries filter choices: attribute results keyed by string, minimum and maximum price as strings,
 * and a category type. The fields are public and also have getters and setters, so callers may use
 * either.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.model;

import com.app.framework.base.ApiResult;

import java.util.HashMap;

public class ProductFilter extends ApiResult {

    /**
     * Values are typed as ApiResult, the base of CateAttr and GoodsAttr, so either kind can be
     * stored under a key.
     */
    public HashMap<String,ApiResult> attr_list;
    public String minPrice;
    public String maxPrice;
    public String goodsCateType;

    public HashMap<String, ApiResult> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(HashMap<String, ApiResult> attr_list) {
        this.attr_list = attr_list;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getGoodsCateType() {
        return goodsCateType;
    }

    public void setGoodsCateType(String goodsCateType) {
        this.goodsCateType = goodsCateType;
    }
}
