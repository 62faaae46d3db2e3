/*
 * Connects WishListEditActivity's four view fields to the views in a source layout and routes
 * clicks on seekIV and scanIV to onViewClicked through debouncing listeners. unbind reverses this.
 * It nulls the fields, detaches both listeners and drops the target, so a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class WishListEditActivity_ViewBinding<T extends WishListEditActivity> implements Unbinder {
  /**
   * Nulled by unbind; that null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View seekIVView;

  private View scanIVView;

  @UiThread
  public WishListEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wishListEditRV = Utils.findRequiredViewAsType(source, R.id.wishListEditRV, "field 'wishListEditRV'", RecyclerView.class);
    // Throws if the id is absent; the description names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
    // Both clickable views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wishListEditRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;

    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;

    this.target = null;
  }
}
