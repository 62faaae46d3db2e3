/*
 * Fills the address activity's add button and list into its fields and sends taps on the add
 * button to onViewClicked. unbind clears those fields, detaches the listener and drops the target.
 * A second unbind therefore finds a null target and throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
    protected T target;

    private View viewMyAddressAddTV;

    @UiThread
    public MyAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the message names both the field and the click method tied
        // to this view.
        view = Utils.findRequiredView(source, R.id.myAddressAddTV, "field 'myAddressAddTV' and method 'onViewClicked'");
        target.myAddressAddTV = Utils.castView(view, R.id.myAddressAddTV, "field 'myAddressAddTV'", TextView.class);
        // Kept so unbind can detach the listener without looking the view up again.
        viewMyAddressAddTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myAddressRV = Utils.findRequiredViewAsType(source, R.id.myAddressRV, "field 'myAddressRV'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a double unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myAddressAddTV = null;
        target.myAddressRV = null;

        viewMyAddressAddTV.setOnClickListener(null);
        viewMyAddressAddTV = null;

        // Clearing the target lets the activity be collected and arms the check above.
        this.target = null;
    }
}
