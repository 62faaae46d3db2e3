/*
 * Serves the caller's list of fragments as ViewPager pages: page n is fragments.get(n), and the
 * page count is the list size.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyOrderAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<Fragment> fragments;

    public MyOrderAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
