/*
 * Wires the five view fields of a MyAllOrderPurchaserAdapter row holder to views looked up by id
 * in the inflated row, and clears them again on unbind. The constructor finds each id in source
 * and casts it to the field's type; Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong class. unbind nulls every field and then the target itself, so a second call fails.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MyAllOrderPurchaserAdapter$MyOrderViewHolder_ViewBinding<T extends MyAllOrderPurchaserAdapter.MyOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyAllOrderPurchaserAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderLogoIV = Utils.findRequiredViewAsType(source, R.id.orderLogoIV, "field 'orderLogoIV'", ImageView.class);
    target.unfinishedOrderNameTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderNameTV, "field 'unfinishedOrderNameTV'", TextView.class);
    target.clickOrderHistoryLL = Utils.findRequiredViewAsType(source, R.id.clickOrderHistoryLL, "field 'clickOrderHistoryLL'", LinearLayout.class);
    target.clickOrderContactLL = Utils.findRequiredViewAsType(source, R.id.clickOrderContactLL, "field 'clickOrderContactLL'", LinearLayout.class);
    target.rvMyOrderProductList = Utils.findRequiredViewAsType(source, R.id.rvMyOrderProductList, "field 'rvMyOrderProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderLogoIV = null;
    target.unfinishedOrderNameTV = null;
    target.clickOrderHistoryLL = null;
    target.clickOrderContactLL = null;
    target.rvMyOrderProductList = null;

    this.target = null;
  }
}
