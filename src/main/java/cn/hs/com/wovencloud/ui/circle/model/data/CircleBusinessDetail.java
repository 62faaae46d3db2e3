package cn.hs.com.wovencloud.ui.circle.model.data;

import com.app.framework.base.ApiResult;

/**
 * 商圈详情用户
 */
public class CircleBusinessDetail extends ApiResult {
}
