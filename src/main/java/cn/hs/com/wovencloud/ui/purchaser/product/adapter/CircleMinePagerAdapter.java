/*
 * Supplies the pages of a ViewPager for the user's own circle posts as CircleArticleMineFragment
 * instances. With tabsEnabled it offers two titled pages; otherwise it offers a single page that
 * uses the first title. Each fragment it creates receives the shared refresh layout, request
 * parameters and view pager. Each fragment's permission callback is forwarded to whichever
 * PermissionListener the adapter holds when the callback fires.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.hs.com.wovencloud.ui.circle.fragment.CircleArticleMineFragment;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.widget.tablayout.WrapViewPager;
import com.lzy.okgo.model.HttpParams;

public class CircleMinePagerAdapter extends FragmentStatePagerAdapter {

    FragmentManager fragmentManager;
    private final String[] titles = {"圈文", "动态"};
    /**
     * Fixed at construction, this flag decides both the page count and the titles.
     */
    private boolean tabsEnabled = true;
    private int selectedIndex = -1;
    private SmartRefreshLayout refreshLayout;
    private HttpParams dataSource;
    private PermissionListener permissionListener;
    private WrapViewPager viewPager;

    public CircleMinePagerAdapter(FragmentManager fm, SmartRefreshLayout refreshLayout, HttpParams dataSource, boolean tabsEnabled, WrapViewPager viewPager) {
        super(fm);
        this.fragmentManager = fm;
        this.refreshLayout = refreshLayout;
        this.dataSource = dataSource;
        this.tabsEnabled = tabsEnabled;
        this.viewPager = viewPager;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With tabs off, every position gets the first title, which matches the single page that
        // getCount reports.
        return tabsEnabled ? titles[position] : titles[0];
    }

    @Override
    public int getCount() {
        // Two pages with tabs on, one page with tabs off.
        return tabsEnabled ? titles.length : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds and configures a new fragment for the requested position.
        Fragment fragment = null;
        if (tabsEnabled) {
            switch (position) {
                case 0://圈文
                    fragment = CircleArticleMineFragment.newInstance(position);
                    ((CircleArticleMineFragment) fragment).bindPager(refreshLayout, dataSource, viewPager, position);
                    ((CircleArticleMineFragment) fragment).setPermissionListener(new CircleArticleMineFragment.PermissionListener() {
                        @Override
                        public void onPermission(Context context, String industryId) {
                            // The listener field is read when the fragment reports, so a listener
                            // set after the page was created is still used; if none is set, the
                            // request is dropped.
                            if (permissionListener != null) {
                                permissionListener.onPermissionRequest(context, industryId);
                            }
                        }
                    });
                    break;
                case 1://动态
                    fragment = CircleArticleMineFragment.newInstance(position);
                    ((CircleArticleMineFragment) fragment).bindPager(refreshLayout, dataSource, viewPager, position);
                    ((CircleArticleMineFragment) fragment).setPermissionListener(new CircleArticleMineFragment.PermissionListener() {
                        @Override
                        public void onPermission(Context context, String industryId) {
                            if (permissionListener != null) {
                                permissionListener.onPermissionRequest(context, industryId);
                            }
                        }
                    });
                    break;
            }
        } else {
            // With tabs off, the only page is created as index 0. The position passed to bindPager
            // is also 0 here, since getCount returns 1.
            fragment = CircleArticleMineFragment.newInstance(0);
            ((CircleArticleMineFragment) fragment).bindPager(refreshLayout, dataSource, viewPager, position);
            ((CircleArticleMineFragment) fragment).setPermissionListener(new CircleArticleMineFragment.PermissionListener() {
                @Override
                public void onPermission(Context context, String industryId) {
                    if (permissionListener != null) {
                        permissionListener.onPermissionRequest(context, industryId);
                    }
                }
            });
        }
        return fragment;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void setPermissionListener(PermissionListener listener) {
        // Only one listener is kept: a later call replaces the earlier one, and passing null stops
        // the forwarding.
        this.permissionListener = listener;
    }

    public interface PermissionListener {
        void onPermissionRequest(Context context, String industryId);
    }
}
