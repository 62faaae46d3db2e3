/*
 * Connects IMWishListActivity's view fields to the inflated layout and releases them later. The
 * constructor looks up each required view by id in source and assigns it, typed, to the matching
 * field. unbind nulls those fields and then clears target, so the bindings can be released once
 * only.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMWishListActivity_ViewBinding<T extends IMWishListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public IMWishListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // and the quoted field name goes into that error.
        target.imWishListRV = Utils.findRequiredViewAsType(source, R.id.imWishListRV, "field 'imWishListRV'", XRecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.ivHomeRightIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
        target.ivLeftHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivLeftHorizonalIcon'", ImageView.class);
        target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
        target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
        target.ivEditFinish = Utils.findRequiredViewAsType(source, R.id.iv_edit_finish, "field 'ivEditFinish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imWishListRV = null;
        target.tv = null;
        target.ivHomeRightIcon = null;
        target.ivLeftHorizonalIcon = null;
        target.tvHomeRightTitle = null;
        target.atvToolBarMainTitle = null;
        target.ivEditFinish = null;
        this.target = null;
    }
}
