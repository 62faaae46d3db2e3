// Stand-in for OkGo 2.x CacheMode (obfuscated com.d.a.b.e); the library is not served.
package com.d.a.b;

/**
 * 缓存模式
 */
public enum e {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
