/*
 * Wires five toolbar views of a swipe-back activity into its fields with ButterKnife, then clears
 * them again. The constructor looks each view up by id in the source view and assigns it to the
 * target. unbind nulls the same five fields and drops the target, so it can run only once after
 * construction.
 */
package cn.hs.com.wovencloud.base.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BaseSwipeBackActivity_ViewBinding<T extends BaseSwipeBackActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public BaseSwipeBackActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivNavBack'", ImageView.class);
        target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
        target.tvCompleteOption = Utils.findRequiredViewAsType(source, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.ivNavBack = null;
        target.atvToolBarMainTitle = null;
        target.tvCompleteOption = null;
        target.ivSwitchOption = null;

        this.target = null;
    }
}
