/*
 * Looks up the eight views of one editable supply row by id and stores them in the ViewHolder's
 * fields, then clears them again on unbind. The constructor runs on the UI thread with source
 * being the inflated row. Unbind nulls target, so it works once and a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AdjustOrderDetailsStdAdapter$ViewHolder_ViewBinding<T extends AdjustOrderDetailsStdAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdjustOrderDetailsStdAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the given
    // class, so the layout must supply all eight ids.
    target.frAdjustPrice = Utils.findRequiredViewAsType(source, R.id.frAdjustPrice, "field 'frAdjustPrice'", FrameLayout.class);
    target.frAdjustCount = Utils.findRequiredViewAsType(source, R.id.frAdjustCount, "field 'frAdjustCount'", FrameLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvOriginalCount = Utils.findRequiredViewAsType(source, R.id.tvOriginalCount, "field 'tvOriginalCount'", TextView.class);
    target.UnfinishedOrderStdTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdTV, "field 'UnfinishedOrderStdTV'", TextView.class);
        // The price and count views are cast to EditText here, so the layout must use editable
        // fields for both of them.
        target.UnfinishedOrderMoneyTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderMoneyTV, "field 'UnfinishedOrderMoneyTV'", EditText.class);
    target.UnfinishedOrderCountTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV, "field 'UnfinishedOrderCountTV'", EditText.class);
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

    // Dropping target is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
