/*
 * Adds no fields or methods of its own; it only names an ApiResult subtype.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import com.app.framework.base.ApiResult;

public class CateSysItem extends ApiResult {
}
