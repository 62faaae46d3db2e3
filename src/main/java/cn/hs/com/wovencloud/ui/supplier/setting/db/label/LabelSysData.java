/*
 * Groups five lists of label records into one object; nothing here fills them, so each list stays
 * null until assigned.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.label;

import java.util.List;

import com.app.framework.base.ApiResult;

public class LabelSysData extends ApiResult {
    public List<LabelAliasAttr> label_sys_alias_attr; // 查询条件属性
    public List<LabelAliasStd> label_sys_alias_std; // 标准标签
    public List<LabelItem> label_sys; // 属性值
    public List<LabelItemAliasAttr> label_sys_item_alias_attr; // 查询条件
    public List<LabelItemAliasStd> label_sys_item_alias_std; // 商品标签(选中的)

}
