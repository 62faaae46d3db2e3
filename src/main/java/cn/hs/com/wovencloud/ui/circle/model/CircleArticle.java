package cn.hs.com.wovencloud.ui.circle.model;

import com.app.framework.base.ApiResult;

/**
 * 商圈文章
 */
public class CircleArticle extends ApiResult {
}
