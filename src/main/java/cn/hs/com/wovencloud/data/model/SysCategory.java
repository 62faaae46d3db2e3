/*
 * A system category record with three strings: an alias id, a name and a serial number. It has no
 * child list, and its accessors only read and write those fields.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class SysCategory extends ApiResult {
    private String cate_sys_alias_id;
    private String cate_sys_name;
    private String cate_sys_serial_no;

    public String getCate_sys_alias_id() {
        return cate_sys_alias_id;
    }

    public void setCate_sys_alias_id(String cate_sys_alias_id) {
        this.cate_sys_alias_id = cate_sys_alias_id;
    }

    public String getCate_sys_serial_no() {
        return cate_sys_serial_no;
    }

    public void setCate_sys_serial_no(String cate_sys_serial_no) {
        this.cate_sys_serial_no = cate_sys_serial_no;
    }

    public String getCate_sys_name() {
        return cate_sys_name;
    }

    public void setCate_sys_name(String cate_sys_name) {
        this.cate_sys_name = cate_sys_name;
    }
}
