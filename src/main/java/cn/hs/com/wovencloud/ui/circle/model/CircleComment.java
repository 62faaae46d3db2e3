package cn.hs.com.wovencloud.ui.circle.model;

import com.app.framework.base.ApiResult;

/**
 * 商圈评论
 */
public class CircleComment extends ApiResult {
}
