/*
 * Serves a caller-supplied list of fragments to a view pager, one page per entry, in list order.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SupplyAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference; getCount follows its current size.
     */
    private List<Fragment> fragments;

    public SupplyAdapter(FragmentManager fragmentManager, List<Fragment> listFs) {
        super(fragmentManager);
        fragments = listFs;
    }

    @Override
    public Fragment getItem(int index) {
        // Returns the existing instance, so each index always maps to the same fragment object.
        return fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
