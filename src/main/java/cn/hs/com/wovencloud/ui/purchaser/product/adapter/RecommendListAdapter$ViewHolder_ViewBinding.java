/*
 * Binds the single nested RecyclerView of a RecommendListAdapter.ViewHolder to the field
 * mCategoryRecyclerView, and clears that field again in unbind().
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class RecommendListAdapter$ViewHolder_ViewBinding<T extends RecommendListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The view must exist under rvCategoryRecommend and be a RecyclerView, or the lookup
        // throws.
        target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategoryRecommend, "field 'mCategoryRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCategoryRecyclerView = null;

        this.target = null;
    }
}
