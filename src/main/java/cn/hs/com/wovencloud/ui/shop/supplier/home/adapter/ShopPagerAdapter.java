/*
 * Supplies a WrapViewPager with three pages: a product list, a dynamic list and a client voice
 * list fragment. Each page is built for the same shop detail and supplier flag and is handed one
 * shared refresh layout. FragmentStatePagerAdapter asks getItem for pages on demand, and
 * setPrimaryItem passes the current page's view to the pager. Because restoreState does nothing,
 * the base class keeps no restored fragments, so pages come back through getItem.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.ui.shop.supplier.home.fragment.ShopClientVoiceListFragment;
import cn.hs.com.wovencloud.ui.shop.supplier.home.fragment.ShopDynamicListFragment;
import cn.hs.com.wovencloud.ui.shop.supplier.home.fragment.ShopProductListFragment;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.widget.tablayout.WrapViewPager;

public class ShopPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * The length of this array fixes the page count at three, and getPageTitle indexes it directly,
   * so a position outside 0 to 2 throws.
   */
  private final String[] titles = new String[]{"", "", ""};
  /**
   * All three pages receive this same instance in getItem.
   */
  private SmartRefreshLayout refreshLayout;
  private int selectedPosition = -1;
  FragmentManager fragmentManager;
  private ShopDetail shopParam;
  private boolean isFromSupplier;

  public ShopPagerAdapter(FragmentManager fm, SmartRefreshLayout refreshLayout,
      ShopDetail shopParam, boolean isFromSupplier) {
    super(fm);
    fragmentManager = fm;
    this.refreshLayout = refreshLayout;
    this.shopParam = shopParam;
    this.isFromSupplier = isFromSupplier;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  @Override
  public int getCount() {
    // Adding a page needs both a new title entry and a new case in getItem.
    return titles.length;
  }

  @Override
  public Fragment getItem(int position) {
    // Positions other than 0, 1 and 2 fall through the switch and return null.
    Fragment fragment = null;
    switch (position) {
      case 0:
        fragment = ShopProductListFragment.newInstance(position, shopParam, isFromSupplier);
        ShopProductListFragment frag1 = (ShopProductListFragment) fragment;
        // The refresh layout is set on the new instance after newInstance returns, not passed to
        // it.
        frag1.setRefreshLayout(refreshLayout);
        break;
      case 1:
        fragment = ShopDynamicListFragment.newInstance(position, shopParam, isFromSupplier);
        ShopDynamicListFragment frag2 = (ShopDynamicListFragment) fragment;
        frag2.setRefreshLayout(refreshLayout);
        break;
      case 2:
        fragment = ShopClientVoiceListFragment.newInstance(position, shopParam, isFromSupplier);
        ShopClientVoiceListFragment frag3 = (ShopClientVoiceListFragment) fragment;
        frag3.setRefreshLayout(refreshLayout);
        break;
    }
    return fragment;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    // Saved fragment state is deliberately not restored
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // The base class does its own primary-item handling first.
    super.setPrimaryItem(container, position, object);
    Fragment fragment = (Fragment) object;
    // The cast assumes the container is a WrapViewPager and fails for any other ViewGroup.
    WrapViewPager viewPager = ((WrapViewPager) container);
    // A page can become primary before its view exists; then the pager keeps its previous current
    // view and selectedPosition is left unchanged.
    if (fragment != null && fragment.getView() != null) {
      selectedPosition = position;
      viewPager.setCurrentView(fragment.getView());
    }
  }
}
