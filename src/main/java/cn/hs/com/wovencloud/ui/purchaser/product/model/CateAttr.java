/*
 * Holds an attribute's input type and its list of items, each carrying one category id string. It
 * extends ApiResult, so it can be stored where an ApiResult is expected. It has only getters and
 * setters and no logic.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class CateAttr extends ApiResult {

    private String input_type;
    private List<CateAttrItem> attr_item_list;

    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public List<CateAttrItem> getAttr_item_list() {
        return attr_item_list;
    }

    public void setAttr_item_list(List<CateAttrItem> attr_item_list) {
        this.attr_item_list = attr_item_list;
    }

    /**
     * Items are Serializable, so a list of them can travel in a Bundle or Intent extra.
     */
    public static class CateAttrItem implements Serializable {
        private String attr_item_cate_id;

        public String getAttr_item_cate_id() {
            return attr_item_cate_id;
        }

        public void setAttr_item_cate_id(String attr_item_cate_id) {
            this.attr_item_cate_id = attr_item_cate_id;
        }
    }
}
