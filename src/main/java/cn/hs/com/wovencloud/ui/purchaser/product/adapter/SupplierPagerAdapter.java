/*
 * Supplies three supplier-list tabs to a view pager, titled from a fixed array. Each getItem call
 * builds a new fragment for the position and hands it the shared refresh layout, header image and
 * pager. restoreState is emptied, so saved fragment state is not restored. A NullPointerException
 * thrown while finishing an update is caught and printed instead of propagating.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierAllListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierFavListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierOldListFragment;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.widget.tablayout.WrapViewPager;

public class SupplierPagerAdapter extends FragmentStatePagerAdapter {
    FragmentManager fragmentManager;
    /**
     * Drives both getCount and getPageTitle; a title index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] titles = {"所有供应", "老客供应", "我的收藏"};
    private Context context;
    private SmartRefreshLayout refreshLayout;
    private ImageView headerImage;
    private WrapViewPager viewPager;
    private int selectedPosition = -1;

    public SupplierPagerAdapter(Context context, FragmentManager fm, SmartRefreshLayout refreshLayout, ImageView headerImage, WrapViewPager viewPager) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.headerImage = headerImage;
        this.viewPager = viewPager;
    }

    /**
     * With this constructor, refreshLayout and headerImage stay null, and every fragment receives
     * null for them.
     */
    public SupplierPagerAdapter(Context context, FragmentManager fm, WrapViewPager viewPager) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.viewPager = viewPager;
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
        // A fragment is created anew on every call; positions past 2 fall back to the
        // all-suppliers list.
        Fragment pager;
        switch (position) {
            case 0:
                pager = SupplierAllListFragment.newInstance(position);
                ((SupplierAllListFragment) pager).setViews(refreshLayout, headerImage, viewPager);

                break;
            case 1:
                pager = SupplierOldListFragment.newInstance(position);
                ((SupplierOldListFragment) pager).setLayouts(refreshLayout, headerImage, viewPager);
                break;
            case 2:
                pager = SupplierFavListFragment.newInstance(position);
                ((SupplierFavListFragment) pager).setLayouts(refreshLayout, headerImage, viewPager);
                break;
            default:
                pager = SupplierAllListFragment.newInstance(position);
                ((SupplierAllListFragment) pager).setViews(refreshLayout, headerImage, viewPager);
                break;
        }

        return pager;

    }

    /**
     * Skipping the superclass means the fragment states saved by FragmentStatePagerAdapter are
     * dropped, so pages are rebuilt through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // The exception is caught and printed, so the update simply ends without rethrowing.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }

    }
}
