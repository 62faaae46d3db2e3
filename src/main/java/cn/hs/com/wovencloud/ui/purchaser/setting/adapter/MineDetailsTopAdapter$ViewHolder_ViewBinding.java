/*
 * Fills the @BindView view fields of a MineDetailsTopAdapter.ViewHolder from an inflated row and
 * later clears them. The constructor looks up twenty views by resource id under the source view
 * and stores each, cast to its declared type, into the holder. unbind() nulls the same twenty
 * fields and then drops its own reference, so each binding can be cleared once. The target
 * reference is the only state the two calls share.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollGridView;

/**
 * The type parameter ties the binding to the holder class, and the holder's fields must be visible
 * from this package for the assignments below to compile.
 */
public class MineDetailsTopAdapter$ViewHolder_ViewBinding<T extends MineDetailsTopAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound: non-null from construction until unbind() runs and null afterwards, which
   * is how a cleared binding is recognised.
   */
  protected T target;

  @UiThread
  public MineDetailsTopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the given class.
    // The quoted text names the field in the exception thrown when the view is absent or of
    // another type, so one missing id in the row layout stops the holder from being built.
    target.mineDetailsIVV = Utils.findRequiredViewAsType(source, R.id.mineDetailsIVV, "field 'mineDetailsIVV'", ImageView.class);
    target.mineDetailsNumberTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsNumberTV, "field 'mineDetailsNumberTV'", TextView.class);
    target.mineDetailsCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsCreateTimeTV, "field 'mineDetailsCreateTimeTV'", TextView.class);
    target.mineDetailsTopTypeTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsTopTypeTV, "field 'mineDetailsTopTypeTV'", TextView.class);
    target.mineDetailsTopTypeTitleTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsTopTypeTitleTV, "field 'mineDetailsTopTypeTitleTV'", TextView.class);
    target.mineDetailsTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsTV, "field 'mineDetailsTV'", TextView.class);
    target.mineDetailsTypeTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsTypeTV, "field 'mineDetailsTypeTV'", TextView.class);
    target.mineDetailsCountLL = Utils.findRequiredViewAsType(source, R.id.mineDetailsCountLL, "field 'mineDetailsCountLL'", LinearLayout.class);
    target.mineDetailsCountTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsCountTV, "field 'mineDetailsCountTV'", TextView.class);
    target.mineDetailsIndateTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsIndateTV, "field 'mineDetailsIndateTV'", TextView.class);
    target.mineDeliveryTimeLL = Utils.findRequiredViewAsType(source, R.id.mineDeliveryTimeLL, "field 'mineDeliveryTimeLL'", LinearLayout.class);
    target.mineDeliveryTimeTV = Utils.findRequiredViewAsType(source, R.id.mineDeliveryTimeTV, "field 'mineDeliveryTimeTV'", TextView.class);
    // The cast is to NoScrollGridView, so the layout element with this id must be of that class.
    target.mineDetailsGV = Utils.findRequiredViewAsType(source, R.id.mineDetailsGV, "field 'mineDetailsGV'", NoScrollGridView.class);
    target.mineDetailsLL = Utils.findRequiredViewAsType(source, R.id.mineDetailsLL, "field 'mineDetailsLL'", LinearLayout.class);
    target.minePaymentTypeLL = Utils.findRequiredViewAsType(source, R.id.minePaymentTypeLL, "field 'minePaymentTypeLL'", LinearLayout.class);
    target.minePaymentTypeTV = Utils.findRequiredViewAsType(source, R.id.minePaymentTypeTV, "field 'minePaymentTypeTV'", TextView.class);
    target.mineTimeLineLL = Utils.findRequiredViewAsType(source, R.id.mineTimeLineLL, "field 'mineTimeLineLL'", LinearLayout.class);
    target.mineTimeLineTV = Utils.findRequiredViewAsType(source, R.id.mineTimeLineTV, "field 'mineTimeLineTV'", TextView.class);
    target.mineDestAddrLL = Utils.findRequiredViewAsType(source, R.id.mineDestAddrLL, "field 'mineDestAddrLL'", LinearLayout.class);
    target.mineDestAddrTV = Utils.findRequiredViewAsType(source, R.id.mineDestAddrTV, "field 'mineDestAddrTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clearing below work on one read of the field.
    T target = this.target;
    // A second unbind() call ends here, because the last step below nulls the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineDetailsIVV = null;
    target.mineDetailsNumberTV = null;
    target.mineDetailsCreateTimeTV = null;
    target.mineDetailsTopTypeTV = null;
    target.mineDetailsTopTypeTitleTV = null;
    target.mineDetailsTV = null;
    target.mineDetailsTypeTV = null;
    target.mineDetailsCountLL = null;
    target.mineDetailsCountTV = null;
    target.mineDetailsIndateTV = null;
    target.mineDeliveryTimeLL = null;
    target.mineDeliveryTimeTV = null;
    target.mineDetailsGV = null;
    target.mineDetailsLL = null;
    target.minePaymentTypeLL = null;
    target.minePaymentTypeTV = null;
    target.mineTimeLineLL = null;
    target.mineTimeLineTV = null;
    target.mineDestAddrLL = null;
    target.mineDestAddrTV = null;

    // Clearing the target last marks the binding as used up for the guard above.
    this.target = null;
  }
}
