/*
 * Connects each of the fourteen view fields of a product row holder to the matching view inside an
 * inflated row layout, and later clears them. The constructor looks up every view by resource id
 * under the source view and casts it to the field's type. unbind() nulls the same fields and drops
 * the holder reference, so a binding can be cleared once.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SearchResultSmallAdapter$ProductViewHolder_ViewBinding<T extends SearchResultSmallAdapter.ProductViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind(), and that null is how a
   * second unbind() call is detected.
   */
  protected T target;

  @UiThread
  public SearchResultSmallAdapter$ProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is missing
    // under source or the view has another type. The quoted field description is used in that
    // message.
    target.rlListItemArea = Utils.findRequiredViewAsType(source, R.id.rlListItemArea, "field 'rlListItemArea'", RelativeLayout.class);
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    target.product_order = Utils.findRequiredViewAsType(source, R.id.product_order, "field 'product_order'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_sale = Utils.findRequiredViewAsType(source, R.id.product_sale, "field 'product_sale'", TextView.class);
    target.product_amount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'product_amount'", TextView.class);
    target.tvEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
    target.product_cover_small = Utils.findRequiredViewAsType(source, R.id.product_cover_small, "field 'product_cover_small'", ImageView.class);
    target.product_pub_time = Utils.findRequiredViewAsType(source, R.id.product_pub_time, "field 'product_pub_time'", TextView.class);
    target.llPubTimeArea = Utils.findRequiredViewAsType(source, R.id.llPubTimeArea, "field 'llPubTimeArea'", LinearLayout.class);
    target.stock_rec_price = Utils.findRequiredViewAsType(source, R.id.stock_rec_price, "field 'stock_rec_price'", TextView.class);
    target.ivColumnOption = Utils.findRequiredViewAsType(source, R.id.ivColumnOption, "field 'ivColumnOption'", ImageView.class);
    target.rlSkip2Dialog = Utils.findRequiredViewAsType(source, R.id.rlSkip2Dialog, "field 'rlSkip2Dialog'", RelativeLayout.class);
    // The resource id here is tv_option, which differs from the field name tvOption. The
    // description string names the field, not the id.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is released here, so the holder no longer references
    // views of the row.
    target.rlListItemArea = null;
    target.product_title = null;
    target.product_order = null;
    target.product_price = null;
    target.product_sale = null;
    target.product_amount = null;
    target.tvEnquiryPrice = null;
    target.product_cover_small = null;
    target.product_pub_time = null;
    target.llPubTimeArea = null;
    target.stock_rec_price = null;
    target.ivColumnOption = null;
    target.rlSkip2Dialog = null;
    target.tvOption = null;

    // Cleared last, after every field is nulled, so a later unbind() reaches the exception above.
    this.target = null;
  }
}
