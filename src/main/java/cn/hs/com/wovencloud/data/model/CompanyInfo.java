package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 组织信息
 */
public class CompanyInfo extends ApiResult {
}
