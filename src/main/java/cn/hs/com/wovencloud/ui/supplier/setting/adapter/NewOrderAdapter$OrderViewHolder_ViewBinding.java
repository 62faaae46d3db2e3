/*
 * Looks up the five views of an order row inside a given row view and stores them in the holder's
 * fields, then clears them again on unbind. The constructor fills the fields and unbind nulls
 * those same fields before dropping the target, so bind must come first and unbind may run only
 * once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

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

public class NewOrderAdapter$OrderViewHolder_ViewBinding<T extends NewOrderAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewOrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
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
    // The target is nulled at the end of unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderLogoIV = null;
    target.unfinishedOrderNameTV = null;
    target.clickOrderHistoryLL = null;
    target.clickOrderContactLL = null;
    target.rvMyOrderProductList = null;

    this.target = null;
  }
}
