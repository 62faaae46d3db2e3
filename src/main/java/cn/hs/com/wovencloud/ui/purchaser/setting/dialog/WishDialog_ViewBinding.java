/*
 * Fills WishDialog's annotated view fields from a source view and hooks the two buttons up to its
 * click handler, then undoes all of it in unbind. The constructor runs every lookup once on the UI
 * thread. unbind clears the fields and listeners and sets target to null, so a second unbind is
 * refused.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * Binds the dialog's views and routes both clicks to onViewClicked. The clickable views are kept
 * so unbind() can detach their listeners.
 */
public class WishDialog_ViewBinding<T extends WishDialog> implements Unbinder {
    /**
     * Null after unbind, which is how unbind tells that the bindings were already cleared.
     */
    protected T target;

    private View leftView;
    private View rightView;



    @UiThread
    public WishDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups throw if the layout lacks the id or the view has another type, and
        // the message names the field.
        target.titleOneTV = Utils.findRequiredViewAsType(source, R.id.titleOneTV, "field 'titleOneTV'", TextView.class);
        target.titleTwoTV = Utils.findRequiredViewAsType(source, R.id.titleTwoTV, "field 'titleTwoTV'", TextView.class);
        target.titleThreeTV = Utils.findRequiredViewAsType(source, R.id.titleThreeTV, "field 'titleThreeTV'", TextView.class);
        View view;
        // Looked up once and then cast, so the same view fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.leftTV, "field 'leftTV' and method 'onViewClicked'");
        target.leftTV = Utils.castView(view, R.id.leftTV, "field 'leftTV'", TextView.class);
        leftView = view;
        // The debouncing listener drops further clicks until it re-enables itself on a posted
        // frame, so a fast double tap reaches onViewClicked once.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.RightTV, "field 'RightTV' and method 'onViewClicked'");
        target.RightTV = Utils.castView(view, R.id.RightTV, "field 'RightTV'", TextView.class);
        rightView = view;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleOneTV = null;
        target.titleTwoTV = null;
        target.titleThreeTV = null;
        target.leftTV = null;
        target.RightTV = null;


        // The anonymous listeners hold target, so detaching them stops the views from keeping the
        // dialog reachable.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}
