package cn.hs.com.wovencloud.ui.supplier.setting.db.label;

import com.app.framework.base.ApiResult;

/**
 * Same rule fields as LabelAliasAttr, but without a name, for standard labels.
 */
public class LabelAliasStd extends ApiResult {
    public long label_sys_id;//对应标签properties_sys id
    public long label_type;//标签（属性)类型
    public long cate_sys_alias_id;//所属行业id
    public long is_required;//是否必填
    public long input_type;//输入类型 1 输入 2选择
    public long show_type;//显示类型 1属性 2下拉选项
    public long label_id;
    public long is_visible; //是否可见
    public long is_search_field;
}
