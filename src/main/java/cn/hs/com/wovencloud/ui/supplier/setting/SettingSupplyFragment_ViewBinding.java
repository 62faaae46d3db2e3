/*
 * Binds the supplier settings fragment's view fields to the views in an inflated layout, following
 * the Butter Knife Unbinder pattern. The constructor looks up each view by resource id in source
 * and assigns it to the matching field on target. unbind later nulls those same fields and drops
 * the target reference. The expected order is one construction per inflated view followed by
 * exactly one unbind; a second unbind throws IllegalStateException. The target's fields must be
 * accessible from this package for these assignments to compile.
 */
package cn.hs.com.wovencloud.ui.supplier.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class SettingSupplyFragment_ViewBinding<T extends SettingSupplyFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind. Null means the bindings have already been cleared.
     */
    protected T target;

    /**
     * Annotated to run on the UI thread, since it reads views from the inflated hierarchy.
     */
    @UiThread
    public SettingSupplyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field text is used in that exception's message.
        target.accountSetting = Utils.findRequiredViewAsType(source, R.id.accountSetting, "field 'accountSetting'", ImageView.class);
        // The view must be the project's CircleView type, not just any ImageView, or the lookup
        // fails.
        target.accountIconIV = Utils.findRequiredViewAsType(source, R.id.accountIconIV, "field 'accountIconIV'", CircleView.class);
        target.accountNameTV = Utils.findRequiredViewAsType(source, R.id.accountNameTV, "field 'accountNameTV'", TextView.class);
        target.accountCompanyNameTV = Utils.findRequiredViewAsType(source, R.id.accountCompanyNameTV, "field 'accountCompanyNameTV'", TextView.class);
        target.accountPersonalInfo = Utils.findRequiredViewAsType(source, R.id.accountPersonalInfo, "field 'accountPersonalInfo'", LinearLayout.class);
        target.accountFavoritesIV = Utils.findRequiredViewAsType(source, R.id.accountFavoritesIV, "field 'accountFavoritesIV'", ImageView.class);
        target.accountFavoritesTV = Utils.findRequiredViewAsType(source, R.id.accountFavoritesTV, "field 'accountFavoritesTV'", TextView.class);
        target.accountFollowIV = Utils.findRequiredViewAsType(source, R.id.accountFollowIV, "field 'accountFollowIV'", ImageView.class);
        target.accountFollowTV = Utils.findRequiredViewAsType(source, R.id.accountFollowTV, "field 'accountFollowTV'", TextView.class);
        target.supplierOrdeLL = Utils.findRequiredViewAsType(source, R.id.supplierOrdeLL, "field 'supplierOrdeLL'", LinearLayout.class);
        target.supplierStopLL = Utils.findRequiredViewAsType(source, R.id.supplierStopLL, "field 'supplierStopLL'", LinearLayout.class);
        target.supplierWorkmateLL = Utils.findRequiredViewAsType(source, R.id.supplierWorkmateLL, "field 'supplierWorkmateLL'", LinearLayout.class);
        target.accountSwitchRolesTV = Utils.findRequiredViewAsType(source, R.id.accountSwitchRolesTV, "field 'accountSwitchRolesTV'", TextView.class);
        target.supplierCompanyOrdeLL = Utils.findRequiredViewAsType(source, R.id.supplierCompanyOrdeLL, "field 'supplierCompanyOrdeLL'", LinearLayout.class);
        target.accountFavoritesLL = Utils.findRequiredViewAsType(source, R.id.accountFavoritesLL, "field 'accountFavoritesLL'", LinearLayout.class);
        target.accountFollowLL = Utils.findRequiredViewAsType(source, R.id.accountFollowLL, "field 'accountFollowLL'", LinearLayout.class);
        target.settingMyCircle = Utils.findRequiredViewAsType(source, R.id.settingMyCircle, "field 'settingMyCircle'", LinearLayout.class);
        target.accountFinance = Utils.findRequiredViewAsType(source, R.id.accountFinance, "field 'accountFinance'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Makes a repeated unbind fail at once instead of silently nulling fields on a stale
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulls every field assigned in the constructor, so the fragment no longer holds views
        // from a layout that has been torn down.
        target.accountSetting = null;
        target.accountIconIV = null;
        target.accountNameTV = null;
        target.accountCompanyNameTV = null;
        target.accountPersonalInfo = null;
        target.accountFavoritesIV = null;
        target.accountFavoritesTV = null;
        target.accountFollowIV = null;
        target.accountFollowTV = null;
        target.supplierOrdeLL = null;
        target.supplierStopLL = null;
        target.supplierWorkmateLL = null;
        target.accountSwitchRolesTV = null;
        target.supplierCompanyOrdeLL = null;
        target.accountFavoritesLL = null;
        target.accountFollowLL = null;
        target.settingMyCircle = null;
        target.accountFinance = null;
        // Cleared last so that the guard above fires on any later call.
        this.target = null;
    }
}
