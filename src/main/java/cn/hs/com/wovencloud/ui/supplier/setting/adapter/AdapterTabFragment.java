/*
 * Supplies a view pager with a fixed list of fragments and a matching list of tab titles, both
 * indexed by the same position. Pages are kept when they scroll away, and every item is reported
 * as changed, so a data-set change rebuilds the pages.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class AdapterTabFragment extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    private List<String> titles;

    public AdapterTabFragment(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The titles list must hold at least this many entries, because getPageTitle indexes it
        // with the same positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
