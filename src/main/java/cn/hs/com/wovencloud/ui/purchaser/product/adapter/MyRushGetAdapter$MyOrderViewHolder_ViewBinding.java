/*
 * Binds the five views of a seller order row onto a MyRushGetAdapter.MyOrderViewHolder and clears
 * them on unbind. Each lookup is required, so a layout that lacks one of the ids, or holds a view
 * of another class there, fails at bind time rather than later. unbind can run only once, and a
 * second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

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

public class MyRushGetAdapter$MyOrderViewHolder_ViewBinding<T extends MyRushGetAdapter.MyOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyRushGetAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderLogoIV = Utils.findRequiredViewAsType(source, R.id.orderLogoIV, "field 'orderLogoIV'", ImageView.class);
    target.unfinishedOrderNameTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderNameTV, "field 'unfinishedOrderNameTV'", TextView.class);
    target.clickOrderHistoryLL = Utils.findRequiredViewAsType(source, R.id.clickOrderHistoryLL, "field 'clickOrderHistoryLL'", LinearLayout.class);
    target.clickOrderContactLL = Utils.findRequiredViewAsType(source, R.id.clickOrderContactLL, "field 'clickOrderContactLL'", LinearLayout.class);
    // The nested product list is bound as a plain RecyclerView. Its layout manager and adapter are
    // set later, on each bind, by the adapter.
    target.rvMyOrderProductList = Utils.findRequiredViewAsType(source, R.id.rvMyOrderProductList, "field 'rvMyOrderProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLogoIV = null;
    target.unfinishedOrderNameTV = null;
    target.clickOrderHistoryLL = null;
    target.clickOrderContactLL = null;
    target.rvMyOrderProductList = null;
  }
}
