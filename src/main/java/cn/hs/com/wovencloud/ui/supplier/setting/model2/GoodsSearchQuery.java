/*
 * Bundles goods search parameters as strings: paging values, seller, goods number, name, barcode
 * and a start/end time range.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import com.app.framework.base.ApiResult;

public class GoodsSearchQuery extends ApiResult {
    public String pageindex;
    public String pagesize;
    public String seller_id;
    public String goods_no;
    public String goods_name;
    public String barcode;
    public String start_time;
    public String end_time;
}
