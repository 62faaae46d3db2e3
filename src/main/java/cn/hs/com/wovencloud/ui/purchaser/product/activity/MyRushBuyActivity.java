/*
 * Shows the user's flash-sale purchases as two swipeable tabs, "我的预购" and "我抢到的". Each tab is a
 * fragment built from the same seller and activity ids read from the launching Intent. All setup
 * happens in initListener: it reads the extras, fills the title and fragment lists in matching
 * order, and hands them to a tab adapter that drives the ViewPager and TabLayout. The title bar's
 * right button opens the product-save screen. A result for request code 3001 updates the selected
 * category filter.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.MyRushBuyFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.MyRushGetFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.AdapterTabFragment;

import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.util.ArrayList;
import java.util.List;

public class MyRushBuyActivity extends BaseActivity {
    /*********************************
     * Tab 适配器
     **********************************************/
    private AdapterTabFragment tabAdapter;
    /**
     * fragments and tabTitles are parallel lists that the adapter reads by index. Index 0 is the
     * pre-purchase tab and index 1 is the obtained tab, so both lists must be appended in the same
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    @BindView(R.id.id_tab_layout)
    TabLayout mIdTabLayout;
    @BindView(R.id.id_view_pager)
    ViewPager mIdViewPager;
    /**
     * This holds the category returned for request 3001. null stands for no category filter.
     */
    private ProductCategory selectedFilter = null;

    private int currentTabIndex = 0;
    private String sellerId = "";//商家id
    private String activityId = "";//活动id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush_buy;
    }

    @Override
    public void initListener() {
        super.initListener();
        // getStringExtra returns null when the extra is absent. A missing id therefore replaces
        // the "" default with null before it reaches the fragments.
        activityId = getIntent().getStringExtra("activity_id");
        sellerId = getIntent().getStringExtra("seller_id");
        setTitle("我的抢购");
        tabTitles.add("我的预购");
        tabTitles.add("我抢到的");

        mIdTabLayout.addTab(mIdTabLayout.newTab().setText(tabTitles.get(0)));
        // Both fragments receive the same sellerId and activityId and differ only in their
        // fragment class and tab title.
        fragments.add(MyRushBuyFragment.newInstance(tabTitles.get(0),sellerId,activityId));

        mIdTabLayout.addTab(mIdTabLayout.newTab().setText(tabTitles.get(1)));
        fragments.add(MyRushGetFragment.newInstance(tabTitles.get(1),sellerId,activityId));

        mIdTabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new AdapterTabFragment(getSupportFragmentManager(), fragments, tabTitles);
        mIdViewPager.setAdapter(tabAdapter);
        mIdTabLayout.setupWithViewPager(mIdViewPager);
        // A limit of 2 covers both pages, so neither fragment is torn down while the user switches
        // between the two tabs.
        mIdViewPager.setOffscreenPageLimit(2);
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This records the selected page index, 0 or 1, whenever the user switches tabs.
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTitleBarClick(View view, TitleBarPosition position) {
        super.onTitleBarClick(view, position);
        // Only the right-hand title bar button is handled here. Other positions fall through to
        // the base class only.
        if (position == TitleBarPosition.right) {
            Intent intent = new Intent(this, ProductSaveActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 3001 with RESULT_OK, the category is read from the result extras. If a
        // category is present and an "all" string is also present, the filter is reset to null.
        // For example, a result carrying a category plus "all" leaves selectedFilter null, while a
        // category alone keeps that category.
        if (requestCode == 3001) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                selectedFilter = (ProductCategory) bundle.get(ParamKeys.KEY_PRODUCT_CATEGORY);
                if (selectedFilter != null) {
                    String all = bundle.getString("all");
                    if (all != null) {
                        selectedFilter = null;
                    }
                }
            }
        }
    }
}
