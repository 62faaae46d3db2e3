/*
 * Binds UpdatePhoneTwoActivity's hint, phone value, input and button fields from the inflated
 * layout and clears them again in unbind.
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

public class UpdatePhoneTwoActivity_ViewBinding<T extends UpdatePhoneTwoActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public UpdatePhoneTwoActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The lookups are required, so a missing id or a mismatched view type fails at bind time.
    target.tvModifyTextHint = Utils.findRequiredViewAsType(source, R.id.tvModifyTextHint, "field 'tvModifyTextHint'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvPhoneValue, "field 'tvPhoneValue'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", EditText.class);
    target.btnNextStepToVerifyCode = Utils.findRequiredViewAsType(source, R.id.btnNextStepToVerifyCode, "field 'btnNextStepToVerifyCode'", Button.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the local can still be used to null the fields whatever the
    // base class does to this.target.
    T target = this.target;
    super.unbind();

    target.tvModifyTextHint = null;
    target.tvPhoneValue = null;
    target.etNewPhone = null;
    target.btnNextStepToVerifyCode = null;
  }
}
