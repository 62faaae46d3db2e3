/*
 * First step of changing the account's phone number: the user re-enters the login password, and
 * the server must accept it before step two opens. The password field drives the Next button: it
 * is enabled whenever the field has text and disabled when it is empty. A Next click reads the
 * field, MD5-hashes it and posts it with the stored account. A non-null reply starts
 * UpdatePhoneTwoActivity. This activity stays open underneath and is finished by step three once
 * the new number is saved.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import cn.hs.com.wovencloud.data.model.LoginBean;
import cn.hs.com.wovencloud.util.KeyboardUtils2;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description:编辑手机-1
 */
public class UpdatePhoneOneActivity extends BaseSwipeBackActivity {
    @BindView(R.id.etLoginPassword)
    EditText etLoginPassword;
    @BindView(R.id.cbEyeLoginPassword)
    CheckBox cbEyeLoginPassword;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;

    /**
     * Holds the text submitted from the field; it is overwritten on every Next click just before
     * the request goes out.
     */
    private String password;


    @Override
    protected int initContentView() {
        return R.layout.activity_update_phone_one;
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
    protected void setToolBar(boolean returnable, String title) {
        // Ignores the title passed in and always shows the fixed change-phone title, the same one
        // used by steps two and three.
        super.setToolBar(returnable, "更改手机");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        getDefaultIconId();

    }
    /**
     * Installs the focus-hint listener, the text watcher that enables or disables Next, and the
     * Next click listener; it is called once from initUiAndListener.
     */
    private void getDefaultIconId() {
        // Hide the hint while the field has focus and restore it afterwards
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText textView = (EditText) v;
                if (hasFocus) {
                    // The hint is parked in the view's tag so it can be restored on blur;
                    // getHint() must be non-null here, or toString() throws.
                    textView.setTag(textView.getHint().toString());
                    textView.setHint("");
                    // When text is already present, the cursor jumps to its end so typing
                    // continues after it.
                    if (!UpdatePhoneOneActivity.this.etLoginPassword.getText().toString().isEmpty()) {
                        UpdatePhoneOneActivity.this.etLoginPassword.setSelection(UpdatePhoneOneActivity.this.etLoginPassword.getText().toString().length());
                    }
                } else {
                    // Restores the hint from the tag that was saved when the field gained focus.
                    textView.setHint(textView.getTag().toString());
                }
            }
        });
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forces the cursor to the end after every edit, including edits made in the
                // middle of the text.
                etLoginPassword.setSelection(s.length());
                // When the field is empty, Next becomes unclickable with the login background and
                // the eye checkbox is unchecked. Any non-empty text, even a single character,
                // makes Next clickable with the blue border.
                if (etLoginPassword.getText().toString().length() == 0) {
                    cbEyeLoginPassword.setChecked(false);
                    cbEyeLoginPassword.setInputType(128 | InputType.TYPE_CLASS_TEXT);
                    btnNextStep.setClickable(false);
                    UpdatePhoneOneActivity.this.btnNextStep.setBackgroundResource(R.drawable.bg_btn_login);
                } else {
                    btnNextStep.setClickable(true);
                    UpdatePhoneOneActivity.this.btnNextStep.setBackgroundResource(R.drawable.activity_button_blue_border);
                }
            }
        });

        btnNextStep.setOnClickListener(new NextStepClickListener());
    }

    /**
     * The binding class calls this from the click listener it puts on the checkbox. The method
     * passes the password field to KeyboardUtils2 to switch its visibility.
     */
    @OnClick({R.id.cbEyeLoginPassword})
    void clickCB(View view) {
        switch (view.getId()) {
            case R.id.cbEyeLoginPassword:
                KeyboardUtils2.getInstance().togglePasswordVisibility(etLoginPassword);
                break;
            default:
                break;
        }
    }




    /**
     * Acts only on btnNextStep; any other view id falls through the switch and does nothing.
     */
    public class NextStepClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btnNextStep:
                    password= etLoginPassword.getText().toString();
                    submitPassword(password);
                    break;
            }
        }
    }
    /**
     * Sends the account stored under ParamKeys.ACCOUNT and the MD5 of the typed password to the
     * check-password URL. The raw password is never a request parameter. Step three overwrites
     * that stored account with the new number on success.
     */
    private void submitPassword(String password) {
        String account = PreferenceHelper.getInstance(this).getString(ParamKeys.ACCOUNT);
        ApiRequests.post(ApiManager.getInstance().getCheckPasswordUrl()).params("account", account).params("password", Md5Utils.md5(password)).execute(new JsonCallback<LoginBean>(this) {
            @Override
            protected void onSuccess(LoginBean loginBean, Call call) {
                // A null bean counts as a refusal: only a warning toast appears and the user stays
                // on this step.
                if(loginBean!=null){
                    openUpdatePhoneTwo();
                }else {
                    ToastUtils2.showWarning("无法修改邮箱, 请联系后台工作人员");
                }

            }

            @Override
            protected void onError(int code, String msg, Call call) {
                // Server errors show the message that came back with the error code.
                ToastUtils2.showMessage(msg);
            }


            @Override
            protected void onFailure(Call call, okhttp3.Response response, Exception e) {

            }

        });
    }
    private void openUpdatePhoneTwo() {
        startActivity(new Intent(this, UpdatePhoneTwoActivity.class));
    }
}
