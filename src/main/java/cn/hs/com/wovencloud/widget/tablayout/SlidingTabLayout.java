/*
 * A scrollable strip of text tabs tied to a ViewPager. setViewPager installs a fragment adapter on
 * the pager, registers this view as its page listener and builds one padded TextView per title in
 * an inner horizontal LinearLayout. Scroll callbacks store the page index and fractional offset,
 * which onDraw uses to slide the indicator line between neighbouring tabs. Page selection
 * recolours the titles and scrolls the chosen tab toward the middle. Clicks move the pager, and
 * the page callbacks then update the strip.
 */
package cn.hs.com.wovencloud.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;

/**
 * 可滑动的标签栏，与 ViewPager 联动
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#FB4846");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    private int currentTab;
    private float positionOffset;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the inner container to the strip's width when the tabs are narrower than the
        // strip.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // 2 dp and 15 dp converted to pixels and truncated.
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (15 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * 用标题和 Fragment 列表生成 ViewPager 的页面并关联
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, final ArrayList<Fragment> fragments) {
        // The adapter reads the caller's list on each call, so the list size sets the page count.
        // If the titles array is shorter than the list, some pages have no tab.
        vp.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        this.viewPager = vp;
        // Removing first keeps repeated calls on the same pager from registering this listener
        // twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        // Read after the adapter is set, so the highlighted tab matches the pager's page.
        currentTab = vp.getCurrentItem();
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setText(titles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the pager rather than currentTab, which can hold a page that is only
                    // partly scrolled into view.
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // Moving the pager raises onPageSelected, which updates the colours and
                        // scroll position; the listener is told afterwards.
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Colours the titles once here; after this, only page changes through onPageSelected
        // recolour them.
        updateTabColors();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the visible pair. While swiping from page 2 to 3,
        // currentTab is 2 and positionOffset climbs from 0 toward 1. Colours are not updated here.
        currentTab = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // The offset is reset so the indicator sits fully under the selected tab until the next
        // scroll event.
        positionOffset = 0;
        updateTabColors();
        View tab = tabsContainer.getChildAt(position);
        // Centring example: on a 1080 px strip, a 200 px tab at left 900 gives a target of 900 -
        // 440 = 460. HorizontalScrollView clamps the target to its scroll range.
        if (tab != null) {
            // 选中的标签滚到中间
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, so with no tabs nothing is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Both edges move toward the next tab: tab 0..200, next 200..350 and offset 0.5 give
        // 100..275, so the line also changes width as it moves.
        if (next != null && positionOffset > 0) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // The canvas here is in scrolled content coordinates, so the line moves with the tabs.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
