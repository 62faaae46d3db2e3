package cn.hs.com.wovencloud.ui.circle.model.entity;

import com.app.framework.base.ApiResult;

/**
 * 参与的文章列表
 */
public class JoinArticleListResponse extends ApiResult {
}
