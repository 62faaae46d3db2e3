package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 文章列表
 */
public class ArticleList extends ApiResult {
}
