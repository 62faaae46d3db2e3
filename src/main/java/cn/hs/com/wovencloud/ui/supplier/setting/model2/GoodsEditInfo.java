/*
 * Carries the editable data for one goods item as public fields. Identifiers and text are plain
 * strings. Beside them sit a string-keyed map of GoodsAttrInfo entries, JSON objects for standard
 * prices, two GoodsDetailPic lists, and string lists for custom attributes.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.app.framework.base.ApiResult;

public class GoodsEditInfo extends ApiResult {

    public String goods_no;
    public String goods_name;
    public String qty_per_case;
    public String unit_sku;
    public String goods_brand_id;
    public String unit_sixze;
    public String unit_sale;
    public String goods_barcode;
    public String goods_key_word;
    public String goods_detail_desc;
    public HashMap<String, GoodsAttrInfo> attr_sys_list;
    public ArrayList<JSONObject> goods_std_price_list;
    public ArrayList<GoodsDetailPic> goods_pic_list;
    public ArrayList<GoodsDetailPic> goods_detail_pic_list;
    public ArrayList<String> attr_custom_list;
    public ArrayList<String> std_cate_custom_info;
    public String cate_sys_alias_id;
    public String seller_id;
}
