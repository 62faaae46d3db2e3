/*
 * Butter Knife view binding for MyOrderPurchaserAdapter.MyOrderViewHolder. The constructor looks
 * up five required views in the item view and stores them in the holder's fields, and unbind()
 * clears them again. It must be built on the UI thread, and unbind() may run only once per
 * binding.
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

public class MyOrderPurchaserAdapter$MyOrderViewHolder_ViewBinding<T extends MyOrderPurchaserAdapter.MyOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderPurchaserAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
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
    // A second unbind() call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderLogoIV = null;
    target.unfinishedOrderNameTV = null;
    target.clickOrderHistoryLL = null;
    target.clickOrderContactLL = null;
    target.rvMyOrderProductList = null;

    this.target = null;
  }
}
