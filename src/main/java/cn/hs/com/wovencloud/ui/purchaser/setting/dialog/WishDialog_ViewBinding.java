package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import cn.hs.com.wovencloud.R;

/**
 * Binds the dialog's views and routes both clicks to onViewClicked. The clickable views are kept
 * so a() can detach their listeners.
 */
public class WishDialog_ViewBinding<T extends WishDialog> implements Unbinder {
    protected T target;

    private View leftView;
    private View rightView;



    @UiThread
    public WishDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Assigns the target's package-visible fields directly, so those fields must not become
        // private.
        target.titleOneTV = e.b(source, R.id.titleOneTV, "field 'titleOneTV'", TextView.class);
        target.titleTwoTV = e.b(source, R.id.titleTwoTV, "field 'titleTwoTV'", TextView.class);
        target.titleThreeTV = e.b(source, R.id.titleThreeTV, "field 'titleThreeTV'", TextView.class);
        View view;
        view = e.a(source, R.id.leftTV, "field 'leftTV' and method 'onViewClicked'");
        target.leftTV = e.c(view, R.id.leftTV, "field 'leftTV'", TextView.class);
        leftView = view;
        // The listener passes the clicked view on, so the switch in onViewClicked can tell left
        // from right by id.
        leftView.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = e.a(source, R.id.RightTV, "field 'RightTV' and method 'onViewClicked'");
        target.RightTV = e.c(view, R.id.RightTV, "field 'RightTV'", TextView.class);
        rightView = view;
        rightView.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Clears the bindings exactly once. A second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleOneTV = null;
        target.titleTwoTV = null;
        target.titleThreeTV = null;
        target.leftTV = null;
        target.RightTV = null;


        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the target.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        // Cleared last, so a repeated call hits the check above.
        this.target = null;
    }
}
