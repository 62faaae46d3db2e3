// Stand-in for OkGo 2.x BaseRequest; the library is not served. HTTP goes through okhttp3.
package com.lzy.okgo.request;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 所有请求的基类：参数、tag、执行与主线程回调
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected String method;
    protected Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public BaseRequest(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        if (go.getCommonParams() != null) params.put(go.getCommonParams());
        if (go.getCommonHeaders() != null) headers.put(go.getCommonHeaders());
        retryCount = go.getRetryCount();
        // The global cache mode is copied here but nothing in this stub reads it, so no response
        // is ever cached or served from cache, unlike OkGo, whose call applies the chosen
        // CacheMode.
        cacheMode = go.getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** 添加一组参数 */
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Object getTag() {
        return tag;
    }

    /** 请求体，没有请求体的请求返回 null */
    protected abstract RequestBody generateRequestBody();

    /** 生成 okhttp 的请求 */
    protected Request generateRequest() {
        Request.Builder builder = new Request.Builder();
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        builder.headers(headerBuilder.build());
        RequestBody body = generateRequestBody();
        if (body == null) {
            builder.url(createUrlWithParams(url, params.urlParamsMap));
        } else {
            builder.url(url);
        }
        builder.method(method, body);
        if (tag != null) builder.tag(tag);
        return builder.build();
    }

    /** 把普通参数拼到 url 后面 */
    protected static String createUrlWithParams(String url, Map<String, List<String>> urlParamsMap) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return urlBuilder.build().toString();
    }

    /** 异步执行，结果在主线程回调 */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo go = OkGo.getInstance();
        callback.onBefore(this);
        final Call call;
        try {
            call = go.getOkHttpClient().newCall(generateRequest());
        } catch (final Exception e) {
            callback.deliverError(null, null, e);
            callback.onAfter(null, e);
            return;
        }
        call.enqueue(new Callback() {
            private int currentRetryCount = 0;

            @Override
            public void onFailure(Call failedCall, IOException e) {
                if (!failedCall.isCanceled() && currentRetryCount < retryCount) {
                    currentRetryCount++;
                    failedCall.clone().enqueue(this);
                    return;
                }
                sendFailResult(callback, failedCall, null, e);
            }

            @Override
            public void onResponse(Call okCall, Response response) throws IOException {
                int responseCode = response.code();
                if (responseCode == 404 || responseCode >= 500) {
                    sendFailResult(callback, okCall, response, new IllegalStateException("服务器数据异常!"));
                    return;
                }
                try {
                    final T data = callback.convertSuccess(response);
                    sendSuccessResult(callback, data, okCall, response);
                } catch (Exception e) {
                    sendFailResult(callback, okCall, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void sendFailResult(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        if (call != null && call.isCanceled()) return;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.deliverError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private static <T> void sendSuccessResult(final AbsCallback<T> callback, final T data, final Call call, final Response response) {
        if (call != null && call.isCanceled()) return;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data, call, response);
                callback.onAfter(data, null);
            }
        });
    }
}
