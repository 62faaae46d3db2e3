/*
 * Binds the row views of the product adapter's holder. The constructor looks up each required view
 * by its resource id in the inflated row, casts it to the declared widget type and stores it in
 * the holder's matching field. unbind sets all of those fields back to null. The binder keeps the
 * holder it filled until unbind runs, and unbind may run only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollListView;

/**
 * The type parameter lets the same binder fill the holder class or any subclass of it.
 */
public class AdjustOrderDetailsProductAdapter$ViewHolder_ViewBinding<T extends AdjustOrderDetailsProductAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder that was filled; unbind sets it to null so that a second call can be detected.
     */
    protected T target;

    /**
     * Must run on the UI thread, since it reads views out of the row's view hierarchy.
     */
    @UiThread
    public AdjustOrderDetailsProductAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, when the id
        // is missing from the row or the view found is not of the given class.
        target.UnfinishedOrderCountTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV, "field 'UnfinishedOrderCountTV'", TextView.class);
        target.UnfinishedOrderIV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderIV, "field 'UnfinishedOrderIV'", ImageView.class);
        target.UnfinishedOrderTitleLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderTitleLV, "field 'UnfinishedOrderTitleLV'", TextView.class);
        target.UnfinishedOrderNumberLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderNumberLV, "field 'UnfinishedOrderNumberLV'", TextView.class);
        // The nested list is bound as its own widget type, so the holder can set an adapter on it
        // directly.
        target.UnfinishedOrderStdLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdLV, "field 'UnfinishedOrderStdLV'", NoScrollListView.class);
        target.tvOriginalSubtotalCount = Utils.findRequiredViewAsType(source, R.id.tvOriginalSubtotalCount, "field 'tvOriginalSubtotalCount'", TextView.class);
        target.tvOriginalSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalSubtotalPrice, "field 'tvOriginalSubtotalPrice'", TextView.class);
        target.frAdjustSubtotalCount = Utils.findRequiredViewAsType(source, R.id.frAdjustSubtotalCount, "field 'frAdjustSubtotalCount'", FrameLayout.class);
        target.frAdjustSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.frAdjustSubtotalPrice, "field 'frAdjustSubtotalPrice'", FrameLayout.class);
        target.orderSubtotalTV = Utils.findRequiredViewAsType(source, R.id.orderSubtotalTV, "field 'orderSubtotalTV'", TextView.class);
        target.orderSubtotalPriceTV = Utils.findRequiredViewAsType(source, R.id.orderSubtotalPriceTV, "field 'orderSubtotalPriceTV'", TextView.class);
        target.llAdjustItemArea = Utils.findRequiredViewAsType(source, R.id.llAdjustItemArea, "field 'llAdjustItemArea'", LinearLayout.class);
        target.tvReceiveQuotation = Utils.findRequiredViewAsType(source, R.id.tvReceiveQuotation, "field 'tvReceiveQuotation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the holder already cleared and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.UnfinishedOrderCountTV = null;
        target.UnfinishedOrderIV = null;
        target.UnfinishedOrderTitleLV = null;
        target.UnfinishedOrderNumberLV = null;
        target.UnfinishedOrderStdLV = null;
        target.tvOriginalSubtotalCount = null;
        target.tvOriginalSubtotalPrice = null;
        target.frAdjustSubtotalCount = null;
        target.frAdjustSubtotalPrice = null;
        target.orderSubtotalTV = null;
        target.orderSubtotalPriceTV = null;
        target.llAdjustItemArea = null;
        target.tvReceiveQuotation = null;

        // Dropping the holder last marks this binder as spent, which is what the check above
        // relies on.
        this.target = null;
    }
}
