package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 商圈信息
 */
public class CircleInfoResponse extends ApiResult {
}
