/*
 * Finds the supplier list and the no-data text view in SupplierAllListFragment's inflated layout
 * and assigns them to its fields, and unbind sets both fields to null again. If either id is
 * missing from the layout, or has another view type, construction throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SupplierAllListFragment_ViewBinding<T extends SupplierAllListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SupplierAllListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mPurchaseListView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePublishList, "field 'mPurchaseListView'", XRecyclerView.class);
        target.tvNoDataArea = Utils.findRequiredViewAsType(source, R.id.tvNoDataArea, "field 'tvNoDataArea'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is allowed once. A repeated call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPurchaseListView = null;
        target.tvNoDataArea = null;

        this.target = null;
    }
}
