/*
 * Connects MyFinanceActivity's list, history text and two amount views to its layout. Clicks on
 * tv_history and tv_center both go to the activity's single onViewClicked(View), which tells them
 * apart by the clicked view's id. tv_center has a click handler but no activity field, so its view
 * is held only here. unbind clears the four fields and detaches both listeners, and calling it a
 * second time throws.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class MyFinanceActivity_ViewBinding<T extends MyFinanceActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are held so unbind can detach their listeners.
   */
  private View tvHistoryView;

  private View tvCenterView;

  @UiThread
  public MyFinanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.financeRv = Utils.findRequiredViewAsType(source, R.id.finance_rv, "field 'financeRv'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's switch on its id can pick the screen
        // to open.
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTatalmoney = Utils.findRequiredViewAsType(source, R.id.tv_tatal_money, "field 'tvTatalmoney'", TextView.class);
    // This lookup names only the method because the activity has no field for tv_center.
    view = Utils.findRequiredView(source, R.id.tv_center, "method 'onViewClicked'");
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financeRv = null;
    target.tvHistory = null;
    target.tvMoney = null;
    target.tvTatalmoney = null;

    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;

    this.target = null;
  }
}
