/*
 * Fills the fields of a list row holder with the views found by id in its inflated item, and later
 * empties them again. The constructor runs once per holder on the UI thread, and it must finish
 * before any binder reads the fields. unbind reverses the constructor field by field. Because
 * unbind also drops the target, a second call throws IllegalStateException instead of silently
 * doing nothing.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SlantedTextView;

public class SupplierListItemAdapter$ViewHolder_ViewBinding<T extends SupplierListItemAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound. The constructor sets it and unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public SupplierListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches the whole item view by id and casts the result to the given class.
        // A missing id, or a view of another class, stops construction with an exception whose
        // message uses the quoted field text, so the layout and the holder must stay in step.
        target.llSupplierArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llSupplierArea, "field 'llSupplierArea'", LinearLayout.class);
        target.mPicRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvPurchasePicGridView, "field 'mPicRecyclerView'", RecyclerView.class);
        target.stvRecommendTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stvRecommendTag, "field 'stvRecommendTag'", SlantedTextView.class);
        target.ivPurchaseProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPurchaseProgress, "field 'ivPurchaseProgress'", TextView.class);
        // ivAvatarIcon is looked up as the project's CircleView widget, so the layout must hold
        // that widget type under this id.
        target.ivAvatarIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", CircleView.class);
        target.tvSupplierPublishName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
        target.tvSupplierPublishTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishTime, "field 'tvSupplierPublishTime'", TextView.class);
        target.tvSupplierAliasName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSupplierAliasName, "field 'tvSupplierAliasName'", TextView.class);
        target.tvSupplierMsgTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgTitle, "field 'tvSupplierMsgTitle'", TextView.class);
        target.tvSupplierMsgDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSupplierMsgDesc, "field 'tvSupplierMsgDesc'", TextView.class);
        target.tvBrowserAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBrowserAmount, "field 'tvBrowserAmount'", TextView.class);
        target.tvFavoriteAmounts = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvFavoriteAmounts, "field 'tvFavoriteAmounts'", TextView.class);
        target.tvEnquiryPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
        target.llClick2DetailArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llClick2DetailArea, "field 'llClick2DetailArea'", LinearLayout.class);
        target.ivNoZhen = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivNoZhen, "field 'ivNoZhen'", ImageView.class);
        target.ivName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
        target.ivShop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
        target.ivWx = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
        target.ivCompany = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", ImageView.class);
        target.iv_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target;
        target = this.target;
        // This is reached on a repeated unbind, because the first unbind cleared the target at its
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared here. A view added to one list must be
        // added to the other as well, or the holder keeps a reference to the old item view.
        target.llSupplierArea = null;
        target.mPicRecyclerView = null;
        target.stvRecommendTag = null;
        target.ivPurchaseProgress = null;
        target.ivAvatarIcon = null;
        target.tvSupplierPublishName = null;
        target.tvSupplierPublishTime = null;
        target.tvSupplierAliasName = null;
        target.tvSupplierMsgTitle = null;
        target.tvSupplierMsgDesc = null;
        target.tvBrowserAmount = null;
        target.tvFavoriteAmounts = null;
        target.tvEnquiryPrice = null;
        target.llClick2DetailArea = null;
        target.ivNoZhen = null;
        target.ivName = null;
        target.ivShop = null;
        target.ivWx = null;
        target.ivCompany = null;
        target.iv_pic = null;

        // The target is cleared last, after the fields, so the guard above trips on any later
        // call.
        this.target = null;
    }
}
