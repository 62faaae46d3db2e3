// Stand-in for OkGo 2.x HeadRequest (obfuscated com.d.a.j.f); the library is not served.
package com.d.a.j;

import okhttp3.RequestBody;

/**
 * HEAD 请求：参数拼在 url 后面
 */
public class f extends BaseRequest<f> {

    public f(String url) {
        super(url);
        method = "HEAD";
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
