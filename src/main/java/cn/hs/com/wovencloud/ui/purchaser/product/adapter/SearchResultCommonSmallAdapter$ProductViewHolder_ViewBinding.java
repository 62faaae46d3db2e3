/*
 * Connects the views of the one-column product row to ProductViewHolder. The constructor finds
 * each view in the inflated row by resource ID and stores it in the field of the same name, and
 * unbind nulls every field and the stored target. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's class name with _ViewBinding appended.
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

public class SearchResultCommonSmallAdapter$ProductViewHolder_ViewBinding<T extends SearchResultCommonSmallAdapter.ProductViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * Any ID missing from the row layout makes its lookup throw here, when the holder is created
   * rather than later when it is bound.
   */
  @UiThread
  public SearchResultCommonSmallAdapter$ProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlListItemArea = Utils.findRequiredViewAsType(source, R.id.rlListItemArea, "field 'rlListItemArea'", RelativeLayout.class);
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    target.product_order = Utils.findRequiredViewAsType(source, R.id.product_order, "field 'product_order'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_sale = Utils.findRequiredViewAsType(source, R.id.product_sale, "field 'product_sale'", TextView.class);
    target.product_amount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'product_amount'", TextView.class);
    target.tvEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
    target.product_cover_small = Utils.findRequiredViewAsType(source, R.id.product_cover_small, "field 'product_cover_small'", ImageView.class);
    target.product_pub_time = Utils.findRequiredViewAsType(source, R.id.product_pub_time, "field 'product_pub_time'", TextView.class);
    // The publish-time container and its text are kept as separate fields because the adapter
    // hides them in different ways.
    target.llPubTimeArea = Utils.findRequiredViewAsType(source, R.id.llPubTimeArea, "field 'llPubTimeArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
