/*
 * Ties each view field of an AdjustOrderSupplyDetailsProductAdapter.ViewHolder to a view in a row
 * layout, and later releases those links. The constructor looks up twelve views by resource id,
 * casts each one to its declared type and stores it on the holder. unbind sets every one of those
 * fields back to null and then drops the holder, so each binding can be released only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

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
 * Bound to the holder type, so the same binding works for the holder and any subclass of it.
 */
public class AdjustOrderSupplyDetailsProductAdapter$ViewHolder_ViewBinding<T
        extends AdjustOrderSupplyDetailsProductAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holds the holder between construction and unbind; a null value here means the bindings were
     * already released.
     */
    protected T target;

    /**
     * Must run on the UI thread; source is the inflated row whose child views fill the holder.
     */
    @UiThread
    public AdjustOrderSupplyDetailsProductAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception if the id is absent from source or the
        // view has another type, and the quoted field text names the field in that error.
        target.UnfinishedOrderCountTV =
                Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV,
                        "field 'UnfinishedOrderCountTV'", TextView.class);
        target.UnfinishedOrderIV =
                Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderIV,
                        "field 'UnfinishedOrderIV'", ImageView.class);
        target.UnfinishedOrderTitleLV =
                Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderTitleLV,
                        "field 'UnfinishedOrderTitleLV'", TextView.class);
        target.UnfinishedOrderNumberLV =
                Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderNumberLV,
                        "field 'UnfinishedOrderNumberLV'", TextView.class);
        target.UnfinishedOrderStdLV =
                Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdLV,
                        "field 'UnfinishedOrderStdLV'", NoScrollListView.class);
        target.tvOriginalSubtotalCount =
                Utils.findRequiredViewAsType(source, R.id.tvOriginalSubtotalCount,
                        "field 'tvOriginalSubtotalCount'", TextView.class);
        target.tvOriginalSubtotalPrice =
                Utils.findRequiredViewAsType(source, R.id.tvOriginalSubtotalPrice,
                        "field 'tvOriginalSubtotalPrice'", TextView.class);
        target.frAdjustSubtotalCount =
                Utils.findRequiredViewAsType(source, R.id.frAdjustSubtotalCount,
                        "field 'frAdjustSubtotalCount'", FrameLayout.class);
        target.frAdjustSubtotalPrice =
                Utils.findRequiredViewAsType(source, R.id.frAdjustSubtotalPrice,
                        "field 'frAdjustSubtotalPrice'", FrameLayout.class);
        target.orderSubtotalTV =
                Utils.findRequiredViewAsType(source, R.id.orderSubtotalTV,
                        "field 'orderSubtotalTV'", TextView.class);
        target.orderSubtotalPriceTV =
                Utils.findRequiredViewAsType(source, R.id.orderSubtotalPriceTV,
                        "field 'orderSubtotalPriceTV'", TextView.class);
        target.llAdjustItemArea =
                Utils.findRequiredViewAsType(source, R.id.llAdjustItemArea,
                        "field 'llAdjustItemArea'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call it, or the holder fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, instead of silently clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        // Cleared only after the fields, so the holder is still reachable while its views are
        // released.
        this.target = null;
    }
}
