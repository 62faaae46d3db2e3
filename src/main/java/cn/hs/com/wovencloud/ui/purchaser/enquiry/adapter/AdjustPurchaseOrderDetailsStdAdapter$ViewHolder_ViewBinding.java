/*
 * Looks up the eight views of one read-only order spec row by id, stores them in the ViewHolder's
 * fields, and clears them on unbind. Price and count are bound as plain TextView, matching the
 * holder's field types. Unbind nulls target, so it works once and a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AdjustPurchaseOrderDetailsStdAdapter$ViewHolder_ViewBinding<T extends AdjustPurchaseOrderDetailsStdAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdjustPurchaseOrderDetailsStdAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another class.
    target.frAdjustPrice = Utils.findRequiredViewAsType(source, R.id.frAdjustPrice, "field 'frAdjustPrice'", FrameLayout.class);
    target.frAdjustCount = Utils.findRequiredViewAsType(source, R.id.frAdjustCount, "field 'frAdjustCount'", FrameLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvOriginalCount = Utils.findRequiredViewAsType(source, R.id.tvOriginalCount, "field 'tvOriginalCount'", TextView.class);
    target.UnfinishedOrderStdTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdTV, "field 'UnfinishedOrderStdTV'", TextView.class);
    target.UnfinishedOrderMoneyTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderMoneyTV, "field 'UnfinishedOrderMoneyTV'", TextView.class);
    target.UnfinishedOrderCountTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV, "field 'UnfinishedOrderCountTV'", TextView.class);
    target.UnfinishedOrderSumMoneyTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderSumMoneyTV, "field 'UnfinishedOrderSumMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frAdjustPrice = null;
    target.frAdjustCount = null;
    target.tvOriginalPrice = null;
    target.tvOriginalCount = null;
    target.UnfinishedOrderStdTV = null;
    target.UnfinishedOrderMoneyTV = null;
    target.UnfinishedOrderCountTV = null;
    target.UnfinishedOrderSumMoneyTV = null;

    // After this the holder no longer refers to the row's views, and the binding can't be reused.
    this.target = null;
  }
}
