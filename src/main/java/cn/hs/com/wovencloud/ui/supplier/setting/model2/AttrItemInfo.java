/*
 * Holds one string field, attr_item_cate_id, as an ApiResult subtype.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import com.app.framework.base.ApiResult;

public class AttrItemInfo extends ApiResult {
    public String attr_item_cate_id;
}
