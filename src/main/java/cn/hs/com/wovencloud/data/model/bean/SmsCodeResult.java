/*
 * Result of a verification code request: an int returnState and a returnData whose type is not
 * fixed.
 */
package cn.hs.com.wovencloud.data.model.bean;

import com.app.framework.base.ApiResult;

/**
 * 获取验证码的返回
 */
public class SmsCodeResult extends ApiResult {
    private int returnState;
    /**
     * Typed as Object, so any shape is accepted and callers must check its type before casting.
     */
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
