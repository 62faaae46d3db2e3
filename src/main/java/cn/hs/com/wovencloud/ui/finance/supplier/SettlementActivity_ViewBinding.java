/*
 * Hooks six rows of SettlementActivity's layout to its single onViewClicked handler, each through
 * its own debouncing listener, and keeps every row view so unbind can detach them. The constructor
 * needs all six ids in the inflated view; a missing one makes it throw before the later rows are
 * wired. unbind may run once; after it the target is null and any further call throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  protected T target;

  /**
   * One field per bound row, read only by unbind. The activity itself gets no view fields from
   * this binding.
   */
  private View cashView;
  private View cashRecordView;
  private View myBankcardView;
  private View shouziRecordView;
  private View paySetView;
  private View questionView;

  @UiThread
  public SettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the handler in the error thrown when this id is absent.
    view = Utils.findRequiredView(source, R.id.layout_cash, "method 'onViewClicked'");
    cashView = view;
    // All six listeners forward to the same method, and onViewClicked tells the rows apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cash_record, "method 'onViewClicked'");
    cashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_bankcard, "method 'onViewClicked'");
    myBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shouzi_record, "method 'onViewClicked'");
    shouziRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_set, "method 'onViewClicked'");
    paySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question, "method 'onViewClicked'");
    questionView = view;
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
    // Checked first, so a repeat call fails before touching the already-nulled view fields, which
    // would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each listener is cleared before its field is nulled, because the field is the only handle
    // left to reach that view.
    cashView.setOnClickListener(null);
    cashView = null;
    cashRecordView.setOnClickListener(null);
    cashRecordView = null;
    myBankcardView.setOnClickListener(null);
    myBankcardView = null;
    shouziRecordView.setOnClickListener(null);
    shouziRecordView = null;
    paySetView.setOnClickListener(null);
    paySetView = null;
    questionView.setOnClickListener(null);
    questionView = null;

    // Cleared last; this is the value the check at the top of unbind reads.
    this.target = null;
  }
}
