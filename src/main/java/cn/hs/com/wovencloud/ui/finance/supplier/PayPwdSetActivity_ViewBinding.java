/*
 * Wires PayPwdSetActivity to its inflated layout. The constructor finds the two required views,
 * stores them in the activity's fields, and gives the forget and confirm views debouncing click
 * listeners that both route to onViewClicked. unbind must come after the constructor and may run
 * only once; it detaches the listeners and drops every reference it set.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.PswInputView;

public class PayPwdSetActivity_ViewBinding<T extends PayPwdSetActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener attached here.
     */
    private View forgetView;
    private View confirmView;

    @UiThread
    public PayPwdSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type. The
        // quoted text names the field in that error.
        target.pswInput = Utils.findRequiredViewAsType(source, R.id.psw_input, "field 'pswInput'", PswInputView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        forgetView = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, before any of the already-nulled view fields is
        // dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pswInput = null;
        target.tvPwd = null;

        forgetView.setOnClickListener(null);
        forgetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
