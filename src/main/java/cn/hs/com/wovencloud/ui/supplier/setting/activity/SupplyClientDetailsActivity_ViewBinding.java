/*
 * Binds and releases SupplyClientDetailsActivity's view fields. The constructor looks up each
 * annotated view by id in the given root and assigns it to the matching field of the target, and
 * unbind sets those fields back to null. The constructor must finish before the activity touches
 * these fields, and unbind may be called only once per binding.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * Generic over T so that any subclass of the activity can be bound through the same field
 * assignments.
 */
public class SupplyClientDetailsActivity_ViewBinding<T extends SupplyClientDetailsActivity> implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, which uses null to detect
     * a second call.
     */
    protected T target;

    @UiThread
    public SupplyClientDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class. The quoted field name is what its error message reports.
        target.supplyClientDetailsRL = Utils.findRequiredViewAsType(source, R.id.supplyClientDetailsRL, "field 'supplyClientDetailsRL'", RelativeLayout.class);
        target.supplyClientDetailsIV = Utils.findRequiredViewAsType(source, R.id.supplyClientDetailsIV, "field 'supplyClientDetailsIV'", ImageView.class);
        target.supplyClientUsernameTV = Utils.findRequiredViewAsType(source, R.id.supplyClientUsernameTV, "field 'supplyClientUsernameTV'", TextView.class);
        target.supplyClientRegionTV = Utils.findRequiredViewAsType(source, R.id.supplyClientRegionTV, "field 'supplyClientRegionTV'", TextView.class);
        target.supplyClientEnterpriseTV = Utils.findRequiredViewAsType(source, R.id.supplyClientEnterpriseTV, "field 'supplyClientEnterpriseTV'", TextView.class);
        target.supplyClientChannelTV = Utils.findRequiredViewAsType(source, R.id.supplyClientChannelTV, "field 'supplyClientChannelTV'", TextView.class);
        target.supplyClientScaleTV = Utils.findRequiredViewAsType(source, R.id.supplyClientScaleTV, "field 'supplyClientScaleTV'", TextView.class);
        target.supplyClientMoreRL = Utils.findRequiredViewAsType(source, R.id.supplyClientMoreRL, "field 'supplyClientMoreRL'", RelativeLayout.class);
        target.supplyClientTagTV = Utils.findRequiredViewAsType(source, R.id.supplyClientTagTV, "field 'supplyClientTagTV'", TextView.class);
        target.supplyClientSendTV = Utils.findRequiredViewAsType(source, R.id.supplyClientSendTV, "field 'supplyClientSendTV'", TextView.class);
        target.supplyClientIndustryTV = Utils.findRequiredViewAsType(source, R.id.supplyClientIndustryTV, "field 'supplyClientIndustryTV'", TextView.class);
        target.companyTypeTV = Utils.findRequiredViewAsType(source, R.id.companyTypeTV, "field 'companyTypeTV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Dropping the view references lets the views be freed even while the activity object is
        // still reachable.
        target.supplyClientDetailsRL = null;
        target.supplyClientDetailsIV = null;
        target.supplyClientUsernameTV = null;
        target.supplyClientRegionTV = null;
        target.supplyClientEnterpriseTV = null;
        target.supplyClientChannelTV = null;
        target.supplyClientScaleTV = null;
        target.supplyClientMoreRL = null;
        target.supplyClientTagTV = null;
        target.supplyClientSendTV = null;
        target.supplyClientIndustryTV = null;
        target.companyTypeTV = null;

        // Cleared last, after the fields, so the guard above sees null on any later call.
        this.target = null;
    }
}
