/*
 * Connects UpdatePhoneOneActivity's annotated fields to views in the inflated layout and routes
 * checkbox clicks to clickCB. unbind undoes both, so the activity stops holding the views.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class UpdatePhoneOneActivity_ViewBinding<T extends UpdatePhoneOneActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener from the checkbox.
   */
  private View viewCbEyeLoginPassword;

  @UiThread
  public UpdatePhoneOneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup is required, so a missing id or a view of the wrong type fails during binding
    // rather than leaving a null field.
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cbEyeLoginPassword, "field 'cbEyeLoginPassword' and method 'clickCB'");
    target.cbEyeLoginPassword = Utils.castView(view, R.id.cbEyeLoginPassword, "field 'cbEyeLoginPassword'", CheckBox.class);
    viewCbEyeLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCB(clicked);
      }
    });
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be cleared
    // whatever the base class does to this.target.
    T target = this.target;
    super.unbind();

    target.etLoginPassword = null;
    target.cbEyeLoginPassword = null;
    target.btnNextStep = null;

    viewCbEyeLoginPassword.setOnClickListener(null);
    viewCbEyeLoginPassword = null;
  }
}
