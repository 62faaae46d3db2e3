/*
 * Takes a click that ThrottledClickListener passes to onViewClick and forwards it down a chain of
 * methods ending in the empty onManageItemClick. Overriding any link takes over the click and
 * stops the later links from running.
 */
package com.app.framework.listener;

import android.view.View;

import cn.hs.com.wovencloud.widget.sidelayout.ui.ThrottledClickListener;

/**
 * 防重复点击的监听：由 ThrottledClickListener 节流，子类重写任一回调即可
 */
public abstract class SafeClickListener extends ThrottledClickListener {

    @Override
    protected void onViewClick(View v) {
        onSafeClick(v);
    }

    protected void onSafeClick(View v) {
        onSingleClick(v);
    }

    protected void onSingleClick(View v) {
        onClickView(v);
    }

    protected void onClickView(View v) {
        onViewClicked(v);
    }

    protected void onViewClicked(View v) {
        onClick2(v);
    }

    protected void onClick2(View v) {
        onClick5(v);
    }

    protected void onClick5(View v) {
        onClick7(v);
    }

    protected void onClick7(View v) {
        onManageItemClick(v);
    }

    /**
     * Does nothing by default, so a subclass that overrides no link ignores every click.
     */
    protected void onManageItemClick(View v) {
    }
}
