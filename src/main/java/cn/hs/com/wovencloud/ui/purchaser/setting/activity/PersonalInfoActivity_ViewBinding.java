/*
 * Binds each annotated view field of PersonalInfoActivity to its view and clears them again. The
 * constructor looks up every id in source through Utils.findRequiredViewAsType and writes the
 * result straight into the target's fields. unbind sets the same fields to null and drops the
 * target, so a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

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
import cn.hs.com.wovencloud.widget.springview.SpringView;

/**
 * T may be PersonalInfoActivity or a subclass; the fields it writes have default access, which is
 * why this class must sit in the activity's package.
 */
public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Marked to run on the UI thread; source is the view tree that holds the activity's layout.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.personalPictureIV = Utils.findRequiredViewAsType(source, R.id.personalPictureIV, "field 'personalPictureIV'", CircleView.class);
    target.personalPictureLL = Utils.findRequiredViewAsType(source, R.id.personalPictureLL, "field 'personalPictureLL'", LinearLayout.class);
    target.personalAliasTV = Utils.findRequiredViewAsType(source, R.id.personalAliasTV, "field 'personalAliasTV'", TextView.class);
    target.personalAliasLL = Utils.findRequiredViewAsType(source, R.id.personalAliasLL, "field 'personalAliasLL'", LinearLayout.class);
    target.personalAuthenticationTV = Utils.findRequiredViewAsType(source, R.id.personalAuthenticationTV, "field 'personalAuthenticationTV'", TextView.class);
    target.weixinAuthenticationStateTV = Utils.findRequiredViewAsType(source, R.id.weixinAuthenticationStateTV, "field 'weixinAuthenticationStateTV'", ImageView.class);
    target.personalAuthenticationStateTV = Utils.findRequiredViewAsType(source, R.id.personalAuthenticationStateTV, "field 'personalAuthenticationStateTV'", ImageView.class);
    target.personalAuthenticationLL = Utils.findRequiredViewAsType(source, R.id.personalAuthenticationLL, "field 'personalAuthenticationLL'", LinearLayout.class);
    target.personalUsernameTV = Utils.findRequiredViewAsType(source, R.id.personalUsernameTV, "field 'personalUsernameTV'", TextView.class);
    target.personalUsernameLL = Utils.findRequiredViewAsType(source, R.id.personalUsernameLL, "field 'personalUsernameLL'", LinearLayout.class);
    target.personalBirthdayTV = Utils.findRequiredViewAsType(source, R.id.personalBirthdayTV, "field 'personalBirthdayTV'", TextView.class);
    target.personalBirthdayLL = Utils.findRequiredViewAsType(source, R.id.personalBirthdayLL, "field 'personalBirthdayLL'", LinearLayout.class);
    target.personalSexTV = Utils.findRequiredViewAsType(source, R.id.personalSexTV, "field 'personalSexTV'", TextView.class);
    target.personalSexLL = Utils.findRequiredViewAsType(source, R.id.personalSexLL, "field 'personalSexLL'", LinearLayout.class);
    target.personalPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.personalPhoneNumberTV, "field 'personalPhoneNumberTV'", TextView.class);
    target.personalPhoneNumberLL = Utils.findRequiredViewAsType(source, R.id.personalPhoneNumberLL, "field 'personalPhoneNumberLL'", LinearLayout.class);
    target.personalEmailTV = Utils.findRequiredViewAsType(source, R.id.personalEmailTV, "field 'personalEmailTV'", TextView.class);
    target.personalEmailLL = Utils.findRequiredViewAsType(source, R.id.personalEmailLL, "field 'personalEmailLL'", LinearLayout.class);
    target.personalCompanyTV = Utils.findRequiredViewAsType(source, R.id.personalCompanyTV, "field 'personalCompanyTV'", TextView.class);
    target.personalCompanyStateTV = Utils.findRequiredViewAsType(source, R.id.personalCompanyStateTV, "field 'personalCompanyStateTV'", TextView.class);
    target.personalCompanyLL = Utils.findRequiredViewAsType(source, R.id.personalCompanyLL, "field 'personalCompanyLL'", LinearLayout.class);
    target.personalCompanyCodeLL = Utils.findRequiredViewAsType(source, R.id.personalCompanyCodeLL, "field 'personalCompanyCodeLL'", LinearLayout.class);
    target.ivCompanyQrCode = Utils.findRequiredViewAsType(source, R.id.ivCompanyQrCode, "field 'ivCompanyQrCode'", ImageView.class);
    // Each lookup is independent, so the order here need not follow the field order in the
    // activity.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalPictureIV = null;
    target.personalPictureLL = null;
    target.personalAliasTV = null;
    target.personalAliasLL = null;
    target.personalAuthenticationTV = null;
    target.weixinAuthenticationStateTV = null;
    target.personalAuthenticationStateTV = null;
    target.personalAuthenticationLL = null;
    target.personalUsernameTV = null;
    target.personalUsernameLL = null;
    target.personalBirthdayTV = null;
    target.personalBirthdayLL = null;
    target.personalSexTV = null;
    target.personalSexLL = null;
    target.personalPhoneNumberTV = null;
    target.personalPhoneNumberLL = null;
    target.personalEmailTV = null;
    target.personalEmailLL = null;
    target.personalCompanyTV = null;
    target.personalCompanyStateTV = null;
    target.personalCompanyLL = null;
    target.personalCompanyCodeLL = null;
    target.ivCompanyQrCode = null;
    target.springView = null;

    // Dropping the reference stops this object from keeping the activity reachable and arms the
    // check above.
    this.target = null;
  }
}
