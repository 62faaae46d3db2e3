// Stand-in for OkGo 2.x GetRequest (obfuscated com.d.a.j.d); the library is not served.
package com.d.a.j;

import okhttp3.RequestBody;

/**
 * GET 请求：参数拼在 url 后面
 */
public class d extends BaseRequest<d> {

    public d(String url) {
        super(url);
        method = "GET";
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
