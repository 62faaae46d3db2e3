/*
 * Connects the seven view fields of PurchasingAddOrderActivity to views in its layout, and clears
 * them again. The constructor looks up each id inside source as a required view of the expected
 * type. unbind sets every field, and then the binding's own target, to null. As a result a second
 * unbind throws instead of silently running again.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PurchasingAddOrderActivity_ViewBinding<T extends PurchasingAddOrderActivity> implements Unbinder {
    /**
     * Held from construction until unbind; null means the bindings were already cleared.
     */
    protected T target;

    /**
     * Each lookup names the field in its description, so a missing view or one of the wrong type
     * is reported against that field.
     */
    @UiThread
    public PurchasingAddOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.purchasingAddOrderIV = Utils.findRequiredViewAsType(source, R.id.purchasingAddOrderIV, "field 'purchasingAddOrderIV'", ImageView.class);
        target.purchasingAddOrderTitleTV = Utils.findRequiredViewAsType(source, R.id.purchasingAddOrderTitleTV, "field 'purchasingAddOrderTitleTV'", TextView.class);
        target.purchasingAddOrderNumberTV = Utils.findRequiredViewAsType(source, R.id.purchasingAddOrderNumberTV, "field 'purchasingAddOrderNumberTV'", TextView.class);
        target.wishListStockMoneyTV = Utils.findRequiredViewAsType(source, R.id.wishListStockMoneyTV, "field 'wishListStockMoneyTV'", TextView.class);
        target.purchasingAddOrderRV = Utils.findRequiredViewAsType(source, R.id.purchasingAddOrderRV, "field 'purchasingAddOrderRV'", RecyclerView.class);
        target.purchasingAddOrderRegainLL = Utils.findRequiredViewAsType(source, R.id.purchasingAddOrderRegainLL, "field 'purchasingAddOrderRegainLL'", LinearLayout.class);
        target.purchasingAddOrderAddTV = Utils.findRequiredViewAsType(source, R.id.purchasingAddOrderAddTV, "field 'purchasingAddOrderAddTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Refuses a repeated unbind; target is null only after a previous call finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the layout's views.
        target.purchasingAddOrderIV = null;
        target.purchasingAddOrderTitleTV = null;
        target.purchasingAddOrderNumberTV = null;
        target.wishListStockMoneyTV = null;
        target.purchasingAddOrderRV = null;
        target.purchasingAddOrderRegainLL = null;
        target.purchasingAddOrderAddTV = null;

        // Clearing the reference last is what makes any later unbind call hit the check above.
        this.target = null;
    }
}
