/*
 * ButterKnife binder for the row ViewHolder of NeedsListItemAdapter. The constructor looks up each
 * view by id in the inflated row and writes it straight into the holder's package-visible fields.
 * unbind sets each of those twenty fields to null, then its own target reference. The holder's
 * constructor starts this through ButterKnife.bind, so every one of these ids must be present in a
 * row's view when the holder is created.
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
import cn.hs.com.wovencloud.widget.SlantedTextView;

public class NeedsListItemAdapter$ViewHolder_ViewBinding<T extends NeedsListItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Refers to the holder until unbind and is null afterwards, which is the state the guard in
   * unbind checks.
   */
  protected T target;

  @UiThread
  public NeedsListItemAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different type, throws
    // IllegalStateException here. The quoted text names the holder field that failed.
    target.stvRecommendTag = Utils.findRequiredViewAsType(source, R.id.stvRecommendTag, "field 'stvRecommendTag'", SlantedTextView.class);
    target.llNeedsArea = Utils.findRequiredViewAsType(source, R.id.llNeedsArea, "field 'llNeedsArea'", LinearLayout.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePicGridView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.tvReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrder, "field 'tvReceiveOrder'", TextView.class);
    // Bound as a TextView to match the holder's declared type; the adapter sets the status label
    // text on it.
    target.ivPurchaseProgress = Utils.findRequiredViewAsType(source, R.id.ivPurchaseProgress, "field 'ivPurchaseProgress'", TextView.class);
    target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", ImageView.class);
    target.tvSupplierPublishName = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
    target.tvSupplierPublishTime = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishTime, "field 'tvSupplierPublishTime'", TextView.class);
    target.tvSupplierAliasName = Utils.findRequiredViewAsType(source, R.id.tvSupplierAliasName, "field 'tvSupplierAliasName'", TextView.class);
    target.tvSupplierMsgTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgTitle, "field 'tvSupplierMsgTitle'", TextView.class);
    target.tvSupplierMsgDesc = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgDesc, "field 'tvSupplierMsgDesc'", TextView.class);
    target.tvBrowserAmount = Utils.findRequiredViewAsType(source, R.id.tvBrowserAmount, "field 'tvBrowserAmount'", TextView.class);
    target.tvFavoriteAmounts = Utils.findRequiredViewAsType(source, R.id.tvFavoriteAmounts, "field 'tvFavoriteAmounts'", TextView.class);
    target.tvContactPurchaser = Utils.findRequiredViewAsType(source, R.id.tvContactPurchaser, "field 'tvContactPurchaser'", TextView.class);
    target.ivNoZhen = Utils.findRequiredViewAsType(source, R.id.ivNoZhen, "field 'ivNoZhen'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws instead of doing nothing, so each binder instance can be unbound once
    // only.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the holder's references to the row's views.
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
    target.ivNoZhen = null;
    target.ivName = null;
    target.ivShop = null;
    target.ivWx = null;
    target.ivCompany = null;
    target.iv_pic = null;

    // Cleared last, so the null check above only trips after a full unbind has run.
    this.target = null;
  }
}
