package cn.hs.com.wovencloud.data.net.bean;

import com.app.framework.base.ApiResult;

/**
 * 求购编辑信息
 */
public class NeedsEditBean extends ApiResult {
}
