/*
 * Base page with no title bar and no swipe handling. onCreate binds the views and calls
 * initUiAndListener, and onDestroy unbinds them. getActivity and getContext both return the page
 * itself.
 */
package cn.hs.com.wovencloud.base.me.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 不带标题栏和右滑返回的页面基类：布局 -> ButterKnife 绑定 -> initUiAndListener
 */
public abstract class BaseActivity extends RootBaseActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有设置布局（已转去 MainActivity）时不再初始化
        if (isFinishing()) {
            return;
        }
        // Binding runs before initUiAndListener so that subclass setup can use the bound views.
        mUnbinder = ButterKnife.bind(this);
        initUiAndListener(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
