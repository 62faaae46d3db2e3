/*
 * Carries an int is_manager value, a time_limit text and a PayBillList payload on top of
 * ApiResult, each read and written only through its plain accessor.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class ManagerLimit extends ApiResult {
    /**
     * Reads 0 until set; no range is checked.
     */
    private int is_manager;
    private String time_limit;
    private PayBillList data;

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public PayBillList getData() {
        return data;
    }

    public void setData(PayBillList data) {
        this.data = data;
    }

}
