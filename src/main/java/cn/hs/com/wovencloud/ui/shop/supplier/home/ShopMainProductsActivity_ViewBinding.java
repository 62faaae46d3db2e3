/*
 * Extends the base activity binding with the product RecyclerView. The base constructor binds its
 * own views first, then this class binds rvShopMainProduct. In unbind, the base clears its fields
 * before this one is nulled.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class ShopMainProductsActivity_ViewBinding<T extends ShopMainProductsActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public ShopMainProductsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.rvShopMainProduct = Utils.findRequiredViewAsType(source, R.id.rvShopMainProduct, "field 'rvShopMainProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), which may drop the stored target reference, so
        // the field can still be cleared afterward.
        ShopMainProductsActivity target = (ShopMainProductsActivity) this.target;

        super.unbind();

        target.rvShopMainProduct = null;
    }
}
