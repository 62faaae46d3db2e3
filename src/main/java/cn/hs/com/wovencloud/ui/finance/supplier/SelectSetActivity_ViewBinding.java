/*
 * Connects SelectSetActivity's two choice rows to its onViewClicked handler through debouncing
 * click listeners. The activity has no bound fields, so the views are held only here. unbind
 * detaches both listeners and may run once, throwing on a second call.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SelectSetActivity_ViewBinding<T extends SelectSetActivity> implements Unbinder {
    protected T target;

    /**
     * Read only by unbind, which needs them to remove the listeners.
     */
    private View idLayoutView;
    private View bankLayoutView;

    @UiThread
    public SelectSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_ID, "method 'onViewClicked'");
        idLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bank, "method 'onViewClicked'");
        bankLayoutView = view;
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
        // Nothing on the activity is nulled, because the constructor assigned none of its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        idLayoutView.setOnClickListener(null);
        idLayoutView = null;
        bankLayoutView.setOnClickListener(null);
        bankLayoutView = null;

        this.target = null;
    }
}
