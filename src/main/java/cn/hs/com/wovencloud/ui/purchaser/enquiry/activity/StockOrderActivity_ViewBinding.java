/*
 * Binds the three views of StockOrderActivity from the layout by id and clears them again on
 * unbind. The constructor fails at once through findRequiredViewAsType when a view is missing or
 * has another type.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class StockOrderActivity_ViewBinding<T extends StockOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StockOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.stockOrderRV = Utils.findRequiredViewAsType(source, R.id.stockOrderRV, "field 'stockOrderRV'", RecyclerView.class);
    target.stockOrderLeftTV = Utils.findRequiredViewAsType(source, R.id.stockOrderLeftTV, "field 'stockOrderLeftTV'", TextView.class);
    target.stockOrderRightTV = Utils.findRequiredViewAsType(source, R.id.stockOrderRightTV, "field 'stockOrderRightTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether the views are still bound, so a second unbind throws instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stockOrderRV = null;
    target.stockOrderLeftTV = null;
    target.stockOrderRightTV = null;

    this.target = null;
  }
}
