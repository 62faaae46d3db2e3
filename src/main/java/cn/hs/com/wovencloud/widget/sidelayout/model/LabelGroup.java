/*
 * Serializable model of one label group: its id, name, the full list of label items, a separate
 * list of selected items, a display string and an open flag. Each LabelItem carries a value id and
 * name, a checked flag and optional LabelSubItem options, each an option id and name. The getters
 * return the stored lists themselves, not copies, so a change made through a returned list alters
 * the group.
 */
package cn.hs.com.wovencloud.widget.sidelayout.model;

import java.io.Serializable;
import java.util.List;

public class LabelGroup implements Serializable {

    private String label_sys_id;
    // 标签分组的名字
    private String label_name;
    // 标签的具体值
    private List<LabelItem> child_label_info;
    //已选择的值
    private List<LabelItem> SelectVals;

    /**
     * Starts as an empty string, not null, so callers can show or append it before any setter has
     * run.
     */
    private String showStr = "";
    /**
     * Starts false and is changed only through setOpen.
     */
    private boolean isOpen = false;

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

    public List<LabelItem> getChild_label_info() {
        return child_label_info;
    }

    public void setChild_label_info(List<LabelItem> child_label_info) {
        this.child_label_info = child_label_info;
    }

    public List<LabelItem> getSelectVals() {
        return SelectVals;
    }

    public void setSelectVals(List<LabelItem> selectVals) {
        SelectVals = selectVals;
    }

    /**
     * Appends to the existing SelectVals list in place, with no duplicate filtering. setSelectVals
     * must first have stored a non-null list, or addAll runs on null and throws
     * NullPointerException.
     */
    public void addSelectVals(List<LabelItem> vals){
        this.SelectVals.addAll(vals);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    /**
     * One selectable value of a group: an id, a display name, a checked flag that defaults to
     * false, and an optional list of sub-options.
     */
    public static class LabelItem implements Serializable {

        private String valueId, valueName;
        private boolean checked;
        private List<LabelSubItem> subItems;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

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

        public List<LabelSubItem> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<LabelSubItem> subItems) {
            this.subItems = subItems;
        }

        /**
         * Leaf option under an item, holding only an option id and an option name.
         */
        public static class LabelSubItem implements Serializable {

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
