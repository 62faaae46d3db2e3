/*
 * Binds LoginActivity's views from a source view into the activity's fields, routes clicks on the
 * password-eye checkbox to clickCB, and undoes all of it in unbind. The constructor first lets the
 * base binding run, then looks up each required view by id and type, so a missing or mistyped view
 * fails at bind time rather than later. The checkbox view is also kept here because unbind must
 * detach its click listener after the activity's own field has been cleared.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Holds the eye checkbox's view so unbind can remove its listener; set only by the constructor.
   */
  private View cbEyePasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.ivAccountClear = Utils.findRequiredViewAsType(source, R.id.ivAccountClear, "field 'ivAccountClear'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    View view;
    // Looked up as a plain View first because the same view serves both the typed field cast and
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.cbEyePassword, "field 'cbEyePassword' and method 'clickCB'");
    target.cbEyePassword = Utils.castView(view, R.id.cbEyePassword, "field 'cbEyePassword'", CheckBox.class);
    cbEyePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCB(v);
      }
    });
    target.atvFindMe = Utils.findRequiredViewAsType(source, R.id.atvFindMe, "field 'atvFindMe'", TextView.class);
    target.atvSignUp = Utils.findRequiredViewAsType(source, R.id.atvSignUp, "field 'atvSignUp'", TextView.class);
    target.tvTouristsModel = Utils.findRequiredViewAsType(source, R.id.tvTouristsModel, "field 'tvTouristsModel'", TextView.class);
    target.img_login_header = Utils.findRequiredViewAsType(source, R.id.img_login_header, "field 'img_login_header'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the clearing below does not rely on this.target
    // after the base unbind has run.
    LoginActivity target = this.target;
    super.unbind();

    target.etAccount = null;
    target.ivAccountClear = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.cbEyePassword = null;
    target.atvFindMe = null;
    target.atvSignUp = null;
    target.tvTouristsModel = null;
    target.img_login_header = null;

    // The listener is detached through this kept view, since target.cbEyePassword was already set
    // to null above.
    cbEyePasswordView.setOnClickListener(null);
    cbEyePasswordView = null;
  }
}
