/*
 * Wires the eleven view fields of a ClientMessageListAdapter message row to the views in its
 * inflated layout, and clears them again. The constructor looks up each view by id inside the
 * row's root view and assigns it to the matching field of the holder. unbind sets those same
 * fields to null and then drops its own reference, so it works only once.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter;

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

public class ClientMessageListAdapter$MessageViewHolder_ViewBinding<T extends ClientMessageListAdapter.MessageViewHolder> implements Unbinder {
    /**
     * The holder being bound; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    @UiThread
    public ClientMessageListAdapter$MessageViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view is not of the requested type, so the row layout must contain all eleven
        // views.
        target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", ImageView.class);
        target.tvSupplierPublishName = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvSupplierMsgDesc = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgDesc, "field 'tvSupplierMsgDesc'", TextView.class);
        target.rvHeartVoiceRankList = Utils.findRequiredViewAsType(source, R.id.rvHeartVoiceRankList, "field 'rvHeartVoiceRankList'", RecyclerView.class);
        target.rvPurchasePicGridView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePicGridView, "field 'rvPurchasePicGridView'", RecyclerView.class);
        target.llCommentArea = Utils.findRequiredViewAsType(source, R.id.llCommentArea, "field 'llCommentArea'", LinearLayout.class);
        target.rlReplyArea = Utils.findRequiredViewAsType(source, R.id.rlReplyArea, "field 'rlReplyArea'", RelativeLayout.class);
        target.llDeleteArea = Utils.findRequiredViewAsType(source, R.id.llDeleteArea, "field 'llDeleteArea'", LinearLayout.class);
        target.tvShopMasterReply = Utils.findRequiredViewAsType(source, R.id.tvShopMasterReply, "field 'tvShopMasterReply'", TextView.class);
        target.tvShopMasterReplyTime = Utils.findRequiredViewAsType(source, R.id.tvShopMasterReplyTime, "field 'tvShopMasterReplyTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call stops here instead of writing nulls into a holder that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatarIcon = null;
        target.tvSupplierPublishName = null;
        target.tvCreateTime = null;
        target.tvSupplierMsgDesc = null;
        target.rvHeartVoiceRankList = null;
        target.rvPurchasePicGridView = null;
        target.llCommentArea = null;
        target.rlReplyArea = null;
        target.llDeleteArea = null;
        target.tvShopMasterReply = null;
        target.tvShopMasterReplyTime = null;

        this.target = null;
    }
}
