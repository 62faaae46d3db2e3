/*
 * Binds ModifyPasswordActivity's three password fields, three eye checkboxes and submit button
 * from a source view, and sends clicks on any checkbox to the activity's click method, which tells
 * them apart by view id. Each view is fetched with butterknife's required lookup, so a missing id
 * or wrong type fails during construction. The three checkbox views are also kept here so unbind
 * can detach their listeners after clearing the activity's fields; the submit button gets no
 * listener here, since the activity attaches its own.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Checkbox views kept only so unbind can remove their click listeners; the other two follow the
   * same rule.
   */
  private View cbEyeOldPasswordView;

  private View cbEyeNewPasswordView;

  private View cbEyeConfirmNewPasswordView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cbEyeOldPassword, "field 'cbEyeOldPassword' and method 'click'");
    target.cbEyeOldPassword = Utils.castView(view, R.id.cbEyeOldPassword, "field 'cbEyeOldPassword'", CheckBox.class);
    cbEyeOldPasswordView = view;
    // Debounced, so rapid repeated taps are not all passed on to click and a quick double tap does
    // not toggle visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbEyeNewPassword, "field 'cbEyeNewPassword' and method 'click'");
    target.cbEyeNewPassword = Utils.castView(view, R.id.cbEyeNewPassword, "field 'cbEyeNewPassword'", CheckBox.class);
    cbEyeNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbEyeConfirmNewPassword, "field 'cbEyeConfirmNewPassword' and method 'click'");
    target.cbEyeConfirmNewPassword = Utils.castView(view, R.id.cbEyeConfirmNewPassword, "field 'cbEyeConfirmNewPassword'", CheckBox.class);
    cbEyeConfirmNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.btnModifyPassword = Utils.findRequiredViewAsType(source, R.id.btnModifyPassword, "field 'btnModifyPassword'", Button.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the clearing below works on the activity captured at that
    // moment rather than on this.target afterwards.
    ModifyPasswordActivity target = this.target;
    super.unbind();

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.cbEyeOldPassword = null;
    target.cbEyeNewPassword = null;
    target.cbEyeConfirmNewPassword = null;
    target.btnModifyPassword = null;

    // Listeners are removed through the kept views, because the activity's checkbox fields were
    // already set to null above.
    cbEyeOldPasswordView.setOnClickListener(null);
    cbEyeOldPasswordView = null;
    cbEyeNewPasswordView.setOnClickListener(null);
    cbEyeNewPasswordView = null;
    cbEyeConfirmNewPasswordView.setOnClickListener(null);
    cbEyeConfirmNewPasswordView = null;
  }
}
