/*
 * Connects the view fields of a special-column tile holder to the children of its layout and
 * clears them on unbind. Each required lookup fails immediately if its id is absent, so a tile
 * never binds with a missing view. After unbind, the target is gone and any further unbind call
 * throws.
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

public class SpecialColumnItemListAdapter$ViewHolder_ViewBinding<T extends SpecialColumnItemListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialColumnItemListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlProductArea = Utils.findRequiredViewAsType(source, R.id.rlProductArea, "field 'rlProductArea'", RelativeLayout.class);
    target.tvBigProductStorage = Utils.findRequiredViewAsType(source, R.id.tvBigProductStorage, "field 'tvBigProductStorage'", TextView.class);
    target.tvBigProductTitle = Utils.findRequiredViewAsType(source, R.id.tvBigProductTitle, "field 'tvBigProductTitle'", TextView.class);
    target.ivBigProductCover = Utils.findRequiredViewAsType(source, R.id.ivBigProductCover, "field 'ivBigProductCover'", ImageView.class);
    // The field mEnquiryPrice is bound to the id ivEnquiryPrice, so renaming either one needs both
    // places updated.
    target.mEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.ivEnquiryPrice, "field 'mEnquiryPrice'", ImageView.class);
    // Looked up without a type cast because the field is declared as a plain View.
    target.flStorageMask = Utils.findRequiredView(source, R.id.flStorageMask, "field 'flStorageMask'");
    target.tvSkipToEnquiry = Utils.findRequiredViewAsType(source, R.id.tvSkipToEnquiry, "field 'tvSkipToEnquiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since this.target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlProductArea = null;
    target.tvBigProductStorage = null;
    target.tvBigProductTitle = null;
    target.ivBigProductCover = null;
    target.mEnquiryPrice = null;
    target.flStorageMask = null;
    target.tvSkipToEnquiry = null;

    this.target = null;
  }
}
