/*
 * Butter Knife binding for MyFinanceAdapter.ViewHolder. The constructor finds each of the twelve
 * annotated views in the row and assigns it to the matching field of the holder, and unbind sets
 * those same fields back to null. Construct one binding per holder on the UI thread, and call
 * unbind at most once.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class MyFinanceAdapter$ViewHolder_ViewBinding<T extends MyFinanceAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MyFinanceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the row or the view has the wrong type, the lookup fails with an
    // exception that names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvWaitget = Utils.findRequiredViewAsType(source, R.id.tv_wait_get, "field 'tvWaitget'", TextView.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.cb_eye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cb_eye'", CheckBox.class);
    // The layout must declare accountIconIV as a CircleView; a plain ImageView fails the type
    // check.
    target.accountIconIV = Utils.findRequiredViewAsType(source, R.id.accountIconIV, "field 'accountIconIV'", CircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPay = null;
    target.tvHistory = null;
    target.tvState = null;
    target.tvPayTime = null;
    target.tvWaitPay = null;
    target.tvTotalPay = null;
    target.tvWaitget = null;
    target.tv_pay_state = null;
    target.iv_message = null;
    target.cb_eye = null;
    target.accountIconIV = null;

    // @CallSuper makes overriding unbind methods call this one, and the null set here is what the
    // guard above checks.
    this.target = null;
  }
}
