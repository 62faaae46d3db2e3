/*
 * Carries a manager flag as a String, an int remind value defaulting to 0, and a list of
 * ColleagueInfo entries, each with a pass-through getter and setter.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;
import java.util.List;

public class SellerEmployeeInfo extends ApiResult {

    private String is_manager;
    private int remind;
    /**
     * Null until set, and the setter keeps the caller's list reference rather than a copy.
     */
    private List<ColleagueInfo> employee_info;

    public String getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public List<ColleagueInfo> getEmployee_info() {
        return employee_info;
    }

    public void setEmployee_info(List<ColleagueInfo> employee_info) {
        this.employee_info = employee_info;
    }
}
