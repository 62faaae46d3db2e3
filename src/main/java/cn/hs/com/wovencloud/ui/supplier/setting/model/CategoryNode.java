/*
 * Holds a three-level category tree read from an API result. The root holds a list of SubCategory,
 * and each SubCategory holds a list of LeafCategory. All three levels carry the same three string
 * fields; only the leaf has no child_info. Every level extends ApiResult and has plain accessors
 * with no validation. Lists are stored and returned as the same reference, so they are null until
 * set.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 根节点
 */
public class CategoryNode extends ApiResult {

    /**
     * Kept as a String here, while LabelInfo keeps a field of the same name as an int, so moving
     * values between the two needs a conversion.
     */
    private String label_sys_id;
    private String cate_sys_name_alias;
    /**
     * Also a String here, whereas LabelInfo uses a long.
     */
    private String serial_no;
    /**
     * The second level of the tree; its elements hold the third level in their own child_info.
     */
    private List<SubCategory> child_info;

    public String getLabel_sys_id() {
        return label_sys_id;
    }

    public void setLabel_sys_id(String label_sys_id) {
        this.label_sys_id = label_sys_id;
    }

    public String getCate_sys_name_alias() {
        return cate_sys_name_alias;
    }

    public void setCate_sys_name_alias(String cate_sys_name_alias) {
        this.cate_sys_name_alias = cate_sys_name_alias;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this node.
     */
    public List<SubCategory> getChild_info() {
        return child_info;
    }

    public void setChild_info(List<SubCategory> child_info) {
        this.child_info = child_info;
    }


    /**
     * 子节点
     */
    public static class SubCategory extends ApiResult {

        /**
         * Carries the same fields as the root, so code that walks the tree can read each level the
         * same way.
         */
        private String label_sys_id;
        private String cate_sys_name_alias;
        private String serial_no;
        /**
         * The third level; LeafCategory has no child_info, so the tree never goes deeper than
         * three levels.
         */
        private List<LeafCategory> child_info;

        public String getLabel_sys_id() {
            return label_sys_id;
        }

        public void setLabel_sys_id(String label_sys_id) {
            this.label_sys_id = label_sys_id;
        }

        public String getCate_sys_name_alias() {
            return cate_sys_name_alias;
        }

        public void setCate_sys_name_alias(String cate_sys_name_alias) {
            this.cate_sys_name_alias = cate_sys_name_alias;
        }

        public String getSerial_no() {
            return serial_no;
        }

        public void setSerial_no(String serial_no) {
            this.serial_no = serial_no;
        }

        public List<LeafCategory> getChild_info() {
            return child_info;
        }

        public void setChild_info(List<LeafCategory> child_info) {
            this.child_info = child_info;
        }

        /**
         * 叶子节点
         */
        public static class LeafCategory extends ApiResult {

            /**
             * Only these three fields exist at the leaf level.
             */
            private String label_sys_id;
            private String cate_sys_name_alias;
            private String serial_no;

            public String getLabel_sys_id() {
                return label_sys_id;
            }

            public void setLabel_sys_id(String label_sys_id) {
                this.label_sys_id = label_sys_id;
            }

            public String getCate_sys_name_alias() {
                return cate_sys_name_alias;
            }

            public void setCate_sys_name_alias(String cate_sys_name_alias) {
                this.cate_sys_name_alias = cate_sys_name_alias;
            }

            public String getSerial_no() {
                return serial_no;
            }

            public void setSerial_no(String serial_no) {
                this.serial_no = serial_no;
            }

        }

    }

}
