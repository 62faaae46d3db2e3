/*
 * Connects OrderDetailActivity's attribute RecyclerView to its layout and attaches a debounced
 * click listener on tv_hexiao that calls onViewClicked. tv_hexiao has no field in the activity, so
 * this binding keeps the view itself in order to remove the listener in unbind. unbind clears the
 * field and the listener once, and a second call throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  private View tvHexiaoView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rcAttribute = Utils.findRequiredViewAsType(source, R.id.rc_attribute, "field 'rcAttribute'", RecyclerView.class);
    View view;
    // The description string names only the method, and it appears in the exception if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_hexiao, "method 'onViewClicked'");
    tvHexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcAttribute = null;

    tvHexiaoView.setOnClickListener(null);
    tvHexiaoView = null;

    this.target = null;
  }
}
