/*
 * Connects the fragment's annotated view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each view by ID in the source view, casts it to the
 * field's type and assigns it to the target. unbind nulls the same fields and the stored target,
 * so a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class StockOrderFragment_ViewBinding<T extends StockOrderFragment> implements Unbinder {
    protected T target;

    @UiThread
    public StockOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing or the view has
        // another type, so the layout must contain all six views.
        target.enquiryRV = Utils.findRequiredViewAsType(source, R.id.enquiryRV, "field 'enquiryRV'", XRecyclerView.class);
        target.emptyCart = Utils.findRequiredViewAsType(source, R.id.emptyCart, "field 'emptyCart'", RelativeLayout.class);
        target.emptyCartTitleTV = Utils.findRequiredViewAsType(source, R.id.emptyCartTitleTV, "field 'emptyCartTitleTV'", TextView.class);
        target.stockOrderSumTV = Utils.findRequiredViewAsType(source, R.id.stockOrderSumTV, "field 'stockOrderSumTV'", TextView.class);
        target.stockOrderCountTV = Utils.findRequiredViewAsType(source, R.id.stockOrderCountTV, "field 'stockOrderCountTV'", TextView.class);
        target.stockOrdersTV = Utils.findRequiredViewAsType(source, R.id.stockOrdersTV, "field 'stockOrdersTV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.enquiryRV = null;
        target.emptyCart = null;
        target.emptyCartTitleTV = null;
        target.stockOrderSumTV = null;
        target.stockOrderCountTV = null;
        target.stockOrdersTV = null;

        this.target = null;
    }
}
