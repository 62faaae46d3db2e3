/*
 * Connects the three view fields of a ProductMoreTopAdapter.ViewHolder to their views in the
 * inflated item, and clears them again in unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.tag.FlowTagLayout;

public class ProductMoreTopAdapter$ViewHolder_ViewBinding<T extends ProductMoreTopAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is absent or the view is not of the requested class, and the
     * quoted field name appears in that error message.
     */
    @UiThread
    public ProductMoreTopAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.selectTypeTag = Utils.findRequiredViewAsType(
            source, R.id.ftlProductType, "field 'selectTypeTag'", FlowTagLayout.class);
        target.etPriceFloor = Utils.findRequiredViewAsType(
            source, R.id.etPriceFloor, "field 'etPriceFloor'", EditText.class);
        target.etPriceCeil = Utils.findRequiredViewAsType(
            source, R.id.etPriceCeil, "field 'etPriceCeil'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectTypeTag = null;
        target.etPriceFloor = null;
        target.etPriceCeil = null;

        this.target = null;
    }
}
