/*
 * Wires ProductStandardActivity to its layout. The constructor finds the required list and confirm
 * views, assigns them to the activity's fields, and routes confirm taps through a debouncing
 * listener to onViewClicked. unbind reverses this once by clearing both fields and the click
 * listener.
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

public class ProductStandardActivity_ViewBinding<T extends ProductStandardActivity> implements Unbinder {
    protected T target;
    private View clickedView;

    @UiThread
    public ProductStandardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.productStandardRV = Utils.findRequiredViewAsType(source, R.id.productStandardRV, "field 'productStandardRV'", RecyclerView.class);
        clickedView = Utils.findRequiredView(source, R.id.productStandardTV, "field 'productStandardTV' and method 'onViewClicked'");
        target.productStandardTV = Utils.castView(clickedView, R.id.productStandardTV, "field 'productStandardTV'", TextView.class);
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productStandardRV = null;
        target.productStandardTV = null;

        clickedView.setOnClickListener(null);
        clickedView = null;

        this.target = null;
    }
}
