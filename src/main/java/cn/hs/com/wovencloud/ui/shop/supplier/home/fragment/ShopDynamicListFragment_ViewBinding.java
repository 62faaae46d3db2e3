/*
 * Connects the three views a ShopDynamicListFragment uses to its fields and later releases them.
 * The constructor looks up the list, the no-data area and the publish button by id in the inflated
 * layout and writes them into the fragment. unbind clears all three fields and its own target, so
 * a second call throws IllegalStateException.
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

public class ShopDynamicListFragment_ViewBinding<T extends ShopDynamicListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ShopDynamicListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is of
        // another type, naming the field in the message.
        target.mPurchaseListView = Utils.findRequiredViewAsType(source, R.id.rvPurchasePublishList, "field 'mPurchaseListView'", RecyclerView.class);
        target.tvNoDataArea = Utils.findRequiredViewAsType(source, R.id.tvNoDataArea, "field 'tvNoDataArea'", LinearLayout.class);
        target.tvShopGo2Publish = Utils.findRequiredViewAsType(source, R.id.tvShopGo2Publish, "field 'tvShopGo2Publish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPurchaseListView = null;
        target.tvNoDataArea = null;
        target.tvShopGo2Publish = null;

        this.target = null;
    }
}
