/*
 * Binds PurchaseMyActivity's four menu-row layouts by id and clears them on unbind. Only fields
 * are bound here; click listeners are set by the activity's initListener.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * Holds the activity only between construction and unbind; unbind returns it to null.
 */
public class PurchaseMyActivity_ViewBinding<T extends PurchaseMyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseMyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each row must exist in the layout as a LinearLayout, or binding fails and the message names
    // the field.
    target.askManageLL = Utils.findRequiredViewAsType(source, R.id.askManageLL, "field 'askManageLL'", LinearLayout.class);
    target.orderManageLL =
        Utils.findRequiredViewAsType(source, R.id.orderManageLL, "field 'orderManageLL'", LinearLayout.class);
    target.clientManageLL =
        Utils.findRequiredViewAsType(source, R.id.clientManageLL, "field 'clientManageLL'", LinearLayout.class);
    target.addressManageLL =
        Utils.findRequiredViewAsType(source, R.id.addressManageLL, "field 'addressManageLL'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.askManageLL = null;
    target.orderManageLL = null;
    target.clientManageLL = null;
    target.addressManageLL = null;

    this.target = null;
  }
}
