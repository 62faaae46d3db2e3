package cn.hs.com.wovencloud.data.model.bean;

import com.app.framework.base.ApiResult;

/**
 * 求购编辑信息
 */
public class NeedsEditInfo extends ApiResult {
}
