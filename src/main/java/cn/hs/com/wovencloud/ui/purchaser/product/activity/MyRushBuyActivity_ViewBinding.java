/*
 * Binds the tab layout and view pager of the rush-buy screen onto the activity's fields, and
 * clears them again on unbind. The binding holds the activity as its target until unbind releases
 * it.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MyRushBuyActivity_ViewBinding<T extends MyRushBuyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRushBuyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIdTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mIdTabLayout'", TabLayout.class);
    target.mIdViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mIdViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdTabLayout = null;
    target.mIdViewPager = null;

    this.target = null;
  }
}
