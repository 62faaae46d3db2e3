/*
 * Holds one label value row that can be tied to a size entry and a color entry, each given as a
 * label id plus an item id, and it carries editable price, stock and tag state. All fields are
 * public and each has a plain getter and setter, so direct field writes and setter calls change
 * the same value. Nothing in the class checks or links the fields to each other.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.label;

import com.app.framework.base.ApiResult;

public class LabelItemAliasStd extends ApiResult {
    public long label_sys_id;//标签id
    public String name;//标签名
    public String sizeName;//规格名
    public String colorName;//颜色名
    /**
     * The size pair and the color pair below each name a label id together with an item id under
     * that label; the four are set independently.
     */
    public long size_label_sys_id; //规格对应的标签ID
    public long size_label_sys_item_id; //规格对应ID
    public long color_label_sys_id; //颜色对应的标签ID
    public long color_label_sys_item_id;  //颜色对应ID
    public long cate_sys_alias_id;//所属行业id
    public long label_sys_item_id;//对应值id
    public long label_item_id;//值关联id
    /**
     * Stored as a long, not a boolean; no range is enforced here.
     */
    public long is_default;//是否默认
    public long label_item_index;//显示排序号

    /**
     * Boxed Boolean that starts false; setTag accepts null, so a caller that unboxes getTag() must
     * handle that case.
     */
    public Boolean tag = false;
    /**
     * Price and stock are text, not numbers, and start empty, so getMoney and getCount return ""
     * until set and never parse or check their contents.
     */
    public String money = "";//价格
    public String count = "";//库存

    /**
     * Each accessor below only reads or writes its public field, with no conversion or validation.
     */
    public long getLabel_sys_item_id() {
        return label_sys_item_id;
    }

    public void setLabel_sys_item_id(long label_sys_item_id) {
        this.label_sys_item_id = label_sys_item_id;
    }

    public long getCate_sys_alias_id() {
        return cate_sys_alias_id;
    }

    public void setCate_sys_alias_id(long cate_sys_alias_id) {
        this.cate_sys_alias_id = cate_sys_alias_id;
    }

    public long getLabel_sys_id() {
        return label_sys_id;
    }

    public void setLabel_sys_id(long label_sys_id) {
        this.label_sys_id = label_sys_id;
    }

    public long getLabel_item_id() {
        return label_item_id;
    }

    public void setLabel_item_id(long label_item_id) {
        this.label_item_id = label_item_id;
    }

    public long getIs_default() {
        return is_default;
    }

    public void setIs_default(long is_default) {
        this.is_default = is_default;
    }

    public long getLabel_item_index() {
        return label_item_index;
    }

    public void setLabel_item_index(long label_item_index) {
        this.label_item_index = label_item_index;
    }

    public long getSize_label_sys_id() {
        return size_label_sys_id;
    }

    public void setSize_label_sys_id(long size_label_sys_id) {
        this.size_label_sys_id = size_label_sys_id;
    }

    public long getSize_label_sys_item_id() {
        return size_label_sys_item_id;
    }

    public void setSize_label_sys_item_id(long size_label_sys_item_id) {
        this.size_label_sys_item_id = size_label_sys_item_id;
    }

    public long getColor_label_sys_id() {
        return color_label_sys_id;
    }

    public void setColor_label_sys_id(long color_label_sys_id) {
        this.color_label_sys_id = color_label_sys_id;
    }

    public long getColor_label_sys_item_id() {
        return color_label_sys_item_id;
    }

    public void setColor_label_sys_item_id(long color_label_sys_item_id) {
        this.color_label_sys_item_id = color_label_sys_item_id;
    }

    /**
     * Returns the boxed value as stored, which may be null after setTag(null).
     */
    public Boolean getTag() {
        return tag;
    }

    public void setTag(Boolean tag) {
        this.tag = tag;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns "" rather than null until a value is set, because of the field's initial value.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
