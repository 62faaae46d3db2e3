package cn.hs.com.wovencloud.ui.supplier.setting.db.label;

import com.app.framework.base.ApiResult;

/**
 * One value of a query-condition attribute. tag, money and count default to false or empty strings
 * so the UI can read them before they are set.
 */
public class LabelItemAliasAttr extends ApiResult {
    public long label_sys_id;//对应标签properties_sys id
    public String name;
    public String value;
    public String hint;
    public long cate_sys_alias_id;//所属行业id
    public long label_sys_item_id;//对应值id
    public long label_item_id;//值关联id
    public long is_default;//是否默认
    public long input_type;//输入类型 1 输入 2选择
    public long label_item_index;//显示排序号
    public long key_label_sys_id;

    public Boolean tag = false;
    public String money = "";//价格
    public String count = "";//库存
}
