/*
 * Fills a TicashRecordAdapter.ViewHolder's tvState from the row view it is given, and unbind
 * releases that reference again.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class TicashRecordAdapter$ViewHolder_ViewBinding<T extends TicashRecordAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TicashRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup finds R.id.tv_state inside source and casts it to TextView.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is dropped after the field is cleared, so a second unbind finds no target and
        // throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvState = null;

        this.target = null;
    }
}
