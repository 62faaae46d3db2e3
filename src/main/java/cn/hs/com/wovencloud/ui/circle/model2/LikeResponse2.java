package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 点赞/取消点赞结果
 */
public class LikeResponse2 extends ApiResult {
}
