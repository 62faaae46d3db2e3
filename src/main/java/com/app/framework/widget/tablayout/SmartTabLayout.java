/*
 * Horizontal tab bar bound to a ViewPager. setViewPager builds one equal-width tab per adapter
 * page inside a private LinearLayout strip and registers a listener on the pager. As the pager
 * scrolls, that listener passes the position and offset to the strip, which redraws an underline
 * blended between the current and next tab, and scrolls this view to centre the tab. It then
 * forwards every event to the optional outside listener. Call setCustomTabView before
 * setViewPager, since tabs are built only while the strip is populated.
 */
package com.app.framework.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏，选中标签下画指示线
 */
public class SmartTabLayout extends HorizontalScrollView
{
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    /**
     * Zero means no custom layout, so a plain padded TextView is built for each tab instead.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SmartTabLayout(Context context)
    {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the visible width, so the weighted tabs fill the bar
        // when they would otherwise be narrower.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 用自定义布局做标签，textViewId 为其中显示标题的 TextView
     */
    public void setCustomTabView(int layoutResId, int textViewId)
    {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
    {
        viewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager)
    {
        // Old tabs are dropped first, so calling this again, or with null, leaves no stale tabs
        // behind.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null)
        {
            // Tabs are created only when an adapter is already set; a pager without one gets no
            // tabs and no listener.
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    /**
     * Needs a non-null pager and adapter, which setViewPager checks. After the loop, the underline
     * and selected state are set to the pager's current item.
     */
    private void populateTabStrip()
    {
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0)
            {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            }
            else
            {
                titleView = new TextView(getContext());
                int padding = dp(12);
                titleView.setPadding(padding, padding, padding, padding);
                titleView.setGravity(android.view.Gravity.CENTER);
                tabView = titleView;
            }
            // The title view may be missing from the inflated layout; the tab then shows no title
            // but still switches pages on click.
            if (titleView != null)
            {
                titleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
        tabStrip.selectTab(viewPager.getCurrentItem());
    }

    private void scrollToTab(int tabIndex, float positionOffset)
    {
        View selectedTab = tabStrip.getChildAt(tabIndex);
        if (selectedTab == null)
        {
            return;
        }
        // Left edge plus the fraction of the tab the pager has moved, minus half the free space to
        // centre it. For example, a tab at 300 px that is 100 px wide, with offset 0.5 in a 400 px
        // bar, gives 300 + 50 − 150 = 200.
        int x = selectedTab.getLeft() + (int) (positionOffset * selectedTab.getWidth());
        // 选中标签居中
        x -= (getWidth() - selectedTab.getWidth()) / 2;
        scrollTo(x, 0);
    }

    private int dp(float value)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener
    {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // Guards against pager positions beyond the tab count, for example pages added after
            // the tabs were built.
            if (position < tabStrip.getChildCount())
            {
                tabStrip.onPageScrolled(position, positionOffset);
                scrollToTab(position, positionOffset);
            }
            if (viewPagerPageChangeListener != null)
            {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position)
        {
            // With no scroll in progress, onPageScrolled is not moving the underline, so it is
            // placed on the new page here; during a drag or settle, that is left to
            // onPageScrolled.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE)
            {
                tabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0);
            }
            tabStrip.selectTab(position);
            if (viewPagerPageChangeListener != null)
            {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            scrollState = state;
            if (viewPagerPageChangeListener != null)
            {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * 放标签的横向 LinearLayout，负责画指示线
     */
    private class TabStrip extends LinearLayout
    {
        private final Paint indicatorPaint = new Paint();
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context)
        {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        /**
         * Stores the page and the fraction moved toward the next one, then asks for a redraw;
         * onDraw does the blending.
         */
        void onPageScrolled(int position, float positionOffset)
        {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        void selectTab(int position)
        {
            for (int i = 0; i < getChildCount(); i++)
            {
                // Exactly one tab is selected, so tab layouts can use selected-state drawables or
                // colours; a position out of range leaves none selected.
                getChildAt(i).setSelected(i == position);
            }
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            View selectedTab = getChildAt(selectedPosition);
            if (selectedTab == null)
            {
                return;
            }
            int left = selectedTab.getLeft();
            int right = selectedTab.getRight();
            View nextTab = getChildAt(selectedPosition + 1);
            // Between pages, both edges move linearly toward the next tab. For example, current
            // 0–100 and next 100–200 at offset 0.25 give 25–125.
            if (selectionOffset > 0f && nextTab != null)
            {
                left = (int) (selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTab.getRight() + (1f - selectionOffset) * right);
            }
            // 指示线颜色取选中标签的文字颜色
            TextView title = tabViewTextViewId != 0 ? (TextView) selectedTab.findViewById(tabViewTextViewId)
                    : (selectedTab instanceof TextView ? (TextView) selectedTab : null);
            // Fixed fallback colour when the selected tab has no title TextView.
            indicatorPaint.setColor(title != null ? title.getCurrentTextColor() : 0xFF33B5E5);
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
        }
    }
}
