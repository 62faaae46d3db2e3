/*
 * Groups a list of AttrItemInfo entries with a string value and an input_type string.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import java.util.List;

import com.app.framework.base.ApiResult;

public class GoodsAttrInfo extends ApiResult {
    public List<AttrItemInfo> attr_item_info;
    public String goods_attr_item_value;
    public String input_type;
}
