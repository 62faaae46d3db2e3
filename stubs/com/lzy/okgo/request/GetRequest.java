// Stand-in for OkGo 2.x GetRequest; the library is not served.
package com.lzy.okgo.request;

import okhttp3.RequestBody;

/**
 * GET 请求：参数拼在 url 后面
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
        method = "GET";
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
