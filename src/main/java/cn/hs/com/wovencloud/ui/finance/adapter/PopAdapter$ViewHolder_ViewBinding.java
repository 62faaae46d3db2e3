/*
 * Binds a PopAdapter row holder's text (tvOut) and image (ivOut) by resource id and sets both back
 * to null when unbind is called.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PopAdapter$ViewHolder_ViewBinding<T extends PopAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PopAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind meets a null target and throws. Because target is cleared only after the
        // fields, a binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvOut = null;
            target.ivOut = null;
            this.target = null;
        }
    }
}
