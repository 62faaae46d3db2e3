/*
 * Connects AccountOrderActivity to its layout. The constructor fills the list, select-all checkbox
 * and total label fields, and routes tv_go_pay clicks to the no-argument onViewClicked. unbind
 * clears those fields and removes the listener.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AccountOrderActivity_ViewBinding<T extends AccountOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View goPayView;

  @UiThread
  public AccountOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xrvMyOrderListView = Utils.findRequiredViewAsType(source, R.id.xrvMyOrderListView, "field 'xrvMyOrderListView'", XRecyclerView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClicked'");
    goPayView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so one quick double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's bound fields are null and must not be used.
    target.xrvMyOrderListView = null;
    target.cbCheck = null;
    target.tvTotal = null;

    goPayView.setOnClickListener(null);
    goPayView = null;

    this.target = null;
  }
}
