package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 删除结果
 */
public class DeleteResponse extends ApiResult {
}
