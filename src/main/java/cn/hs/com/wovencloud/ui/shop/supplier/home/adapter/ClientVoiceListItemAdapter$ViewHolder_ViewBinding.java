/*
 * Connects each view field of a comment row holder to the view with the matching id inside the
 * row, and releases all of them on unbind. The constructor runs once per holder, because the
 * holder's constructor calls ButterKnife.bind. unbind nulls the same fields and then drops the
 * target, so a second unbind throws instead of acting on a released holder.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class ClientVoiceListItemAdapter$ViewHolder_ViewBinding<T extends ClientVoiceListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClientVoiceListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view there has
    // another type. A layout change that removes any of these ids therefore breaks row creation
    // instead of leaving a null field.
    target.llSupplierArea = Utils.findRequiredViewAsType(source, R.id.llSupplierArea, "field 'llSupplierArea'", LinearLayout.class);
    target.rvHeartVoiceRankList = Utils.findRequiredViewAsType(source, R.id.rvHeartVoiceRankList, "field 'rvHeartVoiceRankList'", RecyclerView.class);
    // ivAvatarIcon is looked up as the app's CircleView type, so the layout must use that widget
    // under this id.
    target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", CircleView.class);
    target.tvSupplierPublishName = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
    target.tvSupplierPublishTime = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishTime, "field 'tvSupplierPublishTime'", TextView.class);
    target.llSkip2LikeVoice = Utils.findRequiredViewAsType(source, R.id.llSkip2LikeVoice, "field 'llSkip2LikeVoice'", LinearLayout.class);
    target.ivShopVoiceLike = Utils.findRequiredViewAsType(source, R.id.ivShopVoiceLike, "field 'ivShopVoiceLike'", ImageView.class);
    target.tvShopVoiceLike = Utils.findRequiredViewAsType(source, R.id.tvShopVoiceLike, "field 'tvShopVoiceLike'", TextView.class);
    // The field name differs from the id here: mPicRecyclerView is bound to rvPurchasePicGridView,
    // so renaming either side must keep this pairing.
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePicGridView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.tvClientVoiceMsgTitle = Utils.findRequiredViewAsType(source, R.id.tvClientVoiceMsgTitle, "field 'tvClientVoiceMsgTitle'", TextView.class);
    target.tvShopMasterReply = Utils.findRequiredViewAsType(source, R.id.tvShopMasterReply, "field 'tvShopMasterReply'", TextView.class);
    target.tvShopMasterReplyTime = Utils.findRequiredViewAsType(source, R.id.tvShopMasterReplyTime, "field 'tvShopMasterReplyTime'", TextView.class);
    target.rlReplyArea = Utils.findRequiredViewAsType(source, R.id.rlReplyArea, "field 'rlReplyArea'", RelativeLayout.class);
    target.llClick2DetailArea = Utils.findRequiredViewAsType(source, R.id.llClick2DetailArea, "field 'llClick2DetailArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSupplierArea = null;
    target.rvHeartVoiceRankList = null;
    target.ivAvatarIcon = null;
    target.tvSupplierPublishName = null;
    target.tvSupplierPublishTime = null;
    target.llSkip2LikeVoice = null;
    target.ivShopVoiceLike = null;
    target.tvShopVoiceLike = null;
    target.mPicRecyclerView = null;
    target.tvClientVoiceMsgTitle = null;
    target.tvShopMasterReply = null;
    target.tvShopMasterReplyTime = null;
    target.rlReplyArea = null;
    target.llClick2DetailArea = null;

    // Clearing the target last marks this binding as released; the null check at the top of unbind
    // relies on it.
    this.target = null;
  }
}
