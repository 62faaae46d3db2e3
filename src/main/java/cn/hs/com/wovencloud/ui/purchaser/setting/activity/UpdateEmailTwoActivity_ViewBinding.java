/*
 * Generated binding that looks up the hint text, the email field and the next button of
 * UpdateEmailTwoActivity in the inflated layout. Its unbind clears those three fields again after
 * the base class's own unbind.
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

public class UpdateEmailTwoActivity_ViewBinding<T extends UpdateEmailTwoActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public UpdateEmailTwoActivity_ViewBinding(T target, View source) {
    super(target, source);
    // A missing view, or one of another type, fails here with the quoted field name.
    target.tvModifyTextHint = Utils.findRequiredViewAsType(source, R.id.tvModifyTextHint, "field 'tvModifyTextHint'", TextView.class);
    target.etLoginEmail = Utils.findRequiredViewAsType(source, R.id.etLoginEmail, "field 'etLoginEmail'", EditText.class);
    target.btnNextStepToVerifyCode = Utils.findRequiredViewAsType(source, R.id.btnNextStepToVerifyCode, "field 'btnNextStepToVerifyCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvModifyTextHint = null;
    target.etLoginEmail = null;
    target.btnNextStepToVerifyCode = null;
  }
}
