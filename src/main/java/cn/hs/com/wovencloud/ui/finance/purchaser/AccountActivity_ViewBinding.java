/*
 * Connects AccountActivity's three annotated view fields to views found in the given source view,
 * and unbind sets them back to null.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AccountActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds its id inside source and casts the view to the field's type.
        target.accountRv = Utils.findRequiredViewAsType(source, R.id.account_rv, "field 'accountRv'", XRecyclerView.class);
        target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        target.cbMonth = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'cbMonth'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is dropped after the fields are cleared, so a second unbind finds no target
        // and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.accountRv = null;
        target.cbChoose = null;
        target.cbMonth = null;

        this.target = null;
    }
}
