/*
 * Binds PurchaseMyOrderActivity's two tab labels and fragment container, and sends clicks on
 * either tab to onViewClicked. The constructor looks up each tab, stores it on the activity, keeps
 * a local reference and attaches a debounced listener. unbind clears the activity fields, detaches
 * both listeners through those references and drops the target.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PurchaseMyOrderActivity_ViewBinding<T extends PurchaseMyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * leftTabView and rightTabView exist so unbind can remove the listeners from the same views they
   * were set on.
   */
  private View leftTabView;

  private View rightTabView;

  @UiThread
  public PurchaseMyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then checks that it is a TextView.
    // The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.purchaseMyOrderLeftTV, "field 'purchaseMyOrderLeftTV' and method 'onViewClicked'");
    target.purchaseMyOrderLeftTV = Utils.castView(view, R.id.purchaseMyOrderLeftTV, "field 'purchaseMyOrderLeftTV'", TextView.class);
    leftTabView = view;
    // Both tabs call the same onViewClicked, which tells them apart by view id. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchaseMyOrderRightTV, "field 'purchaseMyOrderRightTV' and method 'onViewClicked'");
    target.purchaseMyOrderRightTV = Utils.castView(view, R.id.purchaseMyOrderRightTV, "field 'purchaseMyOrderRightTV'", TextView.class);
    rightTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a field only; it has no listener.
    target.purchaseMyFL = Utils.findRequiredViewAsType(source, R.id.purchaseMyFL, "field 'purchaseMyFL'", FrameLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.purchaseMyOrderLeftTV = null;
    target.purchaseMyOrderRightTV = null;
    target.purchaseMyFL = null;

    // Detaching the listeners stops them from calling onViewClicked on an activity that has been
    // unbound.
    leftTabView.setOnClickListener(null);
    leftTabView = null;
    rightTabView.setOnClickListener(null);
    rightTabView = null;

    this.target = null;
  }
}
