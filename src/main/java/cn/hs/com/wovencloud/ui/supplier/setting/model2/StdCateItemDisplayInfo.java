/*
 * Holds display fields for one standard category item as strings, the same set StdCateItemInfo
 * declares.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import com.app.framework.base.ApiResult;

public class StdCateItemDisplayInfo extends ApiResult {
    public String std_cate_item_id;
    public String std_alias_name;
    public String dis_price;
    public String std_item_alias_name;
    public String show_type;
}
