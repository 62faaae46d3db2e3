package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import cn.hs.com.wovencloud.R;

public class MyOrderFinishedPurchaserAdapter$MyOrderViewHolder_ViewBinding<T extends MyOrderFinishedPurchaserAdapter.MyOrderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Stores the target so unbind can later clear these same fields.
   */
  @UiThread
  public MyOrderFinishedPurchaserAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSkip2OrderList = e.b(source, R.id.llSkip2OrderList, "field 'llSkip2OrderList'", LinearLayout.class);
    target.companyLogoIV = e.b(source, R.id.companyLogoIV, "field 'companyLogoIV'", ImageView.class);
    target.finishedCompanyNameTV = e.b(source, R.id.finishedCompanyNameTV, "field 'finishedCompanyNameTV'", TextView.class);
    target.tvFinishedOrderNum = e.b(source, R.id.tvFinishedOrderNum, "field 'tvFinishedOrderNum'", TextView.class);
  }

  /**
   * Nulls the four view fields and then the target. Calling this twice throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSkip2OrderList = null;
    target.companyLogoIV = null;
    target.finishedCompanyNameTV = null;
    target.tvFinishedOrderNum = null;

    this.target = null;
  }
}
