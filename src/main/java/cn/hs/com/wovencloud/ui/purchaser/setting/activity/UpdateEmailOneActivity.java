/*
 * First step of changing the account email: the user re-enters the current login password, and the
 * screen asks the server to check it before moving on. initUiAndListener wires the password
 * field's focus and text listeners and the next-step click listener. Clicking next copies the
 * field into password and calls confirmPassword, which posts the stored account and the MD5 of the
 * password to the check-password URL. A non-null LoginBean opens UpdateEmailTwoActivity, and the
 * third step later closes this screen through ActivityStack once the new email is saved.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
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
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 验证原密码
 * 更改邮箱第1步
 */
public class UpdateEmailOneActivity extends BaseSwipeBackActivity {

    @BindView(R.id.etLoginPassword)
    EditText etLoginPassword;
    @BindView(R.id.cbEyeLoginPassword)
    CheckBox cbEyeLoginPassword;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    /**
     * Last value submitted from the password field; it is written only by NextStepClickListener,
     * just before confirmPassword is called.
     */
    private String password;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_email_one;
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
    protected void setToolBar(boolean showBack, String title) {
        // Ignores the passed title and always shows the fixed change-email title that all three
        // steps share.
        super.setToolBar(showBack, "更改邮箱");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Installs every listener of this screen in one call.
        getDefaultIconId();
    }

    private void getDefaultIconId() {
        // Swaps the hint out while the field has focus: on focus the current hint is stashed in
        // the view tag and cleared, and on losing focus it is restored from the tag. Both branches
        // call toString on what they read, so this relies on a hint being set and on a focus gain
        // coming before each loss.
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                EditText textView = (EditText) v;
                String hint;
                if (hasFocus) {
                    hint = textView.getHint().toString();
                    textView.setTag(hint); //存一下
                    textView.setHint(""); //选择某个EditText的时候，将它的hint设置为空
                    // Moves the cursor to the end of any existing text when the field gains focus.
                    if (!etLoginPassword.getText().toString().isEmpty()) {
                        etLoginPassword.setSelection(etLoginPassword.getText().toString().length());
                    }
                } else {
                    hint = textView.getTag().toString();
                    textView.setHint(hint);
                }
            }
        });
        // LimitTextWatcher is constructed with 20; its own afterTextChanged runs first through
        // super, and then this watcher updates the button.
        etLoginPassword.addTextChangedListener(new LimitTextWatcher(20) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Keeps the cursor at the end after every edit.
                etLoginPassword.setSelection(s.length());
                // An empty field resets the eye toggle to unchecked and makes the next button
                // unclickable with the gray background; any text makes it clickable again with the
                // blue background.
                if (etLoginPassword.getText().toString().length() == 0) {
                    cbEyeLoginPassword.setChecked(false);
                    cbEyeLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btnNextStep.setClickable(false);
                    btnNextStep.setBackgroundResource(R.drawable.activity_button_gray_border);
                } else {
                    btnNextStep.setClickable(true);
                    btnNextStep.setBackgroundResource(R.drawable.activity_button_blue_border);
                }
            }
        });
        bindNextStepListener();
    }

    private void bindNextStepListener() {
        btnNextStep.setOnClickListener(new NextStepClickListener());
    }

    /**
     * The generated view binding forwards clicks on the eye checkbox here, and
     * KeyboardUtils2.togglePassword is then applied to the password field.
     */
    @OnClick(R.id.cbEyeLoginPassword)
    void clickCB(View v) {
        switch (v.getId()) {
            case R.id.cbEyeLoginPassword:
                KeyboardUtils2.getInstance().togglePassword(etLoginPassword);
                break;
        }
    }

    private void confirmPassword(String password) {
        // The account sent to the server is read from preferences under ParamKeys.ACCOUNT, not
        // from any field on this screen.
        String email_address = PreferenceHelper.getInstance(this).getString(ParamKeys.ACCOUNT);

        Log.e("confirmPassIsCorrect: ", email_address);
        // Only the MD5 digest of the entered password is sent, paired with the stored account.
        PostRequest loginRequest = ApiRequests.postRequest(ApiManager.getInstance().getCheckPasswordUrl())
                .params("account", email_address)
                .params("password", Md5Utils.md5(password));
        loginRequest.execute(new JsonCallback<LoginBean>(this) {
            @Override
            protected void onSuccess(LoginBean data, Call call) {
                // A null body on success is treated as a refusal and shown as an error toast
                // instead of advancing.
                if (data != null) {
                    openUpdateEmailTwo();
                } else {
                    ToastUtils2.showError("无法修改邮箱, 请联系后台工作人员");
                }
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {
                // A failure shows the server's message as a toast, and the screen stays open so
                // the user can try again.
                ToastUtils2.showMessage(msg);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void openUpdateEmailTwo() {
        Intent intent = new Intent(this, UpdateEmailTwoActivity.class);
        startActivity(intent);
    }

    /**
     * Reads the field at click time rather than tracking it, so the value sent is whatever the
     * field shows when the button is pressed.
     */
    public class NextStepClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btnNextStep:
                    password = etLoginPassword.getText().toString();
                    confirmPassword(password);
                    break;
            }
        }
    }
}
