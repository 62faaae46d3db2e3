/*
 * Connects FindMeActivity's annotated fields to views in the inflated layout and routes taps on
 * four of them to its click(View) method. The constructor looks up each required id and casts it
 * to the field's type. For the four clickable views it also keeps the view in a field so the
 * listener can be removed later. unbind reverses this: it clears the activity's view fields, then
 * detaches and drops each stored clickable view.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

public class FindMeActivity_ViewBinding<T extends FindMeActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Held only so unbind can clear their click listeners; the activity's own fields are nulled
   * separately.
   */
  private View tvCompleteOptionView;
  private View btnVerifyView;
  private View ivShowCodeView;
  private View btnFindNextStepView;

  @UiThread
  public FindMeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tvCompleteOption, "field 'tvCompleteOption' and method 'click'");
    target.tvCompleteOption = Utils.castView(view, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
    tvCompleteOptionView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, then passes the
    // tapped view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // The code input's layout id is etImageVerifyCode, but it fills the et_phoneCode field.
    target.et_phoneCode = Utils.findRequiredViewAsType(source, R.id.etImageVerifyCode, "field 'et_phoneCode'", EditText.class);
    target.ivAccountIcon = Utils.findRequiredViewAsType(source, R.id.ivAccountIcon, "field 'ivAccountIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'click'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", CountDownTimerButton.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'iv_showCode' and method 'click'");
    target.iv_showCode = Utils.castView(view, R.id.iv_showCode, "field 'iv_showCode'", ImageView.class);
    ivShowCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFindNextStep, "field 'btnFindNextStep' and method 'click'");
    target.btnFindNextStep = Utils.castView(view, R.id.btnFindNextStep, "field 'btnFindNextStep'", Button.class);
    btnFindNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the fields can still be cleared
    // through it afterwards.
    T target = this.target;

    super.unbind();

    target.tvCompleteOption = null;
    target.atvToolBarMainTitle = null;
    target.etAccount = null;
    target.etEmail = null;
    target.et_phoneCode = null;
    target.ivAccountIcon = null;
    target.btnVerify = null;
    target.iv_showCode = null;
    target.btnFindNextStep = null;

    // Removing each listener keeps the stored views from still forwarding taps to the activity
    // after unbinding.
    tvCompleteOptionView.setOnClickListener(null);
    tvCompleteOptionView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    ivShowCodeView.setOnClickListener(null);
    ivShowCodeView = null;
    btnFindNextStepView.setOnClickListener(null);
    btnFindNextStepView = null;
  }
}
