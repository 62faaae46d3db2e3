/*
 * Connects each view field of a shipping-list row holder to the matching child of the row's
 * layout, and later clears those references. The constructor looks up each id under the source
 * view and casts it to the widget type the field declares. unbind nulls every field and drops the
 * held target, so the holder's views can be released and a second unbind call fails at once.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShippingDepartAdapter$DepartViewHolder_ViewBinding<T extends ShippingDepartAdapter.DepartViewHolder> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; its null state is what marks the bindings
   * as already cleared.
   */
  protected T target;

  @UiThread
  public ShippingDepartAdapter$DepartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field if the id is missing from the row
    // layout or has the wrong widget type, so a bad layout fails here instead of leaving a null
    // field for later binds to hit.
    target.llSkip2SelectShipping = Utils.findRequiredViewAsType(source, R.id.llSkip2SelectShipping, "field 'llSkip2SelectShipping'", LinearLayout.class);
    target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.llSetDefault, "field 'llSetDefault'", LinearLayout.class);
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", TextView.class);
    target.tvShippingPhone = Utils.findRequiredViewAsType(source, R.id.tvShippingPhone, "field 'tvShippingPhone'", TextView.class);
    target.tvShippingRemark = Utils.findRequiredViewAsType(source, R.id.tvShippingRemark, "field 'tvShippingRemark'", TextView.class);
    target.acbCheckDefault = Utils.findRequiredViewAsType(source, R.id.acbCheckDefault, "field 'acbCheckDefault'", CheckBox.class);
    target.tvIsSetDefault = Utils.findRequiredViewAsType(source, R.id.tvIsSetDefault, "field 'tvIsSetDefault'", TextView.class);
    target.llEditShipping = Utils.findRequiredViewAsType(source, R.id.llEditShipping, "field 'llEditShipping'", LinearLayout.class);
    target.llDeleteShiiping = Utils.findRequiredViewAsType(source, R.id.llDeleteShiiping, "field 'llDeleteShiiping'", LinearLayout.class);
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; without it the field writes below would fail with a less
    // clear NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSkip2SelectShipping = null;
    target.llSetDefault = null;
    target.tvShippingName = null;
    target.tvShippingAddress = null;
    target.tvShippingPhone = null;
    target.tvShippingRemark = null;
    target.acbCheckDefault = null;
    target.tvIsSetDefault = null;
    target.llEditShipping = null;
    target.llDeleteShiiping = null;
    target.layout_item = null;

    // Clearing the target last means any later unbind call takes the guard above.
    this.target = null;
  }
}
