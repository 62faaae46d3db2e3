/*
 * Buyer home screen with four pages in a view pager driven by bottom bar items, plus a "+" popup
 * menu with a dimming mask. initUiAndListener pairs the items with the pages by index, wires up
 * the menu, selects the starting tab from the intent and records the user role. selectTab keeps
 * the bar, the pager and the static Core.currentTab in step. createFragments and initMenu are
 * protected so a subclass can supply its own pages and menu.
 */
package cn.hs.com.wovencloud.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.activity.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.service.RunLocationUpdateService;
import cn.hs.com.wovencloud.ui.im.connection.IMUtils;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.CheckStockFragment;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.PublishNeedsNewActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.MainProductFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SettingFragment;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivity;
import cn.hs.com.wovencloud.widget.MenuReboundBar;
import io.rong.imkit.fragment.ConversationListFragment;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.bottomnav.BottomBarItem;
import com.app.framework.widget.bottomnav.BottomBarLayout;
import com.app.framework.widget.tablayout.LazyViewPager;

/**
 * 采购商主页：挑产品、谈价格、中间的“+”菜单、求购进展、我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    LazyViewPager mVpContent;
    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.mrbPopupMenu)
    MenuReboundBar mPopupMenuBar;
    /**
     * Dims the screen while the popup menu is open; tapping it closes the menu.
     */
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.bbiChooseProductClick)
    BottomBarItem bbiChooseProductClick;
    @BindView(R.id.bbiChatPriceClick)
    BottomBarItem bbiChatPriceClick;
    @BindView(R.id.bbiPurchaseProgressClick)
    BottomBarItem bbiPurchaseProgressClick;
    @BindView(R.id.bbiMineClick)
    BottomBarItem bbiMineClick;

    /**
     * Set to true in onDestroy and read through isDestory.
     */
    private boolean isDestory;
    /**
     * Tab items in bar order. Item i must match page i from createFragments, because selectTab
     * uses one index for both.
     */
    private List<BottomBarItem> items = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        items.add(bbiChooseProductClick);
        items.add(bbiChatPriceClick);
        items.add(bbiPurchaseProgressClick);
        items.add(bbiMineClick);
        final List<Fragment> fragments = createFragments();
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        mVpContent.setOffscreenPageLimit(fragments.size());
        // The adapter hands out the instances created above rather than new ones, so
        // onWindowFocusChanged reaches the same objects through getItem.
        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        for (int i = 0; i < items.size(); i++) {
            // A copy of i captured by the listener, so each item selects its own tab.
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        initMenu();
        // The display_current_page extra chooses the first tab and defaults to 0 when absent;
        // selectTab resets any value outside 0 to 3 to 0.
        selectTab(getIntent().getIntExtra("display_current_page", 0));
        // 进入哪一边就记下哪一边（采购商 0，供应商 1）；登录后取融云 token 并连接、监听连接状态；定位每小时更新
        PreferenceHelper.getInstance(this).put(ParamKeys.USER_ROLE, this instanceof SupplierHomeActivity ? 1 : 0);
        Core.getInstance().initConnectionListener();
        IMUtils.getInstance().init();
        startService(new Intent(this, RunLocationUpdateService.class));
    }

    /**
     * 各个页签的页面，顺序与底部栏一致
     */
    protected List<Fragment> createFragments() {
        // Four pages, one per bar item and in the same order; adding a page needs a matching bar
        // item.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainProductFragment());
        fragments.add(new ConversationListFragment());
        fragments.add(new CheckStockFragment());
        fragments.add(new SettingFragment());
        return fragments;
    }

    /**
     * 中间的“+”菜单：发布供应、发布需求、发布产品
     */
    protected void initMenu() {
        // Tapping the "+" shows the mask first and then opens the menu.
        mPopupMenuBar.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewMask.setVisibility(View.VISIBLE);
                mPopupMenuBar.openMenu();
            }
        });
        // The cancel listener only hides the mask; closing the menu itself is left to the bar.
        mPopupMenuBar.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewMask.setVisibility(View.GONE);
            }
        });
        // Each publish entry starts its own activity through MenuClickListener.
        mPopupMenuBar.setGongjilistener(new MenuClickListener(PublishSupplyActivity.class));
        mPopupMenuBar.setXuqiulistener(new MenuClickListener(PublishNeedsNewActivity.class));
        mPopupMenuBar.setChanpinlistener(new MenuClickListener(ProductSaveActivity.class));
        mViewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an open menu is sprung shut, reset and marked closed; the mask is hidden
                // either way.
                if (mPopupMenuBar.isOpen()) {
                    mPopupMenuBar.closeWithSpring();
                    mPopupMenuBar.resetMenu();
                    mPopupMenuBar.setOpen(false);
                }
                mViewMask.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Selects one tab, and out-of-range input falls back to 0, so 7 or -1 selects the first tab.
     * The index is also stored in the static Core.currentTab, exactly one item is marked selected,
     * and the pager moves to the same page.
     */
    private void selectTab(int index) {
        if (index < 0 || index >= items.size()) {
            index = 0;
        }
        Core.currentTab = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        mVpContent.setCurrentItem(index);
    }

    /**
     * 窗口获得焦点（页面已布局）时通知当前页签
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // getItem returns the stored page for the current index. A page whose view has not been
        // created yet is skipped, so it is not told about focus before it has a layout.
        Fragment page = ((FragmentPagerAdapter) mVpContent.getAdapter()).getItem(mVpContent.getCurrentItem());
        if (page instanceof FocusChangeListener && page.getView() != null) {
            ((FocusChangeListener) page).onFocusChanged(hasFocus);
        }
    }

    /**
     * Reports whether onDestroy has started.
     */
    public boolean isDestory() {
        return isDestory;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the flag is already true while teardown runs.
        isDestory = true;
        super.onDestroy();
    }

    /**
     * Shared click handler for the three publish entries: it hides the mask, marks the menu closed
     * and opens the target activity. Unlike a mask tap, it does not call closeWithSpring or
     * resetMenu.
     */
    private class MenuClickListener implements View.OnClickListener {
        private final Class<?> target;

        MenuClickListener(Class<?> target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            mViewMask.setVisibility(View.GONE);
            mPopupMenuBar.setOpen(false);
            startActivity(new Intent(MainActivity.this, target));
        }
    }

    /**
     * 页签获得焦点时通知页面
     */
    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }
}
