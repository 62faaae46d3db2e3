// Stand-in for OkGo 2.x PostRequest (obfuscated com.d.a.j.h); the library is not served.
package com.d.a.j;

/**
 * POST 请求
 */
public class h extends com.lzy.okgo.request.PostRequest {

    public h(String url) {
        super(url);
        method = "POST";
    }
}
