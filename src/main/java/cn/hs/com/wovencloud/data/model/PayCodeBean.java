/*
 * Holds a single url String, which is null until setUrl is called.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 付款码
 */
public class PayCodeBean extends ApiResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
