/*
 * Connects the nested RecyclerView and the order-number TextView of
 * AccountDetailAdapter.ViewHolderTwo to the order row. unbind clears both fields once and then
 * rejects any further call.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AccountDetailAdapter$ViewHolderTwo_ViewBinding<T extends AccountDetailAdapter.ViewHolderTwo> implements Unbinder {
    protected T target;

    @UiThread
    public AccountDetailAdapter$ViewHolderTwo_ViewBinding(T target, View source) {
        this.target = target;

        // This field must be set before ViewHolderTwo's constructor adds its divider decoration.
        // Binding happens first in that constructor, so it is.
        target.rvModelListView = Utils.findRequiredViewAsType(source, R.id.rvModelListView, "field 'rvModelListView'", RecyclerView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvModelListView = null;
        target.tvOrderNo = null;

        this.target = null;
    }
}
