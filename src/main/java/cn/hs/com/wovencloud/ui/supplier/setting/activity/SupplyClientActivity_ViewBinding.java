/*
 * Binds the client-list activity's views and routes clicks on its search and scan icons to
 * onViewClicked. The constructor keeps the two clickable views in its own fields so unbind can
 * remove their listeners after clearing the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.NewSideBar;

public class SupplyClientActivity_ViewBinding<T extends SupplyClientActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept only so unbind can detach the click listeners it set.
     */
    private View seekIVView;
    private View scanIVView;

    @UiThread
    public SupplyClientActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate calls so the raw view can also receive a click
        // listener. The message names both the field and the handler method.
        view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
        target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
        seekIVView = view;
        // Passes the clicked view to target.onViewClicked, where the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
        target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
        scanIVView = view;
        // Routes to the same handler, where this id matches no case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.supplyClientELV = Utils.findRequiredViewAsType(source, R.id.supplyClientELV, "field 'supplyClientELV'", ExpandableListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", NewSideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.seekIV = null;
        target.seekEV = null;
        target.scanIV = null;
        target.supplyClientELV = null;
        target.sideBar = null;

        // The listeners are removed before dropping the references; otherwise the views would keep
        // listeners that still hold target.
        seekIVView.setOnClickListener(null);
        seekIVView = null;
        scanIVView.setOnClickListener(null);
        scanIVView = null;

        this.target = null;
    }
}
