/*
 * An empty subclass of ApiResult that adds no fields or methods.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

public class BaseRecord extends ApiResult {
}
