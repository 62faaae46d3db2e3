package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 商圈列表
 */
public class CircleListResponse extends ApiResult {
}
