/*
 * Serializable response wrapper whose returnData holds a list of label groups. Each LabelGroupData
 * has an id, a name and its child items. The child items are typed as
 * SellerTypeResponse.LabelGroup.LabelItem, not as the nested LabelItemData. LabelItemData and
 * LabelSubItemData give the same id, name and options shape, but their sub-items also point at
 * SellerTypeResponse types.
 */
package cn.hs.com.wovencloud.widget.sidelayout.model;

import cn.hs.com.wovencloud.data.model.SellerTypeResponse;

import java.io.Serializable;
import java.util.List;

public class LabelResponse implements Serializable {

    private List<LabelGroupData> returnData;

    public List<LabelGroupData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<LabelGroupData> returnData) {
        this.returnData = returnData;
    }

    /**
     * One group as it appears in returnData. Each getter returns the stored reference, not a copy.
     */
    public static class LabelGroupData implements Serializable {

        private String label_sys_id;
        private String label_name;
        /**
         * The group list holds SellerTypeResponse.LabelGroup.LabelItem objects, not this class's
         * LabelItemData.
         */
        private List<SellerTypeResponse.LabelGroup.LabelItem> child_label_info;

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

        public List<SellerTypeResponse.LabelGroup.LabelItem> getChild_label_info() {
            return child_label_info;
        }

        public void setChild_label_info(List<SellerTypeResponse.LabelGroup.LabelItem> child_label_info) {
            this.child_label_info = child_label_info;
        }

        /**
         * Has the same id, name and sub-item shape as an item. Unlike the outer classes it does
         * not implement Serializable, so Java serialization of an instance throws
         * NotSerializableException.
         */
        public static class LabelItemData {

            private String valueId, valueName;
            private List<SellerTypeResponse.LabelGroup.LabelItem.ProductLabelSubItem> subItems;

            public String getValueId() {
                return valueId;
            }

            public void setValueId(String valueId) {
                this.valueId = valueId;
            }

            public String getValueName() {
                return valueName;
            }

            public void setValueName(String valueName) {
                this.valueName = valueName;
            }

            public List<SellerTypeResponse.LabelGroup.LabelItem.ProductLabelSubItem> getSubItems() {
                return subItems;
            }

            public void setSubItems(List<SellerTypeResponse.LabelGroup.LabelItem.ProductLabelSubItem> subItems) {
                this.subItems = subItems;
            }

            /**
             * Pair of option id and option name. Like LabelItemData, it is not Serializable.
             */
            public static class LabelSubItemData {

                private String optionId, optionName;

                public String getOptionId() {
                    return optionId;
                }

                public void setOptionId(String optionId) {
                    this.optionId = optionId;
                }

                public String getOptionName() {
                    return optionName;
                }

                public void setOptionName(String optionName) {
                    this.optionName = optionName;
                }

            }

        }

    }

}
