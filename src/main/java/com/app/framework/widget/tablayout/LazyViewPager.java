/*
 * ViewPager whose swipe paging is gated by one flag checked in both touch entry points, so that
 * page changes can be limited to setCurrentItem. It also declares two member interfaces that add
 * no methods of their own.
 */
package com.app.framework.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的 ViewPager，带自己的页面切换监听类型
 */
public class LazyViewPager extends ViewPager
{
    private boolean noScroll = false;

    public LazyViewPager(Context context)
    {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 为 true 时不能左右滑动，只能 setCurrentItem 切换
     */
    public void setNoScroll(boolean noScroll)
    {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // With noScroll set, super never sees the event, so the pager neither steals touches from
        // its children nor tracks a drag.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return !noScroll && super.onTouchEvent(ev);
    }

    /**
     * 页面切换监听
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener
    {
    }

    /**
     * 放在本 ViewPager 里的页面
     */
    public interface LazyPage
    {
    }
}
