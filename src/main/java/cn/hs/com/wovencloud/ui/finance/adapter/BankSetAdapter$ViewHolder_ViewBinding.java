/*
 * Fills the single label field of a BankSetAdapter.ViewHolder from the row view when built, and
 * nulls it again on unbind. A second unbind throws because the first one clears target.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BankSetAdapter$ViewHolder_ViewBinding<T extends BankSetAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BankSetAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The lookup throws if the row layout lacks this id, and quotes the field name.
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvBank = null;
        this.target = null;
    }
}
