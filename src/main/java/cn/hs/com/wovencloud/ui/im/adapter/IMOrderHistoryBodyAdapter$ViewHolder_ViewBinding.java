/*
 * Fills the annotated view fields of IMOrderHistoryBodyAdapter.ViewHolder from an inflated item,
 * and clears them again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor
 * finds this class by its name and calls its constructor. unbind sets each of the ten fields to
 * null and drops the target, so it can run only once.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IMOrderHistoryBodyAdapter$ViewHolder_ViewBinding<T extends IMOrderHistoryBodyAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled; it is set to null by unbind, and unbind uses that to detect a second
     * call.
     */
    protected T target;

    @UiThread
    public IMOrderHistoryBodyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imOrderHistoryIV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryIV, "field 'imOrderHistoryIV'", ImageView.class);
        target.imOrderHistoryTitleTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryTitleTV, "field 'imOrderHistoryTitleTV'", TextView.class);
        target.imOrderHistoryNumberTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryNumberTV, "field 'imOrderHistoryNumberTV'", TextView.class);
        target.imOrderHistoryConutTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryConutTV, "field 'imOrderHistoryConutTV'", TextView.class);
        target.imOrderHistoryMoneyTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryMoneyTV, "field 'imOrderHistoryMoneyTV'", TextView.class);
        target.imOrderHistoryGoodsCountTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryGoodsCountTV, "field 'imOrderHistoryGoodsCountTV'", TextView.class);
        target.imOrderHistoryAmountTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryAmountTV, "field 'imOrderHistoryAmountTV'", TextView.class);
        target.imOrderHistroyConfirmTV = Utils.findRequiredViewAsType(source, R.id.imOrderHistroyConfirmTV, "field 'imOrderHistroyConfirmTV'", TextView.class);
        // Both LinearLayouts are cast to LinearLayout, which matches the types declared on the
        // holder's fields.
        target.imOrderHistroyLL = Utils.findRequiredViewAsType(source, R.id.imOrderHistroyLL, "field 'imOrderHistroyLL'", LinearLayout.class);
        target.itemClickLL = Utils.findRequiredViewAsType(source, R.id.itemClickLL, "field 'itemClickLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imOrderHistoryIV = null;
        target.imOrderHistoryTitleTV = null;
        target.imOrderHistoryNumberTV = null;
        target.imOrderHistoryConutTV = null;
        target.imOrderHistoryMoneyTV = null;
        target.imOrderHistoryGoodsCountTV = null;
        target.imOrderHistoryAmountTV = null;
        target.imOrderHistroyConfirmTV = null;
        target.imOrderHistroyLL = null;
        target.itemClickLL = null;

        // Releasing the holder reference lets the holder and its views be garbage collected once
        // the adapter drops them.
        this.target = null;
    }
}
