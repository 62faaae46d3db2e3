// Stand-in for OkGo 2.x PutRequest (obfuscated com.d.a.j.j); the library is not served.
package com.d.a.j;

/**
 * PUT 请求
 */
public class j extends BaseBodyRequest<j> {

    public j(String url) {
        super(url);
        method = "PUT";
    }
}
