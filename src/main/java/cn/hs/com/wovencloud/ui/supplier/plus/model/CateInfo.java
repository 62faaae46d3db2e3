/*
 * Holds one category with its id, name and level number, all kept as strings, plus a list of
 * ChildCate entries; it adds only plain accessors on top of ApiResult.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class CateInfo extends ApiResult {
    private String label_sys_id_2;
    private String cate_name_2;
    private String level_no_2;
    /**
     * Stays null until set; the getter returns the held list itself, not a copy.
     */
    private List<ChildCate> child_cate_info;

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

    public List<ChildCate> getChild_cate_info() {
        return child_cate_info;
    }

    public void setChild_cate_info(List<ChildCate> child_cate_info) {
        this.child_cate_info = child_cate_info;
    }

    /**
     * Child entry with the same three string values as the parent, under camelCase names instead
     * of the parent's underscored, _2-suffixed ones; unlike the parent it does not extend
     * ApiResult.
     */
    public static class ChildCate {
        private String sysId;
        private String cateName;
        private String levelNo;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getLevelNo() {
            return levelNo;
        }

        public void setLevelNo(String levelNo) {
            this.levelNo = levelNo;
        }
    }
}
