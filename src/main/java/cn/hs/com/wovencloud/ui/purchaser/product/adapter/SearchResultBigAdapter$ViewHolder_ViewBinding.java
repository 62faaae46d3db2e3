/*
 * Binds each view field of a SearchResultBigAdapter.ViewHolder to its view in an inflated item
 * layout, and later clears those references. The constructor looks up every id in the source view
 * and writes the result straight into the holder's package-visible fields, so these names and ids
 * must match the holder's @BindView declarations. ButterKnife.bind on the holder creates this
 * object, and unbind may then run once.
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

public class SearchResultBigAdapter$ViewHolder_ViewBinding<T extends SearchResultBigAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run, and that is how a second unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public SearchResultBigAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the typed form also fails on a view
    // of another class; the quoted text names the field in that error.
    target.rlCardBig = Utils.findRequiredViewAsType(source, R.id.rlCardBig, "field 'rlCardBig'", RelativeLayout.class);
    target.tvBigProductTitle = Utils.findRequiredViewAsType(source, R.id.tvBigProductTitle, "field 'tvBigProductTitle'", TextView.class);
    target.tvBigProductSale = Utils.findRequiredViewAsType(source, R.id.tvBigProductSale, "field 'tvBigProductSale'", TextView.class);
    target.tvBigProductAmount = Utils.findRequiredViewAsType(source, R.id.tvBigProductAmount, "field 'tvBigProductAmount'", TextView.class);
    target.tvBigProductPrice = Utils.findRequiredViewAsType(source, R.id.tvBigProductPrice, "field 'tvBigProductPrice'", TextView.class);
    target.ivBigProductCover = Utils.findRequiredViewAsType(source, R.id.ivBigProductCover, "field 'ivBigProductCover'", ImageView.class);
    // Field name and id differ here: mEnquiryPrice comes from ivEnquiryPrice, and tvOption below
    // comes from tv_option.
    target.mEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.ivEnquiryPrice, "field 'mEnquiryPrice'", ImageView.class);
    // An untyped lookup, because flStorageMask is declared as a plain View.
    target.flStorageMask = Utils.findRequiredView(source, R.id.flStorageMask, "field 'flStorageMask'");
    target.tvSkipToEnquiry = Utils.findRequiredViewAsType(source, R.id.tvSkipToEnquiry, "field 'tvSkipToEnquiry'", TextView.class);
    target.ivColumnOption = Utils.findRequiredViewAsType(source, R.id.ivColumnOption, "field 'ivColumnOption'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.stock_rec_price = Utils.findRequiredViewAsType(source, R.id.stock_rec_price, "field 'stock_rec_price'", TextView.class);
    target.rlSkip2Dialog = Utils.findRequiredViewAsType(source, R.id.rlSkip2Dialog, "field 'rlSkip2Dialog'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing nothing.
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
    target.ivColumnOption = null;
    target.tvOption = null;
    target.stock_rec_price = null;
    target.rlSkip2Dialog = null;

    // The holder reference is dropped last, so any later unbind call hits the check above.
    this.target = null;
  }
}
