/*
 * Holds a goods attribute's input type and its list of item values. It extends ApiResult, so it
 * can be stored where an ApiResult is expected. It has only getters and setters and no logic.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class GoodsAttr extends ApiResult {

    private String input_type;
    private List<GoodsAttrItem> attr_item_list;

    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public List<GoodsAttrItem> getAttr_item_list() {
        return attr_item_list;
    }

    public void setAttr_item_list(List<GoodsAttrItem> attr_item_list) {
        this.attr_item_list = attr_item_list;
    }

    /**
     * Items are Serializable and carry one value string each.
     */
    public static class GoodsAttrItem implements Serializable {

        private String goods_attr_item_value;

        public String getGoods_attr_item_value() {
            return goods_attr_item_value;
        }

        public void setGoods_attr_item_value(String goods_attr_item_value) {
            this.goods_attr_item_value = goods_attr_item_value;
        }
    }
}
