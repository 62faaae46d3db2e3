// Stand-in for OkGo 2.x OptionsRequest (obfuscated com.d.a.j.g); the library is not served.
package com.d.a.j;

/**
 * OPTIONS 请求
 */
public class g extends BaseBodyRequest<g> {

    public g(String url) {
        super(url);
        method = "OPTIONS";
    }
}
