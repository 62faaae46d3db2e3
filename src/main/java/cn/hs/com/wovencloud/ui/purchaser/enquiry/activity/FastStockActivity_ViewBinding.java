/*
 * Butter Knife binding for FastStockActivity. The constructor finds the two route rows and the
 * back view in the root view and assigns them to the activity's fields. The view with id back is
 * stored in the field layoutback. A missing id or a wrong type fails at bind time. unbind clears
 * all three fields and the target, and a second call throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class FastStockActivity_ViewBinding<T extends FastStockActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FastStockActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fastStockWishRL = Utils.findRequiredViewAsType(source, R.id.fastStockWishRL, "field 'fastStockWishRL'", RelativeLayout.class);
    target.fastStockAlreadyRL = Utils.findRequiredViewAsType(source, R.id.fastStockAlreadyRL, "field 'fastStockAlreadyRL'", RelativeLayout.class);
    target.layoutback = Utils.findRequiredViewAsType(source, R.id.back, "field 'layoutback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fastStockWishRL = null;
    target.fastStockAlreadyRL = null;
    target.layoutback = null;

    this.target = null;
  }
}
