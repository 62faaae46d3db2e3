/*
 * Binds UpdatePhoneThreeActivity's four view fields from the inflated layout and clears them in
 * unbind. No click handlers are bound here, because the activity installs its own in setupViews.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

public class UpdatePhoneThreeActivity_ViewBinding<T extends UpdatePhoneThreeActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public UpdatePhoneThreeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The lookups are required, so a missing id or a view of another type fails at bind time
    // rather than at first use.
    target.tvModifyPhoneTextHint = Utils.findRequiredViewAsType(source, R.id.tvModifyPhoneTextHint, "field 'tvModifyPhoneTextHint'", TextView.class);
    target.etVerifyPhone = Utils.findRequiredViewAsType(source, R.id.etVerifyPhone, "field 'etVerifyPhone'", EditText.class);
    target.btnVerifyPhone = Utils.findRequiredViewAsType(source, R.id.btnVerifyPhone, "field 'btnVerifyPhone'", CountDownTimerButton.class);
    target.btnNextStepToComplete = Utils.findRequiredViewAsType(source, R.id.btnNextStepToComplete, "field 'btnNextStepToComplete'", Button.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields can still be nulled whatever the base class
    // does to this.target.
    T target = this.target;
    super.unbind();

    target.tvModifyPhoneTextHint = null;
    target.etVerifyPhone = null;
    target.btnVerifyPhone = null;
    target.btnNextStepToComplete = null;
  }
}
