package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 发布结果
 */
public class PublishResult extends ApiResult {
}
