/*
 * Binds the tvBank text view of a SelectBankAdapter row holder from tv_bank_name and nulls it on
 * unbind.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SelectBankAdapter$ViewHolder_ViewBinding<T extends SelectBankAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SelectBankAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if tv_bank_name is missing from the row view or is not a TextView.
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // unbind may run only once; a second call finds the cleared target and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvBank = null;
            this.target = null;
        }
    }
}
