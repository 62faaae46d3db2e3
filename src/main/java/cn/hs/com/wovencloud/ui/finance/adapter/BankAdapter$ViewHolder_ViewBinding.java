/*
 * Connects the single bank-name TextView of a BankAdapter row holder. It clears that field and the
 * target on unbind; a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BankAdapter$ViewHolder_ViewBinding<T extends BankAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BankAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws at bind time if R.id.tv_bank_name is absent or is not a TextView.
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBank = null;

        this.target = null;
    }
}
