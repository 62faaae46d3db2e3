/*
 * Fills the row views of the large two-column product card. The constructor finds each view in the
 * inflated item by resource ID and stores it in the matching ViewHolder field, and unbind sets
 * those fields and the stored target back to null. ButterKnife.bind in the ViewHolder constructor
 * finds this class by the holder's class name with _ViewBinding appended, so the two names must
 * stay paired.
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

public class SearchResultCommonBigAdapter$ViewHolder_ViewBinding<T extends SearchResultCommonBigAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; it stays non-null until unbind, which checks it to reject a second call.
   */
  protected T target;

  /**
   * Each lookup throws if its ID is missing from the item layout, so a layout without one of these
   * views fails when the holder is created.
   */
  @UiThread
  public SearchResultCommonBigAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlCardBig = Utils.findRequiredViewAsType(source, R.id.rlCardBig, "field 'rlCardBig'", RelativeLayout.class);
    target.tvBigProductTitle = Utils.findRequiredViewAsType(source, R.id.tvBigProductTitle, "field 'tvBigProductTitle'", TextView.class);
    target.tvBigProductSale = Utils.findRequiredViewAsType(source, R.id.tvBigProductSale, "field 'tvBigProductSale'", TextView.class);
    target.tvBigProductAmount = Utils.findRequiredViewAsType(source, R.id.tvBigProductAmount, "field 'tvBigProductAmount'", TextView.class);
    target.tvBigProductPrice = Utils.findRequiredViewAsType(source, R.id.tvBigProductPrice, "field 'tvBigProductPrice'", TextView.class);
    target.ivBigProductCover = Utils.findRequiredViewAsType(source, R.id.ivBigProductCover, "field 'ivBigProductCover'", ImageView.class);
    // The field name and the resource ID differ here: mEnquiryPrice is filled from ivEnquiryPrice.
    target.mEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.ivEnquiryPrice, "field 'mEnquiryPrice'", ImageView.class);
    target.flStorageMask = Utils.findRequiredView(source, R.id.flStorageMask, "field 'flStorageMask'");
    target.tvSkipToEnquiry = Utils.findRequiredViewAsType(source, R.id.tvSkipToEnquiry, "field 'tvSkipToEnquiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCardBig = null;
    target.tvBigProductTitle = null;
    target.tvBigProductSale = null;
    target.tvBigProductAmount = null;
    target.tvBigProductPrice = null;
    target.ivBigProductCover = null;
    target.mEnquiryPrice = null;
    target.flStorageMask = null;
    target.tvSkipToEnquiry = null;

    this.target = null;
  }
}
