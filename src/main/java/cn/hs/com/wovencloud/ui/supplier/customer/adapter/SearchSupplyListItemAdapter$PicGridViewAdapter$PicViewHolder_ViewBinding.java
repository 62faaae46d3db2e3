/*
 * Fills and later clears the single image field of a PicViewHolder. The constructor looks up the
 * view with id ivPurchasePic under the given source view and stores it; unbind nulls that field
 * and then drops the target.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SearchSupplyListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding<T extends SearchSupplyListItemAdapter.PicGridViewAdapter.PicViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchSupplyListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mPurchasePic = Utils.findRequiredViewAsType(source, R.id.ivPurchasePic, "field 'mPurchasePic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or any unbind after target was cleared, fails here rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPurchasePic = null;

        this.target = null;
    }
}
