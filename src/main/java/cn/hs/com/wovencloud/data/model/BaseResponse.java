package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 接口的通用返回
 */
public class BaseResponse extends ApiResult {
    private int returnState; //1:成功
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
