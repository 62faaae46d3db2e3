package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 粉丝列表
 */
public class FansListResponse extends ApiResult {
}
