/*
 * Binds a ProductStdActivity's list and text views from a root view into its fields, and sends
 * clicks on the text view to the activity's onViewClicked; unbind undoes both, and only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ProductStdActivity_ViewBinding<T extends ProductStdActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from this exact view after the activity's
     * field has been cleared.
     */
    private View productStdTVView;

    @UiThread
    public ProductStdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.productStdRV = Utils.findRequiredViewAsType(source, R.id.productStdRV, "field 'productStdRV'", RecyclerView.class);
        // Throws with the field and method named in the message if the layout lacks this id, so a
        // layout change shows up when the binding is made.
        view = Utils.findRequiredView(source, R.id.productStdTV, "field 'productStdTV' and method 'onViewClicked'");
        target.productStdTV = Utils.castView(view, R.id.productStdTV, "field 'productStdTV'", TextView.class);
        productStdTVView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productStdRV = null;
        target.productStdTV = null;

        productStdTVView.setOnClickListener(null);
        productStdTVView = null;

        this.target = null;
    }
}
