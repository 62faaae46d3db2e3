/*
 * Wraps one string value with a getter and setter; the value is null until set.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 单个值
 */
public class StringHolder extends ApiResult {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
