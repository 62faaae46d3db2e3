/*
 * Hosts three supplier lists as fragments in a pager driven by a tab bar: all suppliers, returning
 * customers' supplies and favourites. Tab taps move the pager and page changes move the tab, which
 * keeps the two aligned. Each page change also builds a PurchaseRequest tagged with that page's
 * title. A category row opens CategoryActivity with a pop-up transition.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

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
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SupplyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierAllListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierFavListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierOldListFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.OrderTabEntity;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;
import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;
import cn.hs.com.wovencloud.widget.tablayout.listener.CustomTabEntity;

import com.app.framework.base.ActivityStack;
import com.app.framework.widget.tablayout.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应
 */

public class SupplyActivity extends BaseSwipeBackActivity {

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
     * titles, unreadCounts and totalCounts are parallel arrays read at the same index, so all
     * three must keep the same length. The tab order here must also match the order in which the
     * fragments are added.
     */
    private final String[] titles = {"所有供应", "老客供应", "我的收藏"};
    private int[] unreadCounts = {0, 0, 0};
    private int[] totalCounts = {0, 0, 0};

    private List<Fragment> fragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();

    /**
     * Updated on every tab or page selection to the index of the shown page.
     */
    private int currentPosition = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_home_supply;
    }


    @Override
    protected void setToolBar(boolean isHomePage, String title) {
        // Ignores the passed title and always shows this label.
        super.setToolBar(isHomePage, "供应信息");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The share icon is set, but the button stays hidden.
        ivSwitchOption.setVisibility(View.GONE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);

        // Registers this screen with the app-wide activity stack.
        ActivityStack.getInstance().addActivity(this);
        getDefaultIconId();
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds the pager content: the three fragments, one tab entry per title, the adapter, and the
     * listeners that link tabs and pages.
     */
    private void getDefaultIconId() {
        fragments.add(SupplierAllListFragment.newInstance(0));//所有供应Fragment
        fragments.add(SupplierOldListFragment.newInstance(1));//老客供应Fragment
        fragments.add(SupplierFavListFragment.newInstance(2));//我的收藏Fragment
        //给Tab填充数据
        for (int i = 0; i < titles.length; i++) {
            // Each entry pairs a title with its counts; both counts start at zero.
            tabEntries.add(new OrderTabEntity(titles[i], unreadCounts[i], totalCounts[i]));
        }

        // Replaced by setOffscreenPageLimit(0) further down, which is the value in force after
        // setup.
        vpStatePageView.setOffscreenPageLimit(3);
        vpStatePageView.setAdapter(new SupplyAdapter(getSupportFragmentManager(), fragments));
        mSupplierTabs.setTabData(tabEntries);
        mSupplierTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab-to-pager half of the sync; onPageSelected below covers pager-to-tab.
                vpStatePageView.setCurrentItem(position);
                currentPosition = position;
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
                mSupplierTabs.setCurrentTab(position);
                currentPosition = position;

                // Only the title strings differ between the three requests, and positions outside
                // 0 to 2 build none. The created object is not kept.
                if (position == 0) {
                    new PurchaseRequest(SupplyActivity.this.getContext(), 1, "10", "所有供应", "所有供应", "-1", "", "", "");
                } else if (position == 1) {
                    new PurchaseRequest(SupplyActivity.this.getContext(), 1, "10", "老客供应", "老客供应", "-1", "", "", "");
                } else if (position == 2) {
                    new PurchaseRequest(SupplyActivity.this.getContext(), 1, "10", "我的收藏", "我的收藏", "-1", "", "", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vpStatePageView.setNoScroll(true);
        vpStatePageView.setOffscreenPageLimit(0);
        // Page 0, the all-suppliers list, is the first page shown.
        vpStatePageView.setCurrentItem(0);

        mClickToCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with code "13" and the category title before the navigation starts.
                new PurchaseRequest(getContext(), 1, "13", "分类查找", "分类查找", "1", "", "", "");

                Intent intent = new Intent();
                // skip_from_main = 1 is passed to CategoryActivity as an extra.
                intent.setClass(getContext(), CategoryActivity.class).putExtra("skip_from_main", 1);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.pop_up_anim, R.anim.pop_no_anim);
            }
        });
    }
}
