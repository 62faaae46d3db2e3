package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 关注/取消关注结果
 */
public class AttentionResponse extends ApiResult {
}
