/*
 * Connects SettingFragment's annotated view fields to the inflated layout and clears them again.
 * The constructor looks up each required id in the source view, checks its type and assigns it to
 * the fragment's package-visible field. A missing or mistyped view makes Butter Knife throw at
 * bind time. unbind sets the same nineteen fields to null and drops the target, so the fragment
 * holds none of these view references afterwards.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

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

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
    /**
     * The fragment being bound, and the only state in this class. A non-null value means the
     * bindings are live.
     */
    protected T target;

    /**
     * Must run on the UI thread. Each lookup passes a description string that Butter Knife uses
     * only in its error message when the view is absent or of the wrong type.
     */
    @UiThread
    public SettingFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.accountPersonalInfo = Utils.findRequiredViewAsType(source, R.id.accountPersonalInfo, "field 'accountPersonalInfo'", LinearLayout.class);
        target.accountFavoritesTV = Utils.findRequiredViewAsType(source, R.id.accountFavoritesTV, "field 'accountFavoritesTV'", TextView.class);
        target.accountFollowTV = Utils.findRequiredViewAsType(source, R.id.accountFollowTV, "field 'accountFollowTV'", TextView.class);
        target.accountWishLL = Utils.findRequiredViewAsType(source, R.id.accountWishLL, "field 'accountWishLL'", LinearLayout.class);
        target.accountOrderLL = Utils.findRequiredViewAsType(source, R.id.accountOrderLL, "field 'accountOrderLL'", LinearLayout.class);
        target.accountProcurementLL = Utils.findRequiredViewAsType(source, R.id.accountProcurementLL, "field 'accountProcurementLL'", LinearLayout.class);
        target.accountFellowLL = Utils.findRequiredViewAsType(source, R.id.accountFellowLL, "field 'accountFellowLL'", LinearLayout.class);
        target.accountSwitchRolesTV = Utils.findRequiredViewAsType(source, R.id.accountSwitchRolesTV, "field 'accountSwitchRolesTV'", TextView.class);
        target.accountIconIV = Utils.findRequiredViewAsType(source, R.id.accountIconIV, "field 'accountIconIV'", CircleView.class);
        target.accountNameTV = Utils.findRequiredViewAsType(source, R.id.accountNameTV, "field 'accountNameTV'", TextView.class);
        target.accountCompanyNameTV = Utils.findRequiredViewAsType(source, R.id.accountCompanyNameTV, "field 'accountCompanyNameTV'", TextView.class);
        target.accountSetting = Utils.findRequiredViewAsType(source, R.id.accountSetting, "field 'accountSetting'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.accountFavoritesIV = Utils.findRequiredViewAsType(source, R.id.accountFavoritesIV, "field 'accountFavoritesIV'", ImageView.class);
        target.accountFavoritesLL = Utils.findRequiredViewAsType(source, R.id.accountFavoritesLL, "field 'accountFavoritesLL'", LinearLayout.class);
        target.accountFollowIV = Utils.findRequiredViewAsType(source, R.id.accountFollowIV, "field 'accountFollowIV'", ImageView.class);
        target.accountFollowLL = Utils.findRequiredViewAsType(source, R.id.accountFollowLL, "field 'accountFollowLL'", LinearLayout.class);
        target.settingMyCircle = Utils.findRequiredViewAsType(source, R.id.settingMyCircle, "field 'settingMyCircle'", LinearLayout.class);
        target.accountFinance = Utils.findRequiredViewAsType(source, R.id.accountFinance, "field 'accountFinance'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.accountPersonalInfo = null;
        target.accountFavoritesTV = null;
        target.accountFollowTV = null;
        target.accountWishLL = null;
        target.accountOrderLL = null;
        target.accountProcurementLL = null;
        target.accountFellowLL = null;
        target.accountSwitchRolesTV = null;
        target.accountIconIV = null;
        target.accountNameTV = null;
        target.accountCompanyNameTV = null;
        target.accountSetting = null;
        target.ivArrow = null;
        target.accountFavoritesIV = null;
        target.accountFavoritesLL = null;
        target.accountFollowIV = null;
        target.accountFollowLL = null;
        target.settingMyCircle = null;
        target.accountFinance = null;

        // Clearing target last is what makes the guard above trip on a repeated call.
        this.target = null;
    }
}
