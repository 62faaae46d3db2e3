/*
 * ViewPager that sizes its height to one page: onMeasure measures the chosen page's view with
 * unlimited height, then fixes the pager to exactly that height. The page view comes from
 * setCurrentView if one was given. Otherwise it is the view registered for the position set by
 * resetHeight, and failing that the tallest child is used. A separate flag can disable swipe
 * paging.
 */
package com.app.framework.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页变化的 ViewPager
 */
public class WrapViewPager extends ViewPager
{
    // 各页登记的根 View
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrentPosition;
    private View mCurrentView;
    private boolean scrollble = true;

    public WrapViewPager(Context context)
    {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // A view passed to setCurrentView wins over the registry; resetHeight clears it so that
        // the registry lookup applies again.
        View child = mCurrentView != null ? mCurrentView : mChildrenViews.get(mCurrentPosition);
        int height = 0;
        if (child != null)
        {
            // An UNSPECIFIED height lets the page report its natural content height instead of the
            // pager's current size.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        else
        {
            // 当前页没有登记时取最高的子 View
            for (int i = 0; i < getChildCount(); i++)
            {
                View view = getChildAt(i);
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, view.getMeasuredHeight());
            }
        }
        // When nothing measured taller than 0, the incoming height spec is kept. For example, a
        // page of natural height 600 px makes the pager exactly 600 px.
        if (height > 0)
        {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 按指定页的内容重新计算高度
     */
    public void resetHeight(int position)
    {
        mCurrentPosition = position;
        mCurrentView = null;
        requestLayout();
    }

    public void selectPage(int position)
    {
        resetHeight(position);
    }

    /**
     * 登记某一页的根 View
     */
    public void setViewForPosition(View view, int position)
    {
        mChildrenViews.put(position, view);
    }

    public void setObjectForPosition(View view, int position)
    {
        setViewForPosition(view, position);
    }

    public void setCurrentView(View view)
    {
        // Re-layout only when the view actually changes, which avoids repeated measure passes.
        if (mCurrentView != view)
        {
            mCurrentView = view;
            requestLayout();
        }
    }

    /**
     * 是否可以左右滑动
     */
    public void setScrollble(boolean scrollble)
    {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return scrollble && super.onTouchEvent(ev);
    }
}
