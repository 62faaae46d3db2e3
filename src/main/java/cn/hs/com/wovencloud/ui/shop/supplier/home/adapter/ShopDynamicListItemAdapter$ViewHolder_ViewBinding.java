/*
 * Fills the twelve view fields of the supply-list row holder from an inflated item view and later
 * releases them. The constructor keeps the holder as target, then looks up each view by id.
 * findRequiredViewAsType fails at once if an id is absent from the layout or the view has a
 * different class, and the quoted field name goes into that failure message. unbind nulls the same
 * twelve fields and then the target, so the holder no longer refers to the row's views.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShopDynamicListItemAdapter$ViewHolder_ViewBinding<T extends ShopDynamicListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;
  
  @UiThread
  public ShopDynamicListItemAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.llSupplierArea = Utils.findRequiredViewAsType(view, R.id.llSupplierArea, "field 'llSupplierArea'", LinearLayout.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(view, R.id.rvPurchasePicGridView, "field 'mPicRecyclerView'", RecyclerView.class);
    // This field is bound as a TextView because the adapter sets the status label text on it. The
    // class given here must match the holder's declared field type.
    target.ivPurchaseProgress = Utils.findRequiredViewAsType(view, R.id.ivPurchaseProgress, "field 'ivPurchaseProgress'", TextView.class);
    target.tvSupplierPublishTime = Utils.findRequiredViewAsType(view, R.id.tvSupplierPublishTime, "field 'tvSupplierPublishTime'", TextView.class);
    target.tvSupplierAliasName = Utils.findRequiredViewAsType(view, R.id.tvSupplierAliasName, "field 'tvSupplierAliasName'", TextView.class);
    target.tvSupplierMsgTitle = Utils.findRequiredViewAsType(view, R.id.tvSupplierMsgTitle, "field 'tvSupplierMsgTitle'", TextView.class);
    target.tvSupplierMsgDesc = Utils.findRequiredViewAsType(view, R.id.tvSupplierMsgDesc, "field 'tvSupplierMsgDesc'", TextView.class);
    target.tvBrowserAmount = Utils.findRequiredViewAsType(view, R.id.tvBrowserAmount, "field 'tvBrowserAmount'", TextView.class);
    target.tvFavoriteAmounts = Utils.findRequiredViewAsType(view, R.id.tvFavoriteAmounts, "field 'tvFavoriteAmounts'", TextView.class);
    target.tvEnquiryPrice = Utils.findRequiredViewAsType(view, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
    target.llClick2DetailArea = Utils.findRequiredViewAsType(view, R.id.llClick2DetailArea, "field 'llClick2DetailArea'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second call: once target is cleared, any further unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.llSupplierArea = null;
      target.mPicRecyclerView = null;
      target.ivPurchaseProgress = null;
      target.tvSupplierPublishTime = null;
      target.tvSupplierAliasName = null;
      target.tvSupplierMsgTitle = null;
      target.tvSupplierMsgDesc = null;
      target.tvBrowserAmount = null;
      target.tvFavoriteAmounts = null;
      target.tvEnquiryPrice = null;
      target.llClick2DetailArea = null;
      target.iv_pic = null;
      this.target = null;
    }
  }
}
