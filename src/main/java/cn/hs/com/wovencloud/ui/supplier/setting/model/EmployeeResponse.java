/*
 * Holds the company's employee list as returned, with each entry pairing a user id with a display
 * name.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 公司员工列表
 */
public class EmployeeResponse extends ApiResult {

    /**
     * Null until set; an empty list and a missing one are different cases for callers.
     */
    private List<Employee> employee_info;

    public List<Employee> getEmployee_info() {
        return employee_info;
    }

    public void setEmployee_info(List<Employee> employee_info) {
        this.employee_info = employee_info;
    }

    /**
     * 员工
     */
    public static class Employee extends ApiResult {

        /**
         * Kept as a String; no numeric conversion happens here.
         */
        private String employee_user_id;
        private String user_name;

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
    }
}
