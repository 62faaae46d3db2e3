/*
 * Binds the activity's two RecyclerView fields to the views main_left_rv and main_right_rv under
 * the given root after the base binding runs, and sets them to null again on unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CategoryActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if a view is missing or has another type, and the error
        // message names the field.
        target.mLeftRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_left_rv, "field 'mLeftRvRecyclerView'", RecyclerView.class);
        target.mRightRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_right_rv, "field 'mRightRvRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mLeftRvRecyclerView = null;
        target.mRightRvRecyclerView = null;
    }
}
