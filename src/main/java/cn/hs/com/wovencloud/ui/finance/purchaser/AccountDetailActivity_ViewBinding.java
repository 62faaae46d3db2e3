/*
 * Connects an AccountDetailActivity to its inflated views. The constructor looks up the list, the
 * bottom bar and the history row by id and stores them in the activity's fields. It also routes
 * taps on the history row, the reject view and the pay view to onViewClicked through debouncing
 * click listeners. unbind undoes all of this, and a second call throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AccountDetailActivity_ViewBinding<T extends AccountDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; only layoutHis is also
   * stored on the activity.
   */
  private View layoutHisView;

  private View payBackView;

  private View tvPayView;

  @UiThread
  public AccountDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.itemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'itemRv'", XRecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    View view;
    // One lookup serves both the layoutHis field and its click routing; the view is cast to
    // RelativeLayout only for the field.
    view = Utils.findRequiredView(source, R.id.layoutHis, "field 'layoutHis' and method 'onViewClicked'");
    target.layoutHis = Utils.castView(view, R.id.layoutHis, "field 'layoutHis'", RelativeLayout.class);
    layoutHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // payBack and tvPay are wired for clicks only and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.payBack, "method 'onViewClicked'");
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    tvPayView = view;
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
    // Guards against unbinding twice, since the view references below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRv = null;
    target.layoutBottom = null;
    target.layoutHis = null;

    layoutHisView.setOnClickListener(null);
    layoutHisView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
