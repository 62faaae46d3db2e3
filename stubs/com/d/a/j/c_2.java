// Stand-in for OkGo 2.x DeleteRequest (obfuscated com.d.a.j.c_2); the library is not served.
package com.d.a.j;

/**
 * DELETE 请求
 */
public class c_2 extends BaseBodyRequest<c_2> {

    public c_2(String url) {
        super(url);
        method = "DELETE";
    }
}
