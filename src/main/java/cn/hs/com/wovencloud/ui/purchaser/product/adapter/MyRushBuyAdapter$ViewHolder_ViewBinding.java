/*
 * Binds the views of a rush-sale row onto a MyRushBuyAdapter.ViewHolder and later releases them.
 * The constructor looks up twelve views by id inside the inflated row and stores each one in the
 * matching holder field. unbind clears the same twelve fields. The holder constructor calls
 * ButterKnife.bind, which creates this binding, so the holder's fields are filled only after that
 * call returns.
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

public class MyRushBuyAdapter$ViewHolder_ViewBinding<T extends MyRushBuyAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. Null afterwards marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public MyRushBuyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // class. The quoted field name appears in that error message.
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.tvbuy = Utils.findRequiredViewAsType(source, R.id.tvbuy, "field 'tvbuy'", TextView.class);
    target.productMoq = Utils.findRequiredViewAsType(source, R.id.product_moq, "field 'productMoq'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.productCoverSmall = Utils.findRequiredViewAsType(source, R.id.product_cover_small, "field 'productCoverSmall'", ImageView.class);
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layoutBuy, "field 'layoutBuy'", RelativeLayout.class);
    target.tvbuyrush = Utils.findRequiredViewAsType(source, R.id.tvbuyrush, "field 'tvbuyrush'", TextView.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", RelativeLayout.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTitle = null;
    target.tvbuy = null;
    target.productMoq = null;
    target.tvFollow = null;
    target.productPrice = null;
    target.oldPrice = null;
    target.productCoverSmall = null;
    target.layoutBuy = null;
    target.tvbuyrush = null;
    target.layoutEnd = null;
    target.ivEnd = null;
    target.ivArrow = null;
  }
}
