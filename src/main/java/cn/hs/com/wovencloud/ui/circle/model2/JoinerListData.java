package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 参与者列表
 */
public class JoinerListData extends ApiResult {
}
