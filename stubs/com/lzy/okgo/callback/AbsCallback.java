// Stand-in for the OkGo 2.x callback base class AbsCallback; the library is not served.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调的基类：convertSuccess 在子线程解析响应，其余方法都在主线程回调
 */
public abstract class AbsCallback<T> {

    /** 请求网络开始前，主线程 */
    public void onBefore(BaseRequest request) {
    }

    /** 解析响应，子线程 */
    public abstract T convertSuccess(Response response) throws Exception;

    /** 请求成功，主线程 */
    public abstract void onSuccess(T t, Call call, Response response);

    /** 请求失败，主线程 */
    protected void onError(Call call, Response response, Exception e) {
    }

    /** 请求结束，成功或失败之后都会调用，主线程 */
    public void onAfter(T t, Exception e) {
    }

    /** 把失败交给 onError（请求在别的包里，不能直接调 protected 的 onError） */
    public void deliverError(Call call, Response response, Exception e) {
        onError(call, response, e);
    }
}
