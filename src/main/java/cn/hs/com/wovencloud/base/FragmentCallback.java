/*
 * Declares the contract for a base fragment: its root view and layout id, data setup, and prepare,
 * show, hide, back, pause and resume hooks. It also covers closing the host, event-bus
 * registration, toasts and going home, and implementers handle clicks themselves.
 */
package cn.hs.com.wovencloud.base;

import android.os.Bundle;
import android.view.View;

/**
 * BaseFragment 的生命周期与通用操作
 */
public interface FragmentCallback extends View.OnClickListener {

    View getRootView();

    int getLayoutId();

    void initData(Bundle savedInstanceState);

    void onPrepare();

    void onShow();

    void onHide();

    void onBack();

    void onPause2();

    void finishHost();

    void onResumeData();

    void registerBus();

    void unregisterBus();

    void showToast(String msg);

    void showLongToast(String msg);

    void goHome();
}
