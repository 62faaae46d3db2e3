package com.app.framework.base;

import java.io.Serializable;

/**
 * 所有接口返回的数据模型的基类
 */
public class ApiResult implements Serializable {
}
