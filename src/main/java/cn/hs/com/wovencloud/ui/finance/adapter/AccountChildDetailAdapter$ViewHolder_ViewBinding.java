/*
 * Connects the four TextView fields of AccountChildDetailAdapter.ViewHolder to views inside a row.
 * The constructor finds each view in source by id and stores it in the holder, and unbind later
 * clears those fields again. ButterKnife.bind, called in the holder's constructor, finds this
 * class by name and creates it.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AccountChildDetailAdapter$ViewHolder_ViewBinding<T extends AccountChildDetailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AccountChildDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent from source or the view has the
        // wrong class. The quoted field name is used in that error message.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvGoodNo = Utils.findRequiredViewAsType(source, R.id.tvGoodNo, "field 'tvGoodNo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProductName = null;
        target.tvGoodNo = null;
        target.tvPrice = null;
        target.tvOrderTotal = null;

        this.target = null;
    }
}
