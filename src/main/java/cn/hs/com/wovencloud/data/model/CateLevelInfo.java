/*
 * Holds one category entry as an ApiResult subtype: an identifier, a serial number, a numeric
 * level, an alias name and a sub-category marker, each stored as given with no checks.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class CateLevelInfo extends ApiResult {

    private String label_sys_id;
    private String serial_no;
    /**
     * This is the only int field, so it reads 0 when never set, while the String fields read null.
     */
    private int level_no;
    private String cate_sys_name_alias;
    /**
     * Kept as a String, and nothing here limits which values it may hold.
     */
    private String has_sub_cate;

    public String getLabel_sys_id() {
        return label_sys_id;
    }

    public void setLabel_sys_id(String label_sys_id) {
        this.label_sys_id = label_sys_id;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public int getLevel_no() {
        return level_no;
    }

    public void setLevel_no(int level_no) {
        this.level_no = level_no;
    }

    public String getCate_sys_name_alias() {
        return cate_sys_name_alias;
    }

    public void setCate_sys_name_alias(String cate_sys_name_alias) {
        this.cate_sys_name_alias = cate_sys_name_alias;
    }

    public String getHas_sub_cate() {
        return has_sub_cate;
    }

    public void setHas_sub_cate(String has_sub_cate) {
        this.has_sub_cate = has_sub_cate;
    }
}
