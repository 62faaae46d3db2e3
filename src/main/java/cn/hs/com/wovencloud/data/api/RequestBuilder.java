/*
 * Static shortcut that passes the suffix URL to ApiRequests.postRequest and returns its request.
 */
package cn.hs.com.wovencloud.data.api;

/**
 * 创建带公共参数的 post 请求（同 ApiRequests.postRequest）
 */
public class RequestBuilder {

    public static com.lzy.okgo.request.PostRequest newRequest(String suffixUrl) {
        return ApiRequests.postRequest(suffixUrl);
    }
}
