// Stand-in for OkGo 2.x HeadRequest; the library is not served.
package com.lzy.okgo.request;

import okhttp3.RequestBody;

/**
 * HEAD 请求：参数拼在 url 后面
 */
public class HeadRequest extends BaseRequest<HeadRequest> {

    public HeadRequest(String url) {
        super(url);
        method = "HEAD";
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
