/*
 * Binds PlatformShopListActivity's option icon and shop RecyclerView on top of the base swipe-back
 * binding, and routes icon clicks to the activity's click method. The constructor runs the base
 * binding first, then wires the icon's debounced click listener and keeps the icon so unbind can
 * remove that listener.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class PlatformShopListActivity_ViewBinding<T extends PlatformShopListActivity> extends
    BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from this exact view.
   */
  private View switchOptionView;

  @UiThread
  public PlatformShopListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.ivSwitchOption, "field 'ivSwitchOption' and method 'click'");
    target.ivSwitchOption = Utils.castView(view, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    switchOptionView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvPlatformList = Utils.findRequiredViewAsType(source, R.id.rvPlatformList, "field 'rvPlatformList'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields below are cleared
    // without relying on this.target afterwards.
    T target = (T) this.target;
    super.unbind();

    target.ivSwitchOption = null;
    target.rvPlatformList = null;

    switchOptionView.setOnClickListener(null);
    switchOptionView = null;
  }
}
