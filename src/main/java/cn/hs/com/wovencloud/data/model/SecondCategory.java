/*
 * A second-level category node: its id, name and level strings, plus a list of ThirdCategory
 * children. The _2 suffixes on its fields match the _3 suffixes used in ThirdCategory.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class SecondCategory extends ApiResult {

    private String label_sys_id_2;
    private String cate_name_2;
    private String level_no_2;
    /**
     * Null until set; the getter returns this same list, so changes made to it change this node's
     * children.
     */
    private List<ThirdCategory> child_cate_info;

    public String getLabel_sys_id_2() {
        return label_sys_id_2;
    }

    public void setLabel_sys_id_2(String label_sys_id_2) {
        this.label_sys_id_2 = label_sys_id_2;
    }

    public String getCate_name_2() {
        return cate_name_2;
    }

    public void setCate_name_2(String cate_name_2) {
        this.cate_name_2 = cate_name_2;
    }

    public String getLevel_no_2() {
        return level_no_2;
    }

    public void setLevel_no_2(String level_no_2) {
        this.level_no_2 = level_no_2;
    }

    public List<ThirdCategory> getChild_cate_info() {
        return child_cate_info;
    }

    public void setChild_cate_info(List<ThirdCategory> child_cate_info) {
        this.child_cate_info = child_cate_info;
    }

}
