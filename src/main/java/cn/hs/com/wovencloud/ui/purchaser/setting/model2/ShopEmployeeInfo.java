/*
 * Has the same field shape as SellerEmployeeInfo (String is_manager, int remind and an
 * employee_info list), but the list holds GroupingBean entries; the accessors only store and
 * return values.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;
import java.util.List;

public class ShopEmployeeInfo extends ApiResult {


    private String is_manager;
    /**
     * remind is a primitive int, so it reads 0 when it was never set.
     */
    private int remind;
    private List<GroupingBean> employee_info;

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

    public List<GroupingBean> getEmployee_info() {
        return employee_info;
    }

    public void setEmployee_info(List<GroupingBean> employee_info) {
        this.employee_info = employee_info;
    }
}
