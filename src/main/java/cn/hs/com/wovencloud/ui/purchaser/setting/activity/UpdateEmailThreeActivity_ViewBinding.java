/*
 * Generated binding that looks up the hint text, the code field, the count-down resend button and
 * the next button of UpdateEmailThreeActivity in the inflated layout. Click handling is set in the
 * activity itself, so unbind only clears the four fields after the base unbind.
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

public class UpdateEmailThreeActivity_ViewBinding<T extends UpdateEmailThreeActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public UpdateEmailThreeActivity_ViewBinding(T target, View source) {
    super(target, source);
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.tvModifyEmailTextHint = Utils.findRequiredViewAsType(source, R.id.tvModifyEmailTextHint, "field 'tvModifyEmailTextHint'", TextView.class);
    target.etVerifyEmail = Utils.findRequiredViewAsType(source, R.id.etVerifyEmail, "field 'etVerifyEmail'", EditText.class);
    target.btnVerifyEmail = Utils.findRequiredViewAsType(source, R.id.btnVerifyEmail, "field 'btnVerifyEmail'", CountDownTimerButton.class);
    target.btnNextStepToComplete = Utils.findRequiredViewAsType(source, R.id.btnNextStepToComplete, "field 'btnNextStepToComplete'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvModifyEmailTextHint = null;
    target.etVerifyEmail = null;
    target.btnVerifyEmail = null;
    target.btnNextStepToComplete = null;
  }
}
