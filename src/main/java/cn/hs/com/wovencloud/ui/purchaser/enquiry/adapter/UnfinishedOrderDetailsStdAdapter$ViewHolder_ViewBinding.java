/*
 * Fills and clears the four text fields of UnfinishedOrderDetailsStdAdapter.ViewHolder for one
 * spec row. The constructor looks up each id below the source view and stores the holder. unbind
 * nulls those fields and drops the holder, so a second unbind fails.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class UnfinishedOrderDetailsStdAdapter$ViewHolder_ViewBinding<T extends UnfinishedOrderDetailsStdAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UnfinishedOrderDetailsStdAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView raises an exception naming the quoted field,
    // so the spec row layout must define all four ids.
    target.UnfinishedOrderStdTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdTV, "field 'UnfinishedOrderStdTV'", TextView.class);
    target.UnfinishedOrderMoneyTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderMoneyTV, "field 'UnfinishedOrderMoneyTV'", TextView.class);
    target.UnfinishedOrderCountTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV, "field 'UnfinishedOrderCountTV'", TextView.class);
    target.UnfinishedOrderSumMoneyTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderSumMoneyTV, "field 'UnfinishedOrderSumMoneyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.UnfinishedOrderStdTV = null;
    target.UnfinishedOrderMoneyTV = null;
    target.UnfinishedOrderCountTV = null;
    target.UnfinishedOrderSumMoneyTV = null;

    // Dropping the target last is what makes the check above catch a second call.
    this.target = null;
  }
}
