/*
 * Connects SettingActivity's annotated view fields to the layout and later releases them. The
 * constructor lets the base binding run first, then looks up each of the nineteen views by id;
 * findRequiredViewAsType throws if a view is missing or has another type. unbind runs the base
 * unbind and then sets every one of those fields to null.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

/**
 * The type parameter accepts SettingActivity or a subclass, so the same binding can serve
 * subclasses and expose the target as that type.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so the views declared in the base activity are bound before the
    // fields of this class.
    super(target, source);

    // The quoted field description becomes part of the error message when the id is missing from
    // the layout or the view has the wrong type.
    target.settingIconIV = Utils.findRequiredViewAsType(source, R.id.settingIconIV, "field 'settingIconIV'", CircleView.class);
    target.settingNameTV = Utils.findRequiredViewAsType(source, R.id.settingNameTV, "field 'settingNameTV'", TextView.class);
    target.settingCompanyNameTV = Utils.findRequiredViewAsType(source, R.id.settingCompanyNameTV, "field 'settingCompanyNameTV'", TextView.class);
    target.settingPersonalInfo = Utils.findRequiredViewAsType(source, R.id.settingPersonalInfo, "field 'settingPersonalInfo'", LinearLayout.class);
    target.settingAddress = Utils.findRequiredViewAsType(source, R.id.settingAddress, "field 'settingAddress'", LinearLayout.class);
    target.settingChangePasswordLL = Utils.findRequiredViewAsType(source, R.id.settingChangePasswordLL, "field 'settingChangePasswordLL'", LinearLayout.class);
    target.settingCompany = Utils.findRequiredViewAsType(source, R.id.settingCompany, "field 'settingCompany'", LinearLayout.class);
    target.settingSubscribe = Utils.findRequiredViewAsType(source, R.id.settingSubscribe, "field 'settingSubscribe'", LinearLayout.class);
    target.settingClearLog = Utils.findRequiredViewAsType(source, R.id.settingClearLog, "field 'settingClearLog'", LinearLayout.class);
    target.settingContactService = Utils.findRequiredViewAsType(source, R.id.settingContactService, "field 'settingContactService'", LinearLayout.class);
    target.settingPhone = Utils.findRequiredViewAsType(source, R.id.settingPhone, "field 'settingPhone'", LinearLayout.class);
    target.settingEnchiridion = Utils.findRequiredViewAsType(source, R.id.settingEnchiridion, "field 'settingEnchiridion'", LinearLayout.class);
    target.settingUpdete = Utils.findRequiredViewAsType(source, R.id.settingUpdete, "field 'settingUpdete'", LinearLayout.class);
    target.settingContactShareLL = Utils.findRequiredViewAsType(source, R.id.settingContactShareLL, "field 'settingContactShareLL'", LinearLayout.class);
    target.layoutQuest = Utils.findRequiredViewAsType(source, R.id.layout_quest, "field 'layoutQuest'", LinearLayout.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.shareCountTV = Utils.findRequiredViewAsType(source, R.id.shareCountTV, "field 'shareCountTV'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.versionsTV = Utils.findRequiredViewAsType(source, R.id.versionsTV, "field 'versionsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), so the field resets below do not depend on the base
    // class keeping its target reference.
    SettingActivity target = this.target;

    super.unbind();

    // After unbind every one of these fields is null, so the activity no longer holds the views
    // and any later access through these fields sees null.
    target.settingIconIV = null;
    target.settingNameTV = null;
    target.settingCompanyNameTV = null;
    target.settingPersonalInfo = null;
    target.settingAddress = null;
    target.settingChangePasswordLL = null;
    target.settingCompany = null;
    target.settingSubscribe = null;
    target.settingClearLog = null;
    target.settingContactService = null;
    target.settingPhone = null;
    target.settingEnchiridion = null;
    target.settingUpdete = null;
    target.settingContactShareLL = null;
    target.layoutQuest = null;
    target.exit = null;
    target.shareCountTV = null;
    target.tvCacheSize = null;
    target.versionsTV = null;
  }
}
