/*
 * Holds a flat label record with public fields and matching accessors, so callers can change
 * values without going through the setters.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 标签信息
 */

public class LabelInfo extends ApiResult {

    public int label_id;
    /**
     * An int here, while CategoryNode keeps the field of the same name as a String.
     */
    public int label_sys_id;
    /**
     * A long, unlike the String serial_no in CategoryNode.
     */
    public long serial_no;
    public String cate_sys_name_alias;
    /**
     * An int that is stored as given, with no range check.
     */
    public int level_no;

    public int getLabel_sys_id() {
        return label_sys_id;
    }

    public void setLabel_sys_id(int label_sys_id) {
        this.label_sys_id = label_sys_id;
    }

    public long getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(long serial_no) {
        this.serial_no = serial_no;
    }

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public String getCate_sys_name_alias() {
        return cate_sys_name_alias;
    }

    public void setCate_sys_name_alias(String cate_sys_name_alias) {
        this.cate_sys_name_alias = cate_sys_name_alias;
    }

    public int getLevel_no() {
        return level_no;
    }

    public void setLevel_no(int level_no) {
        this.level_no = level_no;
    }
}
