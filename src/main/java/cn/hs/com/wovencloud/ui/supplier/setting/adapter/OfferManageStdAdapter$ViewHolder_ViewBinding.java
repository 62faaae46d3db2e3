/*
 * Fills the four row views of OfferManageStdAdapter.ViewHolder from a row view and clears them
 * again on unbind. The constructor must run first, and unbind may run only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class OfferManageStdAdapter$ViewHolder_ViewBinding<T extends OfferManageStdAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OfferManageStdAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.offerManageStdHeadLL = Utils.findRequiredViewAsType(source, R.id.offerManageStdHeadLL, "field 'offerManageStdHeadLL'", LinearLayout.class);
    target.offerManageStdNameTV = Utils.findRequiredViewAsType(source, R.id.offerManageStdNameTV, "field 'offerManageStdNameTV'", TextView.class);
    target.offerManageStdPriceTV = Utils.findRequiredViewAsType(source, R.id.offerManageStdPriceTV, "field 'offerManageStdPriceTV'", TextView.class);
    target.offerManageStdCountTV = Utils.findRequiredViewAsType(source, R.id.offerManageStdCountTV, "field 'offerManageStdCountTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.offerManageStdHeadLL = null;
    target.offerManageStdNameTV = null;
    target.offerManageStdPriceTV = null;
    target.offerManageStdCountTV = null;

    // Dropping the target marks these bindings as cleared for the guard above.
    this.target = null;
  }
}
