/*
 * Wires TiCashActivity's views for ButterKnife. The constructor looks up three views in source and
 * assigns layoutBank and myBank to the activity's fields with type-checked casts. Clicks on all
 * three views go through debounced listeners to onViewClicked. The clicked views are kept here so
 * unbind can detach their listeners and clear the fields; a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class TiCashActivity_ViewBinding<T extends TiCashActivity> implements Unbinder {
  protected T target;

  private View layoutBankView;

  private View myBankView;

  private View tiCashView;

  @UiThread
  public TiCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onViewClicked'");
    target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", RelativeLayout.class);
    layoutBankView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // launch the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_back, "field 'myBank' and method 'onViewClicked'");
    target.myBank = Utils.castView(view, R.id.layout_select_back, "field 'myBank'", LinearLayout.class);
    myBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ti_cash, "method 'onViewClicked'");
    tiCashView = view;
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
    // Target is read first and nulled last, so a repeated unbind fails fast with
    // IllegalStateException instead of touching cleared views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBank = null;
    target.myBank = null;

    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    myBankView.setOnClickListener(null);
    myBankView = null;
    tiCashView.setOnClickListener(null);
    tiCashView = null;

    this.target = null;
  }
}
