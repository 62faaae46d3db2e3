/*
 * Connects MoreAttributeFragment's list and two button fields to views in its layout, and clears
 * them again on unbind. The constructor fails if any of the three ids is missing or has the wrong
 * type. unbind may run only once, since it nulls the target and throws when the target is already
 * null. No listeners are set here.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MoreAttributeFragment_ViewBinding<T extends MoreAttributeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MoreAttributeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.moreAttributeRV = Utils.findRequiredViewAsType(source, R.id.moreAttributeRV, "field 'moreAttributeRV'", RecyclerView.class);
        target.tvScreeningReset = Utils.findRequiredViewAsType(source, R.id.tvScreeningReset, "field 'tvScreeningReset'", TextView.class);
        target.tvScreeningConfirm = Utils.findRequiredViewAsType(source, R.id.tvScreeningConfirm, "field 'tvScreeningConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moreAttributeRV = null;
        target.tvScreeningReset = null;
        target.tvScreeningConfirm = null;

        this.target = null;
    }
}
