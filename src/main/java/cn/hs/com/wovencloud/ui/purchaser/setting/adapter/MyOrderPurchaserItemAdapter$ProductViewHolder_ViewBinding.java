/*
 * Butter Knife view binding for MyOrderPurchaserItemAdapter.ProductViewHolder. The constructor
 * finds six required views in a product row and assigns them to the holder's fields, and unbind()
 * nulls them so the holder no longer references the views. The binding is built on the UI thread
 * and can be unbound once.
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

public class MyOrderPurchaserItemAdapter$ProductViewHolder_ViewBinding<T extends MyOrderPurchaserItemAdapter.ProductViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderPurchaserItemAdapter$ProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class. The NoIV, TitleIV and NumberIV fields are TextViews despite their suffix.
    target.unfinishedOrderNoIV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderNoIV, "field 'unfinishedOrderNoIV'", TextView.class);
    target.unfinishedOrderIV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderIV, "field 'unfinishedOrderIV'", ImageView.class);
    target.unfinishedOrderTitleIV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderTitleIV, "field 'unfinishedOrderTitleIV'", TextView.class);
    target.unfinishedOrderNumberIV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderNumberIV, "field 'unfinishedOrderNumberIV'", TextView.class);
    target.unfinishedOrderMoneyTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderMoneyTV, "field 'unfinishedOrderMoneyTV'", TextView.class);
    target.llSkip2Detail = Utils.findRequiredViewAsType(source, R.id.llSkip2Detail, "field 'llSkip2Detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.unfinishedOrderNoIV = null;
    target.unfinishedOrderIV = null;
    target.unfinishedOrderTitleIV = null;
    target.unfinishedOrderNumberIV = null;
    target.unfinishedOrderMoneyTV = null;
    target.llSkip2Detail = null;

    this.target = null;
  }
}
