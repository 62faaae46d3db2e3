/*
 * Shows three pages for the user's following, followers and favorites, each a
 * MineCircleInfoFragment created with its tab index. A tab strip and a LazyViewPager are kept in
 * step both ways: selecting a tab moves the pager, and a page change selects the matching tab. The
 * pager is put in no-scroll mode and starts on page 0.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.circle.fragment.MineCircleInfoFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.OrderTabEntity;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyOrderAdapter;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;
import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;
import cn.hs.com.wovencloud.widget.tablayout.listener.CustomTabEntity;

import com.app.framework.widget.tablayout.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class FollowersMineActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ctlOrderState)
    CommonTabLayout ctlOrderState;
    @BindView(R.id.vpStatePageView)
    LazyViewPager vpMineInfoPageView;
    /**
     * Its length sets how many fragments and tabs are built. Both count arrays must have at least
     * as many entries, or the tab loop runs past their end.
     */
    private String[] titles = {"我的关注", "我的粉丝", "我的收藏"};
    /**
     * All zero, so every tab starts with no counts.
     */
    private int[] unreadCounts = {0, 0, 0};
    private int[] totalCounts = {0, 0, 0};
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

    @Override
    protected void setToolBar(boolean back, String centerTitle, boolean showRightText, String rightText, int rightImg) {
        // Ignores the passed arguments; the toolbar always shows the fixed title, no right text
        // and the search icon.
        super.setToolBar(back, "我的", false, null, R.drawable.icon_circle_search);
    }

    @Override
    protected String isShowHeaderTitle() {
        return "我的";
    }

    @Override
    protected boolean isShowRightIcon(int rightIcon, boolean isHighLight) {
        return super.isShowRightIcon(R.drawable.icon_circle_search, false);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_followser_mine;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        getDefaultIconId();
    }

    private void getDefaultIconId() {
        // Both right-icon callbacks are empty, so tapping the search icon has no effect here.
        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightForbiddenClick() {

            }
        });

        for (int i = 0; i < titles.length; i++) {
            // Fragment i is built with index i, so pages 0, 1 and 2 match the title order used for
            // the tabs.
            fragments.add(MineCircleInfoFragment.newInstance(i));
        }

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new OrderTabEntity(titles[i], unreadCounts[i], totalCounts[i]));
        }

        // Fragments are added to the pager in the same order as the tab entities, so tab i and
        // page i refer to the same section.
        vpMineInfoPageView.setAdapter(new MyOrderAdapter(getSupportFragmentManager(), fragments));
        ctlOrderState.setTabData(tabEntities);
        ctlOrderState.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab taps move the pager; combined with onPageSelected below, tab and page stay
                // on the same index.
                vpMineInfoPageView.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        vpMineInfoPageView.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ctlOrderState.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // No-scroll mode is set after both listeners are wired, then page 0 is selected to match
        // the first tab.
        vpMineInfoPageView.setNoScroll(true);
        vpMineInfoPageView.setCurrentItem(0);
    }
}
