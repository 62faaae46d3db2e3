/*
 * Connects WishListActivity's view fields to views found by id under a source view, and sends
 * clicks on the search and scan icons to onViewClicked. Those two views are also kept in this
 * binding's own fields, so unbind can remove their listeners after it has nulled the activity's
 * fields. Each binding can be unbound once; a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class WishListActivity_ViewBinding<T extends WishListActivity> implements Unbinder {
  protected T target;

  /**
   * Held here rather than read from the activity, because the activity's fields are nulled before
   * the listeners are removed in unbind.
   */
  private View seekIVView;
  private View scanIVView;

  @UiThread
  public WishListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wishListRV = Utils.findRequiredViewAsType(source, R.id.wishListRV, "field 'wishListRV'", XRecyclerView.class);
    target.wishToOrderTV = Utils.findRequiredViewAsType(source, R.id.wishToOrderTV, "field 'wishToOrderTV'", TextView.class);
    // Lookup and cast are split so the raw view can be kept and given a listener; either step
    // throws if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
    target.ivHomeRightIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
    target.ivLeftHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivLeftHorizonalIcon'", ImageView.class);
    target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
    target.ivEditFinish = Utils.findRequiredViewAsType(source, R.id.iv_edit_finish, "field 'ivEditFinish'", ImageView.class);
    target.tvBarAddGroupTag = Utils.findRequiredViewAsType(source, R.id.tvBarAddGroupTag, "field 'tvBarAddGroupTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wishListRV = null;
    target.wishToOrderTV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.atvToolBarMainTitle = null;
    target.ivHomeRightIcon = null;
    target.ivLeftHorizonalIcon = null;
    target.tvHomeRightTitle = null;
    target.ivEditFinish = null;
    target.tvBarAddGroupTag = null;

    // Removing the listeners drops their references to the activity; it must come before these
    // fields are nulled.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;

    this.target = null;
  }
}
