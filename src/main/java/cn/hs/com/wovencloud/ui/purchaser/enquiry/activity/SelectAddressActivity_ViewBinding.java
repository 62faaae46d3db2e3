/*
 * Binds SelectAddressActivity's address list and add-address label as required views on the
 * activity; unbind clears both fields and the target, and it throws if called a second time.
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

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.selectAddressRV = Utils.findRequiredViewAsType(source, R.id.selectAddressRV, "field 'selectAddressRV'", RecyclerView.class);
    target.addAddressTV = Utils.findRequiredViewAsType(source, R.id.addAddressTV, "field 'addAddressTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectAddressRV = null;
    target.addAddressTV = null;

    // Nulling the target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
