/*
 * Base class for response models; toJSONString serializes the concrete subclass's fields with
 * fastjson.
 */
package com.app.framework.base;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 所有接口返回的数据模型的基类
 */
public class ApiResult implements Serializable {

    /**
     * 转成 JSON 字符串，用作请求参数
     */
    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}
