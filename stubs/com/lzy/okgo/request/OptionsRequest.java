// Stand-in for OkGo 2.x OptionsRequest; the library is not served.
package com.lzy.okgo.request;

/**
 * OPTIONS 请求
 */
public class OptionsRequest extends BaseBodyRequest<OptionsRequest> {

    public OptionsRequest(String url) {
        super(url);
        method = "OPTIONS";
    }
}
