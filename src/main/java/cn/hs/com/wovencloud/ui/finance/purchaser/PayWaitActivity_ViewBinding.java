/*
 * Binds PayWaitActivity's view fields from the inflated layout and routes taps on the pay button
 * to onViewClicked. The constructor looks up each view by id and assigns it to the target's field.
 * unbind reverses this: it clears every field, detaches the button listener and drops the target.
 * unbind may run only once.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class PayWaitActivity_ViewBinding<T extends PayWaitActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener that the binding installed.
   */
  private View goPayView;

  @UiThread
  public PayWaitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the layout or the view is not of the given
    // type; the quoted text names the field in that error.
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'activityRootView'", LinearLayout.class);
    target.tvHexiao = Utils.findRequiredViewAsType(source, R.id.tv_hexiao, "field 'tvHexiao'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.layout_supply = Utils.findRequiredViewAsType(source, R.id.layout_supply, "field 'layout_supply'", LinearLayout.class);
    target.layout_purchaser = Utils.findRequiredViewAsType(source, R.id.layout_purchaser, "field 'layout_purchaser'", LinearLayout.class);
    target.accountIconIV = Utils.findRequiredViewAsType(source, R.id.accountIconIV, "field 'accountIconIV'", CircleView.class);
    target.surrlyIV = Utils.findRequiredViewAsType(source, R.id.iv_purchaser, "field 'surrlyIV'", CircleView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvpurchaserCompany = Utils.findRequiredViewAsType(source, R.id.tv_purchaser_company, "field 'tvpurchaserCompany'", TextView.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalmoney'", TextView.class);
    target.tvWaitpay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitpay'", TextView.class);
    target.tvWaitget = Utils.findRequiredViewAsType(source, R.id.tv_wait_get, "field 'tvWaitget'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.exListview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'exListview'", ExpandableListView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    View view;
    // The pay button is both bound to a field and wired to a method, so it is looked up once and
    // kept as a plain View.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view,
      R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    goPayView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before the first is
    // handled, so rapid taps do not start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRootView = null;
    target.tvHexiao = null;
    target.layoutPay = null;
    target.cbCheck = null;
    target.layout_supply = null;
    target.layout_purchaser = null;
    target.accountIconIV = null;
    target.surrlyIV = null;
    target.tvCompany = null;
    target.tvpurchaserCompany = null;
    target.tvTotalmoney = null;
    target.tvWaitpay = null;
    target.tvWaitget = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.exListview = null;
    target.tv1 = null;
    target.tvGoPay = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    goPayView.setOnClickListener(null);
    goPayView = null;

    this.target = null;
  }
}
