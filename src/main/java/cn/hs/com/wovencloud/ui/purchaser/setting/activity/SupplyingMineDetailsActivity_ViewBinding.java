/*
 * Binds the five views of SupplyingMineDetailsActivity from the given source view and releases
 * them on unbind. The target is kept in a field so unbind can null each view. Afterwards it clears
 * the target itself, which makes a second unbind throw IllegalStateException. @CallSuper requires
 * any subclass that overrides unbind to call this version.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SupplyingMineDetailsActivity_ViewBinding<T extends SupplyingMineDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SupplyingMineDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the bound layout or holds a view of another
        // class; the quoted name appears in that error.
        target.mineDetailsSV = Utils.findRequiredViewAsType(source, R.id.mineDetailsSV, "field 'mineDetailsSV'", RecyclerView.class);
        target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
        target.rightTV = Utils.findRequiredViewAsType(source, R.id.rightTV, "field 'rightTV'", TextView.class);
        target.editLL = Utils.findRequiredViewAsType(source, R.id.editLL, "field 'editLL'", LinearLayout.class);
        target.imSupplyPushTV = Utils.findRequiredViewAsType(source, R.id.imSupplyPushTV, "field 'imSupplyPushTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and it is reported as an error rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mineDetailsSV = null;
        target.leftTV = null;
        target.rightTV = null;
        target.editLL = null;
        target.imSupplyPushTV = null;
        // Dropping the target last both frees the activity and arms the check against a repeated
        // unbind.
        this.target = null;
    }
}
