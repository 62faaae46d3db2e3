/*
 * Response holding two lists: seller types as value and name pairs, and a label tree of
 * LabelGroup, LabelItem and ProductLabelSubItem levels. Data moves in through setters and out
 * through getters with no processing. The only state beyond that is the selection flag on each
 * LabelItem, which starts false and changes only through setChoices.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SellerTypeResponse extends ApiResult {
    /**
     * Either list may be null or empty. The getters return the stored list itself, so edits
     * through it change this response.
     */
    private List<LabelGroup> cate_info;
    private List<SellerTypeInfo> seller_type_info;

    public List<LabelGroup> getCate_info() {
        return cate_info;
    }

    public void setCate_info(List<LabelGroup> cate_info) {
        this.cate_info = cate_info;
    }

    public List<SellerTypeInfo> getSeller_type_info() {
        return seller_type_info;
    }

    public void setSeller_type_info(List<SellerTypeInfo> seller_type_info) {
        this.seller_type_info = seller_type_info;
    }

    /**
     * value and name are independent strings, and nothing here checks that a value is unique or
     * that a name matches it.
     */
    public static class SellerTypeInfo implements Serializable {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The top tree level: a label with its child list. serial_no is text, so sorting by it
     * numerically needs parsing first.
     */
    public static class LabelGroup implements Serializable {
        private String label_sys_id;
        private String label_name;
        private String serial_no;
        /**
         * May be null or empty. Each child keeps its own selection flag, so choices are tracked
         * per item, not per group.
         */
        private List<LabelItem> child_label_info;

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

        public String getSerial_no() {
            return serial_no;
        }

        public void setSerial_no(String serial_no) {
            this.serial_no = serial_no;
        }

        public List<LabelItem> getChild_label_info() {
            return child_label_info;
        }

        public void setChild_label_info(List<LabelItem> child_label_info) {
            this.child_label_info = child_label_info;
        }

        /**
         * The middle tree level, holding a list of unit entries in unit_info.
         */
        public static class LabelItem implements Serializable {
            private String label_sys_id;
            private String label_name;
            private String serial_no;
            private List<ProductLabelSubItem> unit_info;

            /**
             * A boxed Boolean initialized to false. A new item reads false, but setChoices(null)
             * stores null, and unboxing that in a condition throws NullPointerException.
             */
            private Boolean isChoices = false;

            /**
             * Named getChoices rather than isChoices, so bean-style tools see a property called
             * choices, not isChoices.
             */
            public Boolean getChoices() {
                return isChoices;
            }

            public void setChoices(Boolean choices) {
                isChoices = choices;
            }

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

            public String getSerial_no() {
                return serial_no;
            }

            public void setSerial_no(String serial_no) {
                this.serial_no = serial_no;
            }

            public List<ProductLabelSubItem> getUnit_info() {
                return unit_info;
            }

            public void setUnit_info(List<ProductLabelSubItem> unit_info) {
                this.unit_info = unit_info;
            }

            /**
             * The leaf level: a unit id and name pair. The accessors put the name first, but each
             * maps to its own field.
             */
            public static class ProductLabelSubItem implements Serializable {
                private String unit_id;
                private String unit_name;

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }

                public String getUnit_id() {
                    return unit_id;
                }

                public void setUnit_id(String unit_id) {
                    this.unit_id = unit_id;
                }
            }
        }
    }
}
