/*
 * Binds the four views of a WishAddToStockAdapter.ViewHolder from a row and clears them on unbind.
 * The constructor fills every field from the source view, and unbind() nulls them and the target,
 * so it can run only once.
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

public class WishAddToStockAdapter$ViewHolder_ViewBinding<T extends WishAddToStockAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WishAddToStockAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the row or the view
        // has another class.
        target.wishAddToStockHeadLL = Utils.findRequiredViewAsType(source, R.id.wishAddToStockHeadLL, "field 'wishAddToStockHeadLL'", LinearLayout.class);
        target.wishAddToStockColorTV = Utils.findRequiredViewAsType(source, R.id.wishAddToStockColorTV, "field 'wishAddToStockColorTV'", TextView.class);
        target.wishAddToStockPriceTV = Utils.findRequiredViewAsType(source, R.id.wishAddToStockPriceTV, "field 'wishAddToStockPriceTV'", TextView.class);
        target.wishAddToStockCountET = Utils.findRequiredViewAsType(source, R.id.wishAddToStockCountET, "field 'wishAddToStockCountET'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind() a second time reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wishAddToStockHeadLL = null;
        target.wishAddToStockColorTV = null;
        target.wishAddToStockPriceTV = null;
        target.wishAddToStockCountET = null;

        this.target = null;
    }
}
