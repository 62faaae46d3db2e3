/*
 * Wires each widget of one search-needs list row into the matching ViewHolder field by resource
 * id, and releases those fields in unbind. The constructor runs once per holder on the UI thread,
 * right after the row is inflated. unbind nulls every field the constructor set and then drops the
 * target, so each binding supports exactly one unbind after construction.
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

public class SearchNeedsListItemAdapter$ViewHolder_ViewBinding<T extends SearchNeedsListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchNeedsListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row layout or
    // the view is of another type, so the layout and these fields must change together.
    target.stvRecommendTag = Utils.findRequiredViewAsType(source, R.id.stvRecommendTag, "field 'stvRecommendTag'", SlantedTextView.class);
    target.llNeedsArea = Utils.findRequiredViewAsType(source, R.id.llNeedsArea, "field 'llNeedsArea'", LinearLayout.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePicGridView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.tvReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrder, "field 'tvReceiveOrder'", TextView.class);
    // ivPurchaseProgress is looked up as a TextView, and the holder field is declared the same
    // way; changing either alone breaks the cast.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so any later call stops here with an
    // exception instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.stvRecommendTag = null;
    target.llNeedsArea = null;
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

    this.target = null;
  }
}
