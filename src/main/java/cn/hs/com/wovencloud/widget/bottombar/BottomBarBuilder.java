/*
 * Collects tab views, lays them out in a PageNavigationView and keeps exactly one tab checked,
 * optionally in step with a ViewPager. addItem queues tabs. build adds them to the bar with click
 * handlers that call setSelect. setSelect is the single path that unchecks the old tab, checks the
 * new one and moves the pager. Page changes feed back into setSelect, and the loop stops because
 * nothing is changed once tab and page already agree.
 */
package cn.hs.com.wovencloud.widget.bottombar;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.widget.bottombar.item.BaseTabItem;

/**
 * 添加底部标签，build 后负责选中切换和与 ViewPager 联动
 */
public class BottomBarBuilder implements BottomBarController {

    private final PageNavigationView navigationView;
    private final List<BaseTabItem> items = new ArrayList<>();
    /**
     * Index of the checked tab, or -1 before the first selection.
     */
    private int selected = -1;
    private ViewPager viewPager;

    BottomBarBuilder(PageNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    public BottomBarBuilder addItem(BaseTabItem item) {
        items.add(item);
        return this;
    }

    /**
     * 把标签平分放进导航栏，默认选中第一个
     */
    public BottomBarBuilder build() {
        // Clears the bar first, so calling build again does not duplicate tabs.
        navigationView.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            BaseTabItem item = items.get(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            navigationView.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!items.isEmpty()) {
            setSelect(0);
        }
        return this;
    }

    public String getItemTitle(int index) {
        return items.get(index).getTitle();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void setSelect(int index) {
        // Out-of-range indexes, including a pager page beyond the tab count, are ignored.
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (selected != index) {
            if (selected >= 0) {
                items.get(selected).setChecked(false);
            }
            selected = index;
            items.get(index).setChecked(true);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            // Jumps without smooth scrolling. The equality check keeps the resulting
            // onPageSelected call from repeating the work.
            viewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        // Brings the bar in line with the pager's current page at once.
        setSelect(viewPager.getCurrentItem());
    }
}
