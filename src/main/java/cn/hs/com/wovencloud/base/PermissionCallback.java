/*
 * Grant callback: callers invoke onGranted, which forwards to the overridable onPermissionGranted.
 */
package cn.hs.com.wovencloud.base;

/**
 * 权限申请回调；调用方只调 onGranted，默认转给 onPermissionGranted
 */
public abstract class PermissionCallback {

    public void onGranted() {
        onPermissionGranted();
    }

    public void onPermissionGranted() {
    }
}
