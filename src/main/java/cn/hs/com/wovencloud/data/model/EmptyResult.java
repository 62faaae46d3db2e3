/*
 * Declares nothing beyond ApiResult, so an instance holds only ApiResult's own state.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public  class EmptyResult  extends ApiResult{

}
