/*
 * Looks up three required views in the fragment's layout and stores them in the fragment's fields,
 * then clears those fields on unbind so the fragment stops holding view references. Each lookup
 * fails fast, with the field named in the error, if the id is absent or the view is of another
 * type.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShopProductListFragment_ViewBinding<T extends ShopProductListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ShopProductListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mPurchaseListView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePublishList, "field 'mPurchaseListView'", RecyclerView.class);
        target.tvNoDataArea = Utils.findRequiredViewAsType(source, R.id.tvNoDataArea, "field 'tvNoDataArea'", LinearLayout.class);
        target.tvShopGo2Upload = Utils.findRequiredViewAsType(source, R.id.tvShopGo2Upload, "field 'tvShopGo2Upload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding may be released only once: a second unbind finds target already null and
        // throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPurchaseListView = null;
        target.tvNoDataArea = null;
        target.tvShopGo2Upload = null;
        this.target = null;
    }
}
