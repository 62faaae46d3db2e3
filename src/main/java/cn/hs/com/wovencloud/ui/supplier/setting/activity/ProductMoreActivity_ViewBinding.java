/*
 * Binds ProductMoreActivity's list and confirm button by id, failing if either is missing, and
 * sends confirm clicks through a debouncing listener to onViewClicked. unbind clears both fields
 * and the listener, and a second call throws.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ProductMoreActivity_ViewBinding<T extends ProductMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener after the target's field is nulled.
   */
  private View viewProductMoreTV;

  @UiThread
  public ProductMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list needs no click wiring, so only its type is checked.
    target.productMoreRV = Utils.findRequiredViewAsType(source, R.id.productMoreRV, "field 'productMoreRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.productMoreTV, "field 'productMoreTV' and method 'onViewClicked'");
    target.productMoreTV = Utils.castView(view, R.id.productMoreTV, "field 'productMoreTV'", TextView.class);
    viewProductMoreTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productMoreRV = null;
    target.productMoreTV = null;

    viewProductMoreTV.setOnClickListener(null);
    viewProductMoreTV = null;

    this.target = null;
  }
}
