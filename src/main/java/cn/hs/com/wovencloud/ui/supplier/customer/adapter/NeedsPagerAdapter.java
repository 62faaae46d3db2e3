/*
 * Supplies a pager with three tab pages, each a different list fragment. getItem builds a new page
 * for the requested position and hands it the refresh layout and pager given to the constructor,
 * so every page works with the same pull-to-refresh container. Tab titles come from a fixed
 * three-entry array indexed by position, and getCount follows its length.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsAllListFragment;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsFavListFragment;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsOldListFragment;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.widget.tablayout.WrapViewPager;

public class NeedsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Array order sets tab order; position i reads titles[i], so only positions 0 to 2 are valid.
     */
    private final String[] titles = {"所有求购", "老客求购", "我的收藏"};
    private int lastPosition = -1;
    private boolean enabled = false;
    private SmartRefreshLayout refreshLayout;
    private WrapViewPager viewPager;
    FragmentManager fragmentManager;

    public NeedsPagerAdapter(FragmentManager fm, SmartRefreshLayout refreshLayout, WrapViewPager viewPager) {
        super(fm);
        this.fragmentManager = fm;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    // Saved fragment state is intentionally not restored.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is built on each call and given the position it was created for.
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = NeedsAllListFragment.newInstance(position);
                ((NeedsAllListFragment) fragment).setRefreshViews(refreshLayout, viewPager);
                break;
            case 1:
                fragment = NeedsOldListFragment.newInstance(position);
                ((NeedsOldListFragment) fragment).setRefreshViews(refreshLayout, viewPager);
                break;
            case 2:
                fragment = NeedsFavListFragment.newInstance(position);
                ((NeedsFavListFragment) fragment).setRefreshViews(refreshLayout, viewPager);
                break;
            // getCount returns 3, so this branch runs only if a position outside 0 to 2 is
            // requested; it falls back to the all-list fragment.
            default:
                fragment = NeedsAllListFragment.newInstance(position);
                ((NeedsAllListFragment) fragment).setRefreshViews(refreshLayout, viewPager);
                break;
        }
        return fragment;
    }
}
