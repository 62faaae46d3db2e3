/*
 * Connects each view field of ShopProductListItemAdapter.ViewHolder to its view in the inflated
 * row and disconnects them again. The constructor finds all eleven fields under the source view
 * and fails at once if one is missing or has the wrong type. unbind sets the same eleven fields to
 * null and drops the target, so the binding can be released only once.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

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
import cn.hs.com.wovencloud.widget.SlantedTextView;

public class ShopProductListItemAdapter$ViewHolder_ViewBinding<T extends ShopProductListItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ShopProductListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.stvIsHotTag = Utils.findRequiredViewAsType(source, R.id.stvIsHotTag, "field 'stvIsHotTag'", SlantedTextView.class);
    target.rlListItemArea = Utils.findRequiredViewAsType(source, R.id.rlListItemArea, "field 'rlListItemArea'", RelativeLayout.class);
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    target.product_order = Utils.findRequiredViewAsType(source, R.id.product_order, "field 'product_order'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_sale = Utils.findRequiredViewAsType(source, R.id.product_sale, "field 'product_sale'", TextView.class);
    target.product_amount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'product_amount'", TextView.class);
    target.tvEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
    // This is the only ImageView field; Glide loads the cover into it.
    target.product_cover_small = Utils.findRequiredViewAsType(source, R.id.product_cover_small, "field 'product_cover_small'", ImageView.class);
    target.product_pub_time = Utils.findRequiredViewAsType(source, R.id.product_pub_time, "field 'product_pub_time'", TextView.class);
    target.llPubTimeArea = Utils.findRequiredViewAsType(source, R.id.llPubTimeArea, "field 'llPubTimeArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the holder's references to the row's views.
    target.stvIsHotTag = null;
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

    // Cleared last, so the check at the top of unbind stops any later call.
    this.target = null;
  }
}
