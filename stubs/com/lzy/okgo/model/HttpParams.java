// Stand-in for OkGo 2.x HttpParams under its real name: the same class as com.d.a.i.b_2, for callers that use this name.
package com.lzy.okgo.model;

/**
 * 请求参数（真名），实现在 com.d.a.i.b_2
 */
public class HttpParams extends com.d.a.i.b_2 {
}
