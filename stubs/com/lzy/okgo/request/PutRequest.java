// Stand-in for OkGo 2.x PutRequest; the library is not served.
package com.lzy.okgo.request;

/**
 * PUT 请求
 */
public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
        method = "PUT";
    }
}
