/*
 * Connects a CollectSupllyActivity to the views in a source view and sends clicks on the back
 * image, the supply text and the seller text to the activity's onViewClicked through debounced
 * listeners. The constructor looks up each required view by id, casts it to its widget type and
 * stores it on the target's fields. It also keeps the three clickable views itself so unbind can
 * detach their listeners. unbind nulls all of this and clears target, so it can succeed only once
 * per binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class CollectSupllyActivity_ViewBinding<T extends CollectSupllyActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the clickable back view so unbind can remove its listener; the next two fields do the
     * same for the supply and seller views.
     */
    private View collectBackView;
    private View collectSupplyView;
    private View collectSellerView;

    @UiThread
    public CollectSupllyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.collectBackIV, "field 'collectBackIV' and method 'onViewClicked'");
        target.collectBackIV = Utils.castView(view, R.id.collectBackIV, "field 'collectBackIV'", ImageView.class);
        collectBackView = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectSupplyTV, "field 'collectSupllyTV' and method 'onViewClicked'");
        target.collectSupllyTV = Utils.castView(view, R.id.collectSupplyTV, "field 'collectSupllyTV'", TextView.class);
        collectSupplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This line and the other non-clickable views are only assigned to the target, not kept
        // here, because they have no listener to detach.
        target.collectSupplyLineTV = Utils.findRequiredViewAsType(source, R.id.collectSupplyLineTV, "field 'collectSupplyLineTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collectSellerTV, "field 'collectSellerTV' and method 'onViewClicked'");
        target.collectSellerTV = Utils.castView(view, R.id.collectSellerTV, "field 'collectSellerTV'", TextView.class);
        collectSellerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.collectSellerLineTV = Utils.findRequiredViewAsType(source, R.id.collectSellerLineTV, "field 'collectSellerLineTV'", TextView.class);
        target.collectSupllyFL = Utils.findRequiredViewAsType(source, R.id.collectSupplyFL, "field 'collectSupllyFL'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after target was cleared, fails here instead of dereferencing
        // the released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.collectBackIV = null;
        target.collectSupllyTV = null;
        target.collectSupplyLineTV = null;
        target.collectSellerTV = null;
        target.collectSellerLineTV = null;
        target.collectSupllyFL = null;

        // Each listener is cleared before its reference is dropped; the anonymous listener
        // captures target, so leaving it attached would keep the activity reachable from the view.
        collectBackView.setOnClickListener(null);
        collectBackView = null;
        collectSupplyView.setOnClickListener(null);
        collectSupplyView = null;
        collectSellerView.setOnClickListener(null);
        collectSellerView = null;

        this.target = null;
    }
}
