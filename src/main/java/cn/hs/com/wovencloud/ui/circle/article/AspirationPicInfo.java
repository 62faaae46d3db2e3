package cn.hs.com.wovencloud.ui.circle.article;

import com.app.framework.base.ApiResult;

/**
 * 意向图片
 */
public class AspirationPicInfo extends ApiResult {
}
