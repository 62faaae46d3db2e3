package cn.hs.com.wovencloud.widget.picker.bean;

import com.app.framework.base.ApiResult;

/**
 * 类目信息
 */
public class CateInfoBean extends ApiResult {
}
