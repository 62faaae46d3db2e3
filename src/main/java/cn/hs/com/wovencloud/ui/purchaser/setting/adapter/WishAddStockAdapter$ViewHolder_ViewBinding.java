/*
 * Binds the six views of a WishAddStockAdapter.ViewHolder from an inflated row and releases them
 * again. The constructor looks up each id in the source view and assigns the view to the holder's
 * field. unbind() nulls those fields and drops the target, so each binding is used once, in that
 * order.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class WishAddStockAdapter$ViewHolder_ViewBinding<T extends WishAddStockAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WishAddStockAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the row or the
        // view is not of the given class, so the row layout must contain all six ids.
        target.wishAddToStockHeadLL = Utils.findRequiredViewAsType(source, R.id.wishAddToStockHeadLL, "field 'wishAddToStockHeadLL'", LinearLayout.class);
        target.wishAddToStockColorTV = Utils.findRequiredViewAsType(source, R.id.wishAddToStockColorTV, "field 'wishAddToStockColorTV'", TextView.class);
        target.wishAddToStockPriceTV = Utils.findRequiredViewAsType(source, R.id.wishAddToStockPriceTV, "field 'wishAddToStockPriceTV'", TextView.class);
        target.wishAddToStockCountET = Utils.findRequiredViewAsType(source, R.id.wishAddToStockCountET, "field 'wishAddToStockCountET'", EditText.class);
        target.wishAddToStockCountTV = Utils.findRequiredViewAsType(source, R.id.wishAddToStockCountTV, "field 'wishAddToStockCountTV'", TextView.class);
        target.productEditCountET = Utils.findRequiredViewAsType(source, R.id.productEditCountET, "field 'productEditCountET'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wishAddToStockHeadLL = null;
        target.wishAddToStockColorTV = null;
        target.wishAddToStockPriceTV = null;
        target.wishAddToStockCountET = null;
        target.wishAddToStockCountTV = null;
        target.productEditCountET = null;

        this.target = null;
    }
}
