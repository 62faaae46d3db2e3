/*
 * Activity contract: expose the swipe-back layout, toggle it, finish by scrolling out.
 */
package com.app.framework.widget.swipeback;

/**
 * 支持滑动返回的 Activity
 */
public interface SwipeBackable
{
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
