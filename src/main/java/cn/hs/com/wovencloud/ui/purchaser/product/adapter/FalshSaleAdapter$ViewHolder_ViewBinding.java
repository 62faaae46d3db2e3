/*
 * Looks up each of the eleven views that FalshSaleAdapter.ViewHolder declares in an inflated row
 * and stores them in the holder's fields, then sets those fields back to null on unbind.
 * ButterKnife.bind in the holder's constructor leads here, and the ids match the holder's
 * @BindView annotations. A row layout lacking any of these ids therefore fails while the holder is
 * being built, not later when it is bound.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class FalshSaleAdapter$ViewHolder_ViewBinding<T extends FalshSaleAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which marks this binding as
   * spent.
   */
  protected T target;

  /**
   * Each lookup throws when the id is absent from source or the view is not of the requested
   * class, and the quoted field name appears in that exception's message.
   */
  @UiThread
  public FalshSaleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.tvbuy = Utils.findRequiredViewAsType(source, R.id.tvbuy, "field 'tvbuy'", TextView.class);
    target.productMoq = Utils.findRequiredViewAsType(source, R.id.product_moq, "field 'productMoq'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layoutBuy, "field 'layoutBuy'", RelativeLayout.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", RelativeLayout.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.productCoverSmall = Utils.findRequiredViewAsType(source, R.id.product_cover_small, "field 'productCoverSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productTitle = null;
    target.tvbuy = null;
    target.productMoq = null;
    target.tvFollow = null;
    target.productPrice = null;
    target.oldPrice = null;
    target.layoutBuy = null;
    target.layoutEnd = null;
    target.ivEnd = null;
    target.ivArrow = null;
    target.productCoverSmall = null;

    this.target = null;
  }
}
