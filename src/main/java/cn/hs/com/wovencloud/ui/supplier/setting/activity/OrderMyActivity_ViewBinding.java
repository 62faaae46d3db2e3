/*
 * Binds OrderMyActivity's frame and two tab labels to the views under source, routes clicks on
 * both tabs to onViewClicked, and undoes all of it in unbind. The tab views are kept in fields so
 * that their listeners can be removed later. unbind can succeed only once, because it clears
 * target at the end and a second call throws.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class OrderMyActivity_ViewBinding<T extends OrderMyActivity> implements Unbinder {
    protected T target;

    /**
     * These are untyped handles on the two tab views, held only so unbind can detach their
     * listeners.
     */
    private View leftTabView;
    private View rightTabView;

    @UiThread
    public OrderMyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.orderMyFL = Utils.findRequiredViewAsType(source, R.id.orderMyFL, "field 'orderMyFL'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.orderLeftTV, "field 'orderLeftTV' and method 'onViewClicked'");
        target.orderLeftTV = Utils.castView(view, R.id.orderLeftTV, "field 'orderLeftTV'", TextView.class);
        this.leftTabView = view;
        // Both tabs share one handler method, and onViewClicked tells them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The local variable view is reused for the right tab, after the left tab's view has been
        // saved and its listener attached.
        view = Utils.findRequiredView(source, R.id.orderRigthTV, "field 'orderRigthTV' and method 'onViewClicked'");
        target.orderRigthTV = Utils.castView(view, R.id.orderRigthTV, "field 'orderRigthTV'", TextView.class);
        this.rightTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the last line of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderMyFL = null;
        target.orderLeftTV = null;
        target.orderRigthTV = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // just above.
        this.leftTabView.setOnClickListener(null);
        this.leftTabView = null;
        this.rightTabView.setOnClickListener(null);
        this.rightTabView = null;

        this.target = null;
    }
}
