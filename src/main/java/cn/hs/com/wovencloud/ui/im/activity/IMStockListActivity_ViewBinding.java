/*
 * Looks up the six required views of IMStockListActivity's layout by id and writes them into its
 * bound fields, then sets them back to null in unbind. No click listeners are registered, so only
 * the target reference is kept. A missing view or wrong type makes the lookup throw with the
 * quoted field description.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMStockListActivity_ViewBinding<T extends IMStockListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IMStockListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyCart = Utils.findRequiredViewAsType(source, R.id.emptyCart, "field 'emptyCart'", RelativeLayout.class);
    target.emptyCartTitleTV = Utils.findRequiredViewAsType(source, R.id.emptyCartTitleTV, "field 'emptyCartTitleTV'", TextView.class);
    target.imStockRV = Utils.findRequiredViewAsType(source, R.id.imStockRV, "field 'imStockRV'", XRecyclerView.class);
    target.imStockCountTV = Utils.findRequiredViewAsType(source, R.id.imStockCountTV, "field 'imStockCountTV'", TextView.class);
    target.imStockMoneyTV = Utils.findRequiredViewAsType(source, R.id.imStockMoneyTV, "field 'imStockMoneyTV'", TextView.class);
    target.imStockBuyTV = Utils.findRequiredViewAsType(source, R.id.imStockBuyTV, "field 'imStockBuyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyCart = null;
    target.emptyCartTitleTV = null;
    target.imStockRV = null;
    target.imStockCountTV = null;
    target.imStockMoneyTV = null;
    target.imStockBuyTV = null;

    this.target = null;
  }
}
