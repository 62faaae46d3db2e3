/*
 * Three-level tree: first-level categories hold child categories, and each child holds its own
 * units. Every level is a plain holder with paired getters and setters and no checks, so an absent
 * list stays null and callers must test it before iterating. Units hang off the child, not the
 * first level, so reaching a unit list takes a first-level entry and then one of its children.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 发布供应时的商品分类：一级分类及其子分类，子分类带可选单位
 */
public class ProductCategoryData extends ApiResult {

    /**
     * Top of the tree; null until set.
     */
    private List<CateInfo> cate_info;

    public List<CateInfo> getCate_info() {
        return cate_info;
    }

    public void setCate_info(List<CateInfo> cate_info) {
        this.cate_info = cate_info;
    }

    /**
     * 一级分类
     */
    public static class CateInfo extends ApiResult {

        /**
         * The same key name appears on the child level, so an id alone does not tell which level
         * it came from.
         */
        private String label_sys_id;
        private String label_name;
        /**
         * Children of this category; may be null or empty.
         */
        private List<LabelInfo> child_label_info;

        public String getLabel_sys_id() {
            return label_sys_id;
        }

        public void setLabel_sys_id(String label_sys_id) {
            this.label_sys_id = label_sys_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public List<LabelInfo> getChild_label_info() {
            return child_label_info;
        }

        public void setChild_label_info(List<LabelInfo> child_label_info) {
            this.child_label_info = child_label_info;
        }

        /**
         * 子分类（发布时选的分类）
         */
        public static class LabelInfo extends ApiResult {

            private String label_sys_id;
            private String label_name;
            /**
             * Units for this child only; two children of one category can carry different lists.
             */
            private List<UnitInfo> unit_info;

            public String getLabel_sys_id() {
                return label_sys_id;
            }

            public void setLabel_sys_id(String label_sys_id) {
                this.label_sys_id = label_sys_id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public List<UnitInfo> getUnit_info() {
                return unit_info;
            }

            public void setUnit_info(List<UnitInfo> unit_info) {
                this.unit_info = unit_info;
            }

            /**
             * 分类可选的单位
             */
            public static class UnitInfo extends ApiResult {

                /**
                 * Id and display name are kept side by side, both as strings.
                 */
                private String unit_id;
                private String unit_name;

                public String getUnit_id() {
                    return unit_id;
                }

                public void setUnit_id(String unit_id) {
                    this.unit_id = unit_id;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }
            }
        }
    }
}
