/*
 * Declares page hooks for logout and going offline, initial, further and refreshed data loading,
 * whether to check auth, and event-bus registration.
 */
package cn.hs.com.wovencloud.base.common;

import android.content.Context;

/**
 * BaseActivity 的账号、数据加载与事件总线回调
 */
public interface ActivityCallback {

    void LogOut(Context context);

    void OffLine();

    void initData();

    void onLoadData();

    void onRefreshData();

    boolean shouldCheckAuth();

    void registerBus();

    void unregisterBus();
}
