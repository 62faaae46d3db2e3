package cn.hs.com.wovencloud.ui.circle.model.data;

import com.app.framework.base.ApiResult;

/**
 * 关注/取消关注结果
 */
public class CircleAttentionResult extends ApiResult {
}
