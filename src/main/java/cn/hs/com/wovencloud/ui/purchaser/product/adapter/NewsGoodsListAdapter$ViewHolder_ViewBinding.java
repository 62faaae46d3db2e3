/*
 * Butter Knife binding for NewsGoodsListAdapter.ViewHolder. The constructor looks up each view of
 * an inflated row by its resource ID and stores it, cast to the declared type, in the matching
 * holder field. unbind() later nulls every one of those fields and drops the target. Binding and
 * unbinding form a one-time pair: once unbind() has run, calling it again throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class NewsGoodsListAdapter$ViewHolder_ViewBinding<T extends NewsGoodsListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. It is kept only so that unbind() can clear them, and it is set
   * to null once they are cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup uses Butter Knife's required-view check, so it fails
   * with an exception naming the field when the ID is missing from the row or the view has another
   * type.
   */
  @UiThread
  public NewsGoodsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSupplierArea = Utils.findRequiredViewAsType(source, R.id.llSupplierArea, "field 'llSupplierArea'", LinearLayout.class);
    target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", CircleView.class);
    target.tvSupplierPublishName = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
    target.ivNoZhen = Utils.findRequiredViewAsType(source, R.id.ivNoZhen, "field 'ivNoZhen'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", ImageView.class);
    target.tvSupplierAliasName = Utils.findRequiredViewAsType(source, R.id.tvSupplierAliasName, "field 'tvSupplierAliasName'", TextView.class);
    target.tvSupplierMsgTitle = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgTitle, "field 'tvSupplierMsgTitle'", TextView.class);
    // Bound as a TextView, matching the holder's declared field type, even though the name starts
    // with iv.
    target.ivPurchaseProgress = Utils.findRequiredViewAsType(source, R.id.ivPurchaseProgress, "field 'ivPurchaseProgress'", TextView.class);
    target.tvSupplierMsgDesc = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgDesc, "field 'tvSupplierMsgDesc'", TextView.class);
    target.tvSupplierPublishTime = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishTime, "field 'tvSupplierPublishTime'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tvBrowserAmount = Utils.findRequiredViewAsType(source, R.id.tvBrowserAmount, "field 'tvBrowserAmount'", TextView.class);
    target.tvFavoriteAmounts = Utils.findRequiredViewAsType(source, R.id.tvFavoriteAmounts, "field 'tvFavoriteAmounts'", TextView.class);
    target.tvEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
    target.tvContactPurchaser = Utils.findRequiredViewAsType(source, R.id.tvContactPurchaser, "field 'tvContactPurchaser'", TextView.class);
    target.tvReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrder, "field 'tvReceiveOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the nulling below works on one reference; a null here means
    // unbind() already ran, and that is reported as an exception.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSupplierArea = null;
    target.ivAvatarIcon = null;
    target.tvSupplierPublishName = null;
    target.ivNoZhen = null;
    target.ivName = null;
    target.ivShop = null;
    target.ivWx = null;
    target.ivCompany = null;
    target.tvSupplierAliasName = null;
    target.tvSupplierMsgTitle = null;
    target.ivPurchaseProgress = null;
    target.tvSupplierMsgDesc = null;
    target.tvSupplierPublishTime = null;
    target.iv_pic = null;
    target.tvBrowserAmount = null;
    target.tvFavoriteAmounts = null;
    target.tvEnquiryPrice = null;
    target.tvContactPurchaser = null;
    target.tvReceiveOrder = null;

    // Dropping the target is what makes any later unbind() call hit the guard above.
    this.target = null;
  }
}
