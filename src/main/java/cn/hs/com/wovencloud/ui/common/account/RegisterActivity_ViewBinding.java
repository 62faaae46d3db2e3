/*
 * Binds RegisterActivity's widget fields to views in the given source layout and wires the
 * password eye checkbox to the activity's click method. The constructor looks up each required
 * view by id and casts it to the field's type. A missing id or a different widget type therefore
 * fails while binding, not later on first use. unbind calls the base first, then nulls every field
 * and detaches the one click listener so the views and the activity can be released.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listener set on it. The matching field on the target is
     * nulled separately.
     */
    private View cbEyePasswordView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        View view;
        // Looked up as a plain View first so the same instance can be both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.cbEyePassword, "field 'cbEyePassword' and method 'click'");
        target.cbEyePassword = Utils.castView(view, R.id.cbEyePassword, "field 'cbEyePassword'", CheckBox.class);
        cbEyePasswordView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so rapid taps reach click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
        target.etSmsVerifyCode = Utils.findRequiredViewAsType(source, R.id.etSmsVerifyCode, "field 'etSmsVerifyCode'", EditText.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", CountDownTimerButton.class);
        // The layout id is checkBox while the field is ccbAgree. The description string names the
        // field, so a failed lookup points at ccbAgree.
        target.ccbAgree = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'ccbAgree'", SmoothCheckBox.class);
        target.atvRegisterNote = Utils.findRequiredViewAsType(source, R.id.atvRegisterNote, "field 'atvRegisterNote'", TextView.class);
        target.atvSignIn = Utils.findRequiredViewAsType(source, R.id.atvSignIn, "field 'atvSignIn'", TextView.class);
        target.cbScanCode = Utils.findRequiredViewAsType(source, R.id.cbScanCode, "field 'cbScanCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind so the fields below can still be cleared even if
        // the base drops its own reference.
        T target = this.target;

        super.unbind();

        target.etAccount = null;
        target.etPassword = null;
        target.cbEyePassword = null;
        target.btnRegister = null;
        target.etInviteCode = null;
        target.etSmsVerifyCode = null;
        target.btnVerify = null;
        target.ccbAgree = null;
        target.atvRegisterNote = null;
        target.atvSignIn = null;
        target.cbScanCode = null;

        // Detaching stops a late click from calling click on an activity whose fields are already
        // null.
        cbEyePasswordView.setOnClickListener(null);
        cbEyePasswordView = null;
    }
}
