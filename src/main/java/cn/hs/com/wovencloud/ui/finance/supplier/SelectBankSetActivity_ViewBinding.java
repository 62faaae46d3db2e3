/*
 * Connects SelectBankSetActivity to its layout. The list view goes into bankRv, and the change
 * link and bank layout each get a debouncing listener that forwards to onViewClicked, which
 * switches on the view id. unbind reverses all of this exactly once.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SelectBankSetActivity_ViewBinding<T extends SelectBankSetActivity> implements Unbinder {
    protected T target;

    /**
     * Both views are held here only so unbind can detach their listeners.
     */
    private View changeView;
    private View bankLayoutView;

    @UiThread
    public SelectBankSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.bankRv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'bankRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same local is reused here; the field saved just above keeps the first view
        // reachable.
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
        // Checked first so a repeat call throws IllegalStateException instead of a
        // NullPointerException on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bankRv = null;

        // Each listener is removed before its reference is dropped, since afterward nothing here
        // could reach it.
        changeView.setOnClickListener(null);
        changeView = null;
        bankLayoutView.setOnClickListener(null);
        bankLayoutView = null;

        this.target = null;
    }
}
