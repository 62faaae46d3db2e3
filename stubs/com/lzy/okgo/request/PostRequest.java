// Stand-in for OkGo 2.x PostRequest; the library is not served.
package com.lzy.okgo.request;

/**
 * POST 请求
 */
public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
        method = "POST";
    }
}
