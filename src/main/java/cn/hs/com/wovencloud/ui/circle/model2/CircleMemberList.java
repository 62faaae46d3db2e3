package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 商圈成员列表
 */
public class CircleMemberList extends ApiResult {
}
