/*
 * Shows the purchaser's orders split by status into five tabs, each backed by its own fragment in
 * a pager. initUiAndListener reads the starting tab from the intent, wires the toolbar's right
 * title to open the full order list, and then builds the pager and tabs. Selecting a tab and
 * selecting a page each update the other, so both stay on the same position.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyOrderAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.PurchaserOrderNewFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.OrderTabEntity;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;
import cn.hs.com.wovencloud.widget.tablayout.listener.CustomTabEntity;
import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;

import com.app.framework.widget.tablayout.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class PurchaseOrderMyOrderActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ctlOrderState)
    CommonTabLayout ctlOrderState;
    @BindView(R.id.vpStatePageView)
    LazyViewPager vpStatePageView;

    /**
     * This titles array fixes the tab count; the count arrays below must be at least as long,
     * because each index is read when the tab entities are built.
     */
    private String[] tabTitles = {"未生效", "待确认", "待发货", "待收货", "已完成"}; //订单状态
    /**
     * Counts start at zero and are not updated in this class, so the tabs are built with zero
     * counts.
     */
    private int[] tabCounts = {0, 0, 0, 0, 0};
    private int[] tabUnreadCounts = {0, 0, 0, 0, 0};

    private String filterText = "";

    private int initialTab; //第N个tab

    @Override
    protected void setToolBar(boolean isShowBack, String toolbarTitle, String isSHowRightTitle) {
        super.setToolBar(true, "我的订单", isSHowRightTitle);
    }

    @Override
    protected String isSHowRightTitle() {
        return "查看全部订单";
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_purchase_order_my_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getDefaultIconId() {
        List<Fragment> fragmentList = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        // The first two tabs receive arguments 1 and 0 rather than their positions. From the third
        // tab on, each fragment gets its own index, so the fourth tab gets 3.
        fragmentList.add(PurchaserOrderNewFragment.newInstance(1));
        fragmentList.add(PurchaserOrderNewFragment.newInstance(0));
        for (int i = 2; i < tabTitles.length; i++) {
            fragmentList.add(PurchaserOrderNewFragment.newInstance(i));//待发货、待收货，已完成
        }

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new OrderTabEntity(tabTitles[i],
                    tabCounts[i], tabUnreadCounts[i]));
        }

        /**
         * ViewPage的适配器
         */
        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(this.getSupportFragmentManager(), fragmentList);
        // The adapter is set and the tab data loaded before the listeners are attached and before
        // the initial page is selected.
        vpStatePageView.setAdapter(myOrderAdapter);
        ctlOrderState.setTabData(tabEntities);

        // Selecting a tab moves the pager. Only onTabSelect acts; onTabReselect does nothing.
        ctlOrderState.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpStatePageView.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpStatePageView.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the pager position onto the tab strip, completing the two-way link with
                // onTabSelect.
                ctlOrderState.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        vpStatePageView.setNoScroll(true);
        vpStatePageView.setOffscreenPageLimit(0);
        // initialTab goes to the pager without a range check; its default of 0 opens the first
        // tab.
        vpStatePageView.setCurrentItem(initialTab);
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Read before getDefaultIconId runs, because that method selects this page at its end.
        initialTab = getIntent().getIntExtra("tab_index", 0);

        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightClick() {
                startActivity(new Intent(PurchaseOrderMyOrderActivity.this, PurchaseOrderAllActivity.class));
            }

            @Override
            public void onRightForbiddenClick() {

            }
        });

        getDefaultIconId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
