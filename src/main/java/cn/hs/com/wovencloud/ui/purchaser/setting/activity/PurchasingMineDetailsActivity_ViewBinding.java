/*
 * Binds the five view fields of PurchasingMineDetailsActivity. The constructor finds each view by
 * id in source and casts it, failing if any is missing or of the wrong type, and unbind sets them
 * back to null.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PurchasingMineDetailsActivity_ViewBinding<T extends PurchasingMineDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchasingMineDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing.
    target.mineDetailsRV = Utils.findRequiredViewAsType(source, R.id.mineDetailsRV, "field 'mineDetailsRV'", RecyclerView.class);
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.rightTV, "field 'rightTV'", TextView.class);
    target.editLL = Utils.findRequiredViewAsType(source, R.id.editLL, "field 'editLL'", LinearLayout.class);
    target.imPurchasePushTV = Utils.findRequiredViewAsType(source, R.id.imPurchasePushTV, "field 'imPurchasePushTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineDetailsRV = null;
    target.leftTV = null;
    target.rightTV = null;
    target.editLL = null;
    target.imPurchasePushTV = null;

    this.target = null;
  }
}
