/*
 * Binds OrderHistoryActivity's views and routes taps on the search and scan icons to its
 * onViewClicked. The two clickable views are also kept in this binding, so unbind can detach their
 * listeners before it clears the activity's fields and the target.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class OrderHistoryActivity_ViewBinding<T extends OrderHistoryActivity> implements Unbinder {
  protected T target;

  private View seekIVView;

  private View scanIVView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderHistoryRV = Utils.findRequiredViewAsType(source, R.id.orderHistoryRV, "field 'orderHistoryRV'", XRecyclerView.class);
    View view;
    // Found as a plain View first so the same object can be cast into the field and kept for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been posted back, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderHistoryRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;

    // Removing the anonymous listeners stops these views from holding the activity they capture.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;

    this.target = null;
  }
}
