/*
 * Connects WishAddToStockActivity's seven view fields to views found by id under a source view,
 * and clears them again on unbind. The constructor assigns them all at once, and unbind must be
 * called at most once per binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class WishAddToStockActivity_ViewBinding<T extends WishAddToStockActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public WishAddToStockActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so a layout change surfaces here at bind time.
    target.wishStockIV = Utils.findRequiredViewAsType(source, R.id.wishStockIV, "field 'wishStockIV'", ImageView.class);
    target.wishStockTitleTV = Utils.findRequiredViewAsType(source, R.id.wishStockTitleTV, "field 'wishStockTitleTV'", TextView.class);
    target.wishStockNumberTV = Utils.findRequiredViewAsType(source, R.id.wishStockNumberTV, "field 'wishStockNumberTV'", TextView.class);
    target.wishListStockMoneyTV = Utils.findRequiredViewAsType(source, R.id.wishListStockMoneyTV, "field 'wishListStockMoneyTV'", TextView.class);
    target.wishStockRV = Utils.findRequiredViewAsType(source, R.id.wishStockRV, "field 'wishStockRV'", RecyclerView.class);
    target.wishStockRegainLL = Utils.findRequiredViewAsType(source, R.id.wishStockRegainLL, "field 'wishStockRegainLL'", LinearLayout.class);
    target.wishStockAddLL = Utils.findRequiredViewAsType(source, R.id.wishStockAddLL, "field 'wishStockAddLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wishStockIV = null;
    target.wishStockTitleTV = null;
    target.wishStockNumberTV = null;
    target.wishListStockMoneyTV = null;
    target.wishStockRV = null;
    target.wishStockRegainLL = null;
    target.wishStockAddLL = null;

    // Clearing the target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
