/*
 * Shows the supplier's new orders in three tabs (未处理, 待确认, 全部), each a SupplyOrderNewFragment
 * created with its tab index, inside a pager that cannot be swiped. The tab bar and pager
 * listeners both write selectedTab. This keeps the two in step and tells a search which page to
 * target. The keyboard action or the search icon stores the trimmed text in keyword. That keyword
 * is passed only to the selected tab's fragment.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.OrderTabEntity;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyOrderAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.fragment.SupplyOrderNewFragment;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;
import cn.hs.com.wovencloud.widget.tablayout.listener.CustomTabEntity;
import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;

import com.app.framework.base.ActivityStack;
import com.app.framework.widget.tablayout.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：厂商侧-新订单
 */
public class SupplyNewOrderActivity extends BaseSwipeBackActivity {
    @BindView(R.id.ctlOrderState)
    CommonTabLayout ctlOrderState;
    @BindView(R.id.vpStatePageView)
    LazyViewPager vpStatePageView;
    @BindView(R.id.seekEV)
    EditText seekEV;

    /**
     * tabTitles sets how many fragments and tab entries are built; both badge arrays are read at
     * the same index, so they must be at least as long.
     */
    private String[] tabTitles = {"未处理", "待确认", "全部"};
    private int[] tabBadgeCounts = {0, 0, 0};
    private int[] tabBadgeExtras = {0, 0, 0};
    /**
     * Indexed by tab position; searchOrders casts the entry at selectedTab to
     * SupplyOrderNewFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Starts at 0 to match the page shown first.
     */
    private int selectedTab = 0;
    private String keyword;


    @Override
    protected void setToolBar(boolean hasBack,String title) {
        super.setToolBar(true,"新订单");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_supply_new_order;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        seekEV.setHint("请输入客户名称或订单编号进行搜索");
        ActivityStack.getInstance().addActivity(SupplyNewOrderActivity.this);
        // Each fragment receives its position, 0 to 2, so it knows which tab it serves.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(SupplyOrderNewFragment.newInstance(i));
        }

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new OrderTabEntity(tabTitles[i], tabBadgeCounts[i], tabBadgeExtras[i]));
        }
        vpStatePageView.setOffscreenPageLimit(3);
        vpStatePageView.setAdapter(new MyOrderAdapter(getSupportFragmentManager(), fragments));

        ctlOrderState.setTabData(tabEntities);

        // Tab clicks move the pager and record the tab; with swiping disabled, this is the user's
        // way to change pages.
        ctlOrderState.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpStatePageView.setCurrentItem(position);
                selectedTab = position;

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Page changes push the position back to the tab bar, so moves made in code also keep
        // selectedTab current.
        vpStatePageView.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                ctlOrderState.setCurrentTab(position);
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpStatePageView.setNoScroll(true);//禁止滑动
        vpStatePageView.setOffscreenPageLimit(0);
        vpStatePageView.setCurrentItem(0); //初始化显示第一个页面

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box still searches, passing an empty keyword.
                    keyword = seekEV.getText().toString().trim();
                    searchOrders();
                    hiddenKeyboard();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Re-selects the current tab, then forwards keyword to that tab's fragment only; other tabs
     * keep their earlier results.
     */
    private void searchOrders() {
        Log.d("SupplyNewOrder",selectedTab+"selectPosition");
        ctlOrderState.setCurrentTab(selectedTab);
        ((SupplyOrderNewFragment) fragments.get(selectedTab)).search(keyword);
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                keyword = seekEV.getText().toString().trim();

                searchOrders();

                break;
        }
    }
}
