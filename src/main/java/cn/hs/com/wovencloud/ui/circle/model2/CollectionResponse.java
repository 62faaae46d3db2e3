package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 收藏/取消收藏结果
 */
public class CollectionResponse extends ApiResult {
}
