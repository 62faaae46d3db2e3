/*
 * Plain label record with public fields; tag starts false, and money, count and label_name start
 * as empty strings, not null.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.label;

import com.app.framework.base.ApiResult;

public class LabelItem extends ApiResult {
    public long label_type;
    public long label_id; //对应标签properties_sys id
    public String label_sys_name;//商品属性(标签)
    public String size;//标签(规格)
    public String color;//属性(颜色)
    public Boolean tag = false;
    public String money = "";//价格
    public String count = "";//库存
    public String label_name = "";
}
