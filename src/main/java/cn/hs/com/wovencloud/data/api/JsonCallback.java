/*
 * Adapts the framework JsonCallback so that every outcome ends in an overridable method with a
 * fixed signature. Four chains run through this class, and each method in a chain calls only the
 * next one. The success chain ends in an empty method. The business-failure chain ends in a toast.
 * The exception chain ends in the framework's own onError. The loading chain ends in the
 * framework's default. Overriding any link without calling super cuts off every link after it.
 */
package cn.hs.com.wovencloud.data.api;

import android.app.Activity;
import android.widget.Toast;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 接口请求的回调，在 com.app.framework 的 JsonCallback（解析、加载框）之上加两参数的回调：
 * returnState 为 1 时 onSuccess(数据, call)，否则 onFailure(returnState, returnData, call)，
 * 网络或解析出错时 onError(call, response, e)。
 * 每组回调方法是同一个回调的不同名字，默认依次往下传，子类重写其中任意一个即可。
 */
public class JsonCallback<T> extends com.app.framework.http.callback.JsonCallback<T> {

    /**
     * Returned by getLoadingText. It is null unless the three-argument constructor is used.
     */
    private String loadingText;

    public JsonCallback() {
    }

    public JsonCallback(Activity activity) {
        super(activity);
    }

    public JsonCallback(Activity activity, String loadingText) {
        super(activity);
        this.loadingText = loadingText;
    }

    /**
     * context belongs to the framework class. The result is null whenever context is not an
     * Activity.
     */
    protected Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected String getLoadingText() {
        return loadingText;
    }

    @Override
    public void onResponseSuccess(T t, Call call, Response response) {
        onSuccess(t, call);
    }

    @Override
    public void deliverError(Call call, Response response, Exception e) {
        // A ReturnStateException becomes a business failure carrying its code and message, and
        // super.deliverError is skipped for it. Every other exception goes to the framework
        // unchanged.
        if (e instanceof ReturnStateException) {
            onFailure(((ReturnStateException) e).getCode(), e.getMessage(), call);
        } else {
            super.deliverError(call, response, e);
        }
    }

    private void showToast(String message) {
        Activity activity = getActivity();
        // No toast when there is no activity, when it is finishing, or when the message is null or
        // empty.
        if (activity != null && !activity.isFinishing() && message != null && message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    //region 成功 (T, Call)
    protected void onSuccess(T t, Call call) {
        onResult(t, call);
    }

    protected void onResult(T t, Call call) {
        onResponse(t, call);
    }

    protected void onResponse(T t, Call call) {
        onResponseSuccess(t, call);
    }

    protected void onResponseSuccess(T t, Call call) {
        onDataSuccess(t, call);
    }

    protected void onDataSuccess(T t, Call call) {
        onDataReceived(t, call);
    }

    protected void onDataReceived(T t, Call call) {
        onRequestSuccess(t, call);
    }

    protected void onRequestSuccess(T t, Call call) {
        onExecuteSuccess(t, call);
    }

    protected void onExecuteSuccess(T t, Call call) {
        onSucceed(t, call);
    }

    protected void onSucceed(T t, Call call) {
        onReturnSuccess(t, call);
    }

    protected void onReturnSuccess(T t, Call call) {
    }
    //endregion

    //region 业务失败 (returnState, returnData, Call)
    protected void onFailure(int code, String message, Call call) {
        onError(code, message, call);
    }

    protected void onError(int code, String message, Call call) {
        onFailed(code, message, call);
    }

    protected void onFailed(int code, String message, Call call) {
        onFail(code, message, call);
    }

    protected void onFail(int code, String message, Call call) {
        onServerError(code, message, call);
    }

    protected void onServerError(int code, String message, Call call) {
        onExecuteError(code, message, call);
    }

    protected void onExecuteError(int code, String message, Call call) {
        onReturnError(code, message, call);
    }

    protected void onReturnError(int code, String message, Call call) {
        onBusinessError(code, message, call);
    }

    protected void onBusinessError(int code, String message, Call call) {
        onCodeError(code, message, call);
    }

    protected void onCodeError(int code, String message, Call call) {
        onResultError(code, message, call);
    }

    protected void onResultError(int code, String message, Call call) {
        onResponseFail(code, message, call);
    }

    protected void onResponseFail(int code, String message, Call call) {
        onResponseError(code, message, call);
    }

    protected void onResponseError(int code, String message, Call call) {
        onStateError(code, message, call);
    }

    protected void onStateError(int code, String message, Call call) {
        onRequestFailed(code, message, call);
    }

    protected void onRequestFailed(int code, String message, Call call) {
        onDataFailure(code, message, call);
    }

    protected void onDataFailure(int code, String message, Call call) {
        onDataError(code, message, call);
    }

    protected void onDataError(int code, String message, Call call) {
        onReturnFailure(code, message, call);
    }

    protected void onReturnFailure(int code, String message, Call call) {
        onReturnFail(code, message, call);
    }

    protected void onReturnFail(int code, String message, Call call) {
        // Default end of the business chain: the server message is shown as a short toast on the
        // activity.
        showToast(message);
    }
    //endregion

    //region 请求失败 (Call, Response, Exception)
    @Override
    protected void onError(Call call, Response response, Exception e) {
        onFailure(call, response, e);
    }

    protected void onFailure(Call call, Response response, Exception e) {
        onRequestError(call, response, e);
    }

    protected void onRequestError(Call call, Response response, Exception e) {
        onException(call, response, e);
    }

    protected void onException(Call call, Response response, Exception e) {
        onNetworkError(call, response, e);
    }

    protected void onNetworkError(Call call, Response response, Exception e) {
        onRequestFailed(call, response, e);
    }

    protected void onRequestFailed(Call call, Response response, Exception e) {
        onRequestFailure(call, response, e);
    }

    protected void onRequestFailure(Call call, Response response, Exception e) {
        onExecuteFailure(call, response, e);
    }

    protected void onExecuteFailure(Call call, Response response, Exception e) {
        onFail(call, response, e);
    }

    protected void onFail(Call call, Response response, Exception e) {
        onFinish(call, response, e);
    }

    protected void onFinish(Call call, Response response, Exception e) {
        onErrorResponse(call, response, e);
    }

    protected void onErrorResponse(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }
    //endregion

    //region 是否显示加载框：接着 JsonCallback 的开关往下传，子类重写其中任意一个返回 false 即不显示
    @Override
    protected boolean shouldShowLoading() {
        return showLoadingDialog();
    }

    protected boolean showLoadingDialog() {
        return isLoadingEnabled();
    }

    protected boolean isLoadingEnabled() {
        return shouldRetry();
    }

    protected boolean shouldRetry() {
        return useDefaultHandling();
    }

    protected boolean useDefaultHandling() {
        return isCacheEnabled();
    }

    protected boolean isCacheEnabled() {
        return shouldShowError();
    }

    protected boolean shouldShowError() {
        return shouldParseRetVal();
    }

    protected boolean shouldParseRetVal() {
        return super.shouldShowLoading();
    }
    //endregion
}
