/*
 * Binds the single image view of a picture-grid cell holder and later clears it. The constructor
 * assigns the field from the inflated cell, and unbind nulls it and drops the holder, so a second
 * unbind throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.hs.com.wovencloud.R;

public class SupplierListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding<T extends SupplierListItemAdapter.PicGridViewAdapter.PicViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SupplierListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails with an exception when the cell layout lacks this id or holds another
        // view class there; the quoted field text goes into that error message.
        target.mPurchasePic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPurchasePic, "field 'mPurchasePic'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target;
        target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPurchasePic = null;

        this.target = null;
    }
}
