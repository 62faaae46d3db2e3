/*
 * A third-level category leaf, held in SecondCategory.child_cate_info. It has id, name and level
 * strings, but no child list, so the category tree ends at this type.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class ThirdCategory extends ApiResult {

    private String cate_name_3;
    private String level_no_3;
    private String label_sys_id_3;

    public String getLabel_sys_id_3() {
        return label_sys_id_3;
    }

    public void setLabel_sys_id_3(String label_sys_id_3) {
        this.label_sys_id_3 = label_sys_id_3;
    }

    public String getCate_name_3() {
        return cate_name_3;
    }

    public void setCate_name_3(String cate_name_3) {
        this.cate_name_3 = cate_name_3;
    }

    public String getLevel_no_3() {
        return level_no_3;
    }

    public void setLevel_no_3(String level_no_3) {
        this.level_no_3 = level_no_3;
    }

}
