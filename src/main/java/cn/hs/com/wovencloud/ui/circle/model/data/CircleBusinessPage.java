package cn.hs.com.wovencloud.ui.circle.model.data;

import com.app.framework.base.ApiResult;

/**
 * 商圈主页用户
 */
public class CircleBusinessPage extends ApiResult {
}
