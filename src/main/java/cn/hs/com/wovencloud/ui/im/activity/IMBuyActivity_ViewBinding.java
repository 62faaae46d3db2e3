/*
 * Binds the four views used by IMBuyActivity. The constructor looks each one up by id in the
 * source view and assigns it to the target's field. unbind clears those fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMBuyActivity_ViewBinding<T extends IMBuyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IMBuyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails with a message naming the field when the view is missing or has another
        // type.
        target.imBuyRV = Utils.findRequiredViewAsType(source, R.id.imBuyRV, "field 'imBuyRV'", XRecyclerView.class);
        target.imBuyCountTV = Utils.findRequiredViewAsType(source, R.id.imBuyCountTV, "field 'imBuyCountTV'", TextView.class);
        target.imBuyMoneyTV = Utils.findRequiredViewAsType(source, R.id.imBuyMoneyTV, "field 'imBuyMoneyTV'", TextView.class);
        target.imBuyTV = Utils.findRequiredViewAsType(source, R.id.imBuyTV, "field 'imBuyTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imBuyRV = null;
        target.imBuyCountTV = null;
        target.imBuyMoneyTV = null;
        target.imBuyTV = null;

        // Clearing the target is what makes any later unbind call throw.
        this.target = null;
    }
}
