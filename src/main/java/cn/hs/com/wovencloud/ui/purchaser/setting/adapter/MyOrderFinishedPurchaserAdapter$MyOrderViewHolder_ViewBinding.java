/*
 * Wires the four view fields of a MyOrderFinishedPurchaserAdapter row holder to views looked up by
 * id in the row, and nulls them on unbind. Each lookup throws if the id is missing or the view has
 * the wrong class. unbind also clears the target, so calling it twice throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MyOrderFinishedPurchaserAdapter$MyOrderViewHolder_ViewBinding<T extends MyOrderFinishedPurchaserAdapter.MyOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderFinishedPurchaserAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSkip2OrderList = Utils.findRequiredViewAsType(source, R.id.llSkip2OrderList, "field 'llSkip2OrderList'", LinearLayout.class);
    target.companyLogoIV = Utils.findRequiredViewAsType(source, R.id.companyLogoIV, "field 'companyLogoIV'", ImageView.class);
    target.finishedCompanyNameTV = Utils.findRequiredViewAsType(source, R.id.finishedCompanyNameTV, "field 'finishedCompanyNameTV'", TextView.class);
    target.tvFinishedOrderNum = Utils.findRequiredViewAsType(source, R.id.tvFinishedOrderNum, "field 'tvFinishedOrderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSkip2OrderList = null;
    target.companyLogoIV = null;
    target.finishedCompanyNameTV = null;
    target.tvFinishedOrderNum = null;

    this.target = null;
  }
}
