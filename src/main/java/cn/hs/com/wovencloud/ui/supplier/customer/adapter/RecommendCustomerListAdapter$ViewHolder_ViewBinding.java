/*
 * Binds the single RecyclerView in a recommendation card to its holder field, and clears it on
 * unbind.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class RecommendCustomerListAdapter$ViewHolder_ViewBinding<T extends RecommendCustomerListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public RecommendCustomerListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if rvCategoryRecommend is missing from the card view or is not a RecyclerView.
        target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategoryRecommend, "field 'mCategoryRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCategoryRecyclerView = null;

        this.target = null;
    }
}
