/*
 * Binds the three views of one category row to the row holder's fields, and clears them on unbind.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class CategoryItemCustomerListAdapter$ViewHolder_ViewBinding<T extends CategoryItemCustomerListAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Kept so unbind clears the same holder it bound; null means unbind has already run.
     */
    protected T target;

    @UiThread
    public CategoryItemCustomerListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if ll_item, iv_item or tv_item is missing from the row view or has
        // another type.
        target.mCategoryItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mCategoryItem'", LinearLayout.class);
        target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvCategoryIcon'", ImageView.class);
        target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvCategoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing, because target is set to null at the
        // end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCategoryItem = null;
        target.mIvCategoryIcon = null;
        target.mTvCategoryName = null;

        this.target = null;
    }
}
