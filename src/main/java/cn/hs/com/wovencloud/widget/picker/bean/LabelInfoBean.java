package cn.hs.com.wovencloud.widget.picker.bean;

import com.app.framework.base.ApiResult;

/**
 * 标签信息
 */
public class LabelInfoBean extends ApiResult {
}
