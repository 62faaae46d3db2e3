// Stand-in for OkGo 2.x PostRequest under its real name: the supertype of com.d.a.j.h, for callers that use this name.
package com.lzy.okgo.request;

import com.d.a.j.BaseBodyRequest;

/**
 * POST 请求（真名），实现在 com.d.a.j.h
 */
public abstract class PostRequest extends BaseBodyRequest<com.d.a.j.h> {

    protected PostRequest(String url) {
        super(url);
    }
}
