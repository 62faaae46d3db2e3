/*
 * Boolean result callback: callers invoke onResult, and subclasses override onCallback.
 */
package cn.hs.com.wovencloud.base;

/**
 * 布尔结果回调；调用方只调 onResult，默认转给 onCallback
 */
public abstract class BooleanCallback {

    public void onResult(Boolean result) {
        onCallback(result);
    }

    public void onCallback(Boolean result) {
    }
}
