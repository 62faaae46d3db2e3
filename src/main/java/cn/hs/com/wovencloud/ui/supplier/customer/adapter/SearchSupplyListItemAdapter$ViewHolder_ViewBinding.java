/*
 * Connects the fifteen view fields of a supply list row holder to their views in the inflated row.
 * The constructor looks up each id under source, checks its type and assigns it, and unbind sets
 * the same fields back to null. The two must run in that order, once each, with target held in
 * between. The holder is the only state they share.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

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
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SlantedTextView;

public class SearchSupplyListItemAdapter$ViewHolder_ViewBinding<T extends SearchSupplyListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchSupplyListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // field name is used only in that error message, so a layout missing one of these ids fails
    // when the row is created rather than later when it is filled.
    target.stvRecommendTag = Utils.findRequiredViewAsType(source, R.id.stvRecommendTag, "field 'stvRecommendTag'", SlantedTextView.class);
    target.llSupplArea = Utils.findRequiredViewAsType(source, R.id.llSupplArea, "field 'llSupplArea'", LinearLayout.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePicGridView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.tvReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrder, "field 'tvReceiveOrder'", TextView.class);
    // The field named ivPurchaseProgress is looked up as a TextView, so the view with that id in
    // the layout must be a TextView or a subclass of it.
    target.ivPurchaseProgress = Utils.findRequiredViewAsType(source, R.id.ivPurchaseProgress, "field 'ivPurchaseProgress'", TextView.class);
    target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", CircleView.class);
    target.tvSupplierPublishName = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
    target.tvSupplierPublishTime = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishTime, "field 'tvSupplierPublishTime'", TextView.class);
    target.tvSupplierAliasName = Utils.findRequiredViewAsType(source, R.id.tvSupplierAliasName, "field 'tvSupplierAliasName'", TextView.class);
    target.tvSupplierMsgTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgTitle, "field 'tvSupplierMsgTitle'", TextView.class);
    target.tvSupplierMsgDesc = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgDesc, "field 'tvSupplierMsgDesc'", TextView.class);
    target.tvBrowserAmount = Utils.findRequiredViewAsType(source, R.id.tvBrowserAmount, "field 'tvBrowserAmount'", TextView.class);
    target.tvFavoriteAmounts = Utils.findRequiredViewAsType(source, R.id.tvFavoriteAmounts, "field 'tvFavoriteAmounts'", TextView.class);
    target.tvContactPurchaser = Utils.findRequiredViewAsType(source, R.id.tvContactPurchaser, "field 'tvContactPurchaser'", TextView.class);
    target.ivPurchasePicGridView = Utils.findRequiredViewAsType(source, R.id.ivPurchasePicGridView, "field 'ivPurchasePicGridView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of nulling the fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stvRecommendTag = null;
    target.llSupplArea = null;
    target.mPicRecyclerView = null;
    target.tvReceiveOrder = null;
    target.ivPurchaseProgress = null;
    target.ivAvatarIcon = null;
    target.tvSupplierPublishName = null;
    target.tvSupplierPublishTime = null;
    target.tvSupplierAliasName = null;
    target.tvSupplierMsgTitle = null;
    target.tvSupplierMsgDesc = null;
    target.tvBrowserAmount = null;
    target.tvFavoriteAmounts = null;
    target.tvContactPurchaser = null;
    target.ivPurchasePicGridView = null;

    // Dropping target last lets the null check above catch any later unbind call.
    this.target = null;
  }
}
