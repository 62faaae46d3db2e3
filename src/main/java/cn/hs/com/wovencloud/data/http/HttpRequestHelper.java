/*
 * Static shortcut that forwards the suffix URL to ApiRequests.postRequest and returns the post
 * request it builds unchanged.
 */
package cn.hs.com.wovencloud.data.http;

import cn.hs.com.wovencloud.data.api.ApiRequests;

/**
 * 创建带公共参数的 post 请求（同 ApiRequests.postRequest）
 */
public class HttpRequestHelper {

    public static com.lzy.okgo.request.PostRequest postRequest(String suffixUrl) {
        return ApiRequests.postRequest(suffixUrl);
    }
}
