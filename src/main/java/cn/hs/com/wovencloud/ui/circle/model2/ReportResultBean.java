package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 举报结果
 */
public class ReportResultBean extends ApiResult {
}
