/*
 * Butter Knife binding for MyFinanceActivity. The constructor finds the list, the history text and
 * the money text and stores them in the activity. It also attaches debounced click listeners to
 * tv_history and tv_pay, and both call onViewClicked with the tapped view. unbind clears the
 * fields and both listeners, and because it nulls target, a second call throws.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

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

  private View viewTvHistory;

  private View viewTvPay;

  @UiThread
  public MyFinanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.financeRv = Utils.findRequiredViewAsType(source, R.id.finance_rv, "field 'financeRv'", XRecyclerView.class);
    // tv_history is both stored in a field and wired to a click. The description string names both
    // so that a missing view gives a clear error.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_pay gets only a listener and no field. Its view is kept in viewTvPay only so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    // The debouncing listener ignores clicks that follow too quickly after another, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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

    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;

    this.target = null;
  }
}
