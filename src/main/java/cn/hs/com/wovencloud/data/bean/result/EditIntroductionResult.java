/*
 * Response holder for an introduction edit. It keeps returnState as an int and returnData as an
 * untyped Object, each with a plain getter and setter.
 */
package cn.hs.com.wovencloud.data.bean.result;

import com.app.framework.base.ApiResult;

/**
 * 修改简介的返回
 */
public class EditIntroductionResult extends ApiResult {
    private int returnState;
    private Object returnData;

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }
}
