/*
 * Second step of password recovery. It collects a new password twice and checks that both entries
 * are filled, equal and accepted by StringUtils.isValidPassword. It then posts the MD5 hash, with
 * the phone and email passed from the first step, to the reset endpoint. On a non-null reply it
 * stores the returned user id and the phone in preferences, opens LoginActivity and closes this
 * screen. Both fields get a password input filter and a 20 character limit. Two eye checkboxes
 * toggle each field's visibility through the bound click method.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.UserResponse2;
import cn.hs.com.wovencloud.util.KeyboardUtils2;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.input.PasswordInputFilter;

import okhttp3.Call;
import okhttp3.Response;

public class RetrieveTwoActivity extends BaseSwipeBackActivity {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.cbEyePassword)
    CheckBox cbEyePassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.cbEyeConfirmPassword)
    CheckBox cbEyeConfirmPassword;
    @BindView(R.id.btnFindConfirmStep)
    Button btnFindConfirmStep;

    private String password;
    /**
     * password and confirmPassword are read fresh from the fields on every confirm tap.
     */
    private String confirmPassword;
    /**
     * The first step sets at most one of phone and email, and a nickname account arrives with both
     * null. Both values go into the request as they are.
     */
    private String phone;
    private String email;

    @Override
    protected int initContentView() {
        return R.layout.activity_retrieve_two;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean isNeedGotUserInfo() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isShowBack, String titleString) {
        super.setToolBar(isShowBack, "找回密码");
    }

    @Override
    protected boolean isNeedToastReLogin() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("account_phone");
        email = getIntent().getStringExtra("account_email");

        //设置密码编辑器的过滤器
        etPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});
        etConfirmPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});

        // Adds the 20 character limit watchers. Both the filters above and these watchers act on
        // each edit.
        setPasswordWatchers();

        getDefaultIconId();
    }

    /**
     * Only attaches the confirm button's listener.
     */
    private void getDefaultIconId() {
        btnFindConfirmStep.setOnClickListener(new ConfirmClickListener());
    }

    public class ConfirmClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.btnFindConfirmStep:
                    password = etPassword.getText().toString();
                    confirmPassword = etConfirmPassword.getText().toString();

                    // Checks stop at the first failure, in this order: empty password, empty
                    // confirmation, mismatch, then the length rule. Only one toast is shown per
                    // tap.
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils2.show("请输入密码");
                    } else if (TextUtils.isEmpty(confirmPassword)) {
                        ToastUtils2.show("请输入确认密码");
                    } else if (!confirmPassword.equals(password)) {
                        ToastUtils2.show("密码和确认密码不一致");
                    } else {
                        // The two strings are equal by this point, so checking both gives the same
                        // result as checking one.
                        if (StringUtils.isValidPassword(password) && StringUtils.isValidPassword(confirmPassword)) {
                            //编辑完成，请求数据
                            ApiRequests.postSimpleRequest(ApiManager.getInstance().getResetPasswordUrl())
                                    .params("password", Md5Utils.encode(confirmPassword))
                                    .params("mobile_no", phone)
                                    .params("email_address", email)
                                    .execute(new JsonCallback<UserResponse2>(RetrieveTwoActivity.this) {

                                        @Override
                                        protected void onSuccess(UserResponse2 response2, Call call) {
                                            // A null response does nothing: no toast and no
                                            // navigation, and the user stays on this screen.
                                            if (response2 != null) {
                                                //保存用户ID和手机号
                                                PreferenceHelper.getInstance(RetrieveTwoActivity.this).put(ParamKeys.USER_ID, response2.getUser_id());
                                                // The phone saved is the one from the intent, which
                                                // is null when the first step had an email.
                                                PreferenceHelper.getInstance(RetrieveTwoActivity.this).put(ParamKeys.USER_PHONE, phone);
                                                // Calling finish keeps the recovery screens off the
                                                // back stack after the reset.
                                                startActivity(new Intent(RetrieveTwoActivity.this, LoginActivity.class));
                                                finish();
                                            }
                                        }

                                        // Empty override: a failure or exception leaves the screen
                                        // as it is, with no message from this class.
                                        @Override
                                        protected void onFailure(int code, String message, Call call) {
                                        }

                                        @Override
                                        protected void onException(Call call, Response response, Exception e) {
                                        }
                                    });
                        } else {
                            // Reached only when the passwords match but isValidPassword rejects
                            // them.
                            ToastUtils2.show("请确保密码长度为是6~20位");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Each watcher overrides afterTextChanged only to call the base, so the limit behaviour is
     * exactly that of LimitTextWatcher.
     */
    private void setPasswordWatchers() {
        //设置长度
        etPassword.addTextChangedListener(new LimitTextWatcher(20) {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });

        etConfirmPassword.addTextChangedListener(new LimitTextWatcher(20) {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
    }

    /**
     * Reached through the view binding's debounced listeners. Each checkbox flips only its own
     * field's visibility.
     */
    @OnClick({R.id.cbEyePassword, R.id.cbEyeConfirmPassword})
    void click(View view) {
        switch (view.getId()) {
            case R.id.cbEyePassword:
                KeyboardUtils2.getInstance().togglePasswordVisible(etPassword);
                break;
            case R.id.cbEyeConfirmPassword:
                KeyboardUtils2.getInstance().togglePasswordVisible(etConfirmPassword);
                break;
        }
    }
}
