// Stand-in for OkGo 2.x CacheMode; the library is not served.
package com.lzy.okgo.cache;

/**
 * 缓存模式
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
