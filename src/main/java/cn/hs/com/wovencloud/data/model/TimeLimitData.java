/*
 * Pairs a time_limit text with a PayRecordListResponse payload on top of ApiResult, using plain
 * accessors with no checks.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class TimeLimitData extends ApiResult {
    private String time_limit;
    private PayRecordListResponse data;

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public PayRecordListResponse getData() {
        return data;
    }

    public void setData(PayRecordListResponse data) {
        this.data = data;
    }
}
