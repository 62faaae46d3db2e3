/*
 * Holds one pending staff join request: the applicant's profile fields plus apply_check_id. The
 * profile fields match EmployeeBean, but the classes are unrelated types. All fields are Strings
 * that stay null until set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

/**
 * 员工加入申请
 */
public class StaffApplyInfo extends ApiResult {
    /**
     * The only field not found in EmployeeBean, and the one that identifies this request rather
     * than the applicant.
     */
    private String apply_check_id;
    private String employee_user_id;
    private String user_name;
    private String logo_url;
    private String sex;
    private String mobile_no;
    private String email_address;

    public String getApply_check_id() {
        return apply_check_id;
    }

    public void setApply_check_id(String apply_check_id) {
        this.apply_check_id = apply_check_id;
    }

    public String getEmployee_user_id() {
        return employee_user_id;
    }

    public void setEmployee_user_id(String employee_user_id) {
        this.employee_user_id = employee_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }
}
