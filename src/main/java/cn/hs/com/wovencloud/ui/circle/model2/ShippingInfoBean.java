package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 收货信息
 */
public class ShippingInfoBean extends ApiResult {
}
