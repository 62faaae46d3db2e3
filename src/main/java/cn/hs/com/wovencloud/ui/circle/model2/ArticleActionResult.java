package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 文章操作（分享等）结果
 */
public class ArticleActionResult extends ApiResult {
}
