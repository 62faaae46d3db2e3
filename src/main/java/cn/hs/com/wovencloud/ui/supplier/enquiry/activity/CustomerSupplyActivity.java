/*
 * Hosts a three-tab screen of purchase requests, where a tab strip and a lazy view pager each hold
 * one list fragment. Listeners on both keep the selected tab, the shown page and currentPosition
 * in step. Showing a page also constructs a PurchaseRequest labelled for that tab. Tapping the
 * category area constructs another PurchaseRequest before opening CategoryActivity. All wiring
 * happens once, from initUiAndListener through setupTabs.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SupplyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.OrderTabEntity;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsAllListFragment;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsFavListFragment;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsOldListFragment;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;
import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;
import cn.hs.com.wovencloud.widget.tablayout.listener.CustomTabEntity;

import com.app.framework.base.ActivityStack;
import com.app.framework.widget.tablayout.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description    客户中心-客户求购
 */

public class CustomerSupplyActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;

    @BindView(R.id.supplierTabs)
    CommonTabLayout mSupplierTabs;
    @BindView(R.id.vpStatePageView)
    LazyViewPager vpStatePageView;
    @BindView(R.id.allClickToCategory)
    RelativeLayout mClickToCategory;

    @BindView(R.id.rlTabFloatArea)
    RelativeLayout rlTabFloatArea;

    /**
     * Parallel arrays read by index in setupTabs. The loop runs over tabTitles.length, so
     * tabCounts and tabSubCounts must be at least as long, and the three fragments added there
     * must stay in the same order as these titles.
     */
    private final String[] tabTitles = {"所有求购", "老客求购","我的收藏"};
    private int[] tabCounts = {0, 0, 0};
    private int[] tabSubCounts = {0, 0, 0,};
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();

    /**
     * Index of the page last selected by either the tab strip or the pager; both listeners write
     * it.
     */
    private int currentPosition = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_home_supply;
    }

    @Override
    protected void setToolBar(boolean isBack, String titleText) {
        // The incoming titleText is ignored; the toolbar always shows the fixed title passed here.
        super.setToolBar(isBack, "求购信息");

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        ivSwitchOption.setVisibility(View.GONE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
        ActivityStack.getInstance().addActivity(this);
        setupTabs();
    }

    private void setupTabs() {

        // Each fragment receives its own tab index, which matches its position in the pager
        // adapter and in tabTitles.
        fragments.add(NeedsAllListFragment.newInstance(0));
        fragments.add(NeedsOldListFragment.newInstance(1));
        fragments.add(NeedsFavListFragment.newInstance(2));

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntries.add(new OrderTabEntity(tabTitles[i], tabCounts[i], tabSubCounts[i]));
        }
        // setOffscreenPageLimit is called again with 0 after the listeners are attached, and that
        // later value is the one left on the pager.
        vpStatePageView.setOffscreenPageLimit(3);
        vpStatePageView.setAdapter(new SupplyAdapter(getSupportFragmentManager(), fragments));
        mSupplierTabs.setTabData(tabEntries);

        mSupplierTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap drives the pager; the reverse direction is handled in onPageSelected
                // below.
                vpStatePageView.setCurrentItem(position);
                currentPosition  = position;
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
                // Keeps the tab strip on the page the pager shows, for page changes that did not
                // start from a tab tap.
                mSupplierTabs.setCurrentTab(position);
                currentPosition = position;

                // Each PurchaseRequest is constructed only for whatever its constructor does; the
                // object is not stored. Only indices 0, 1 and 2 match, one per fragment, so any
                // other position sends nothing.
                if (position == 0) {
                    new PurchaseRequest(getContext(), 1, "10", "所有供应", "所有供应", "-1", "", "", "");
                }else if (position == 1) {
                    new PurchaseRequest(getContext(), 1, "10", "老客供应", "老客供应", "-1", "", "", "");
                }else if (position == 2) {
                    new PurchaseRequest(getContext(), 1, "10", "我的收藏", "我的收藏", "-1", "", "", "");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        vpStatePageView.setNoScroll(true);
        vpStatePageView.setOffscreenPageLimit(0);
        vpStatePageView.setCurrentItem(0);

        //点击分类
        mClickToCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Built before navigation with "13" and "1", where the page requests pass "10" and
                // "-1"; like those, the instance is discarded.
                new PurchaseRequest(getContext(), 1, "13", "分类查找", "分类查找", "1", "", "", "");

                Intent intent = new Intent();
                intent.setClass(getContext(), CategoryActivity.class).putExtra("skip_from_main", 1);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.pop_up_anim, R.anim.pop_no_anim);

            }
        });




    }

}
