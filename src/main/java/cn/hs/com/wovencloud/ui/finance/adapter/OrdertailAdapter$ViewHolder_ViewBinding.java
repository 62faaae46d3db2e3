/*
 * Binds the tvGuige text view of an OrdertailAdapter row holder by resource id and clears it again
 * on unbind. The constructor stores the holder so that unbind can null its field exactly once.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class OrdertailAdapter$ViewHolder_ViewBinding<T extends OrdertailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrdertailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvGuige = null;
            this.target = null;
        }
    }
}
