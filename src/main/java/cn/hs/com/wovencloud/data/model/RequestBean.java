/*
 * Carries a single request id string with no checks; it is null until setRequest_id is called.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 求购单号
 */
public class RequestBean extends ApiResult {
    private String request_id;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
