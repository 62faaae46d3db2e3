/*
 * Binds the twelve view fields of a StorageItemListAdapter row holder to the views inside one
 * inflated row, and clears them again. The constructor looks each field up by its resource id
 * under the given source view and casts it to the field's type. unbind nulls every field, then
 * drops its reference to the holder, so the same binding can be cleared only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * Keeps the holder it filled, so unbind can reach the same fields later; T is bounded to the
 * adapter's ViewHolder so each assignment type-checks.
 */
public class StorageItemListAdapter$ViewHolder_ViewBinding<T extends StorageItemListAdapter.ViewHolder> implements Unbinder {
    /**
     * Null after unbind; the guard in unbind reads this to detect a repeated call.
     */
    protected T target;

    @UiThread
    public StorageItemListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rlProductArea = Utils.findRequiredViewAsType(source, R.id.rlProductArea, "field 'rlProductArea'", RelativeLayout.class);
        target.tvBigProductTitle = Utils.findRequiredViewAsType(source, R.id.tvBigProductTitle, "field 'tvBigProductTitle'", TextView.class);
        target.tvBigProductStorage = Utils.findRequiredViewAsType(source, R.id.tvBigProductStorage, "field 'tvBigProductStorage'", TextView.class);
        target.tvBigProductPrice = Utils.findRequiredViewAsType(source, R.id.tvBigProductPrice, "field 'tvBigProductPrice'", TextView.class);
        target.ivBigProductCover = Utils.findRequiredViewAsType(source, R.id.ivBigProductCover, "field 'ivBigProductCover'", ImageView.class);
        // The field name and the view id differ here: the mEnquiryPrice field is filled from
        // ivEnquiryPrice.
        target.mEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.ivEnquiryPrice, "field 'mEnquiryPrice'", ImageView.class);
        // Found without a cast because the holder declares flStorageMask as a plain View.
        target.flStorageMask = Utils.findRequiredView(source, R.id.flStorageMask, "field 'flStorageMask'");
        target.tvSkipToEnquiry = Utils.findRequiredViewAsType(source, R.id.tvSkipToEnquiry, "field 'tvSkipToEnquiry'", TextView.class);
        target.ivColumnOption = Utils.findRequiredViewAsType(source, R.id.ivColumnOption, "field 'ivColumnOption'", ImageView.class);
        target.rlSkip2Dialog = Utils.findRequiredViewAsType(source, R.id.rlSkip2Dialog, "field 'rlSkip2Dialog'", RelativeLayout.class);
        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
        target.tvStockRecPrice = Utils.findRequiredViewAsType(source, R.id.tvStockRecPrice, "field 'tvStockRecPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rlProductArea = null;
        target.tvBigProductTitle = null;
        target.tvBigProductStorage = null;
        target.tvBigProductPrice = null;
        target.ivBigProductCover = null;
        target.mEnquiryPrice = null;
        target.flStorageMask = null;
        target.tvSkipToEnquiry = null;
        target.ivColumnOption = null;
        target.rlSkip2Dialog = null;
        target.tvOption = null;
        target.tvStockRecPrice = null;

        // Cleared last, after the fields, so that any later unbind call hits the guard above.
        this.target = null;
    }
}
