/*
 * Third step of changing the account email: the user types the verification code sent to the new
 * address, and the screen submits it to save the change. The address arrives as the email_address
 * extra from UpdateEmailTwoActivity, which has already sent the first code, so initUiAndListener
 * shows a masked copy and starts the resend button's countdown at once. The resend button calls
 * getDefaultIconId to request another code, and the next button calls submitVerifyCode, which
 * posts the user id, the address and the MD5 of the code. On a non-null reply the new address is
 * stored in preferences, and this screen closes together with the first and second steps.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.UserResponse;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.http.callback.BeanCallback;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改邮箱第3步 输入验证码
 * 更改邮箱第3步
 */
public class UpdateEmailThreeActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tvModifyEmailTextHint)
    TextView tvModifyEmailTextHint;
    @BindView(R.id.etVerifyEmail)
    EditText etVerifyEmail;

    @BindView(R.id.btnVerifyEmail)
    CountDownTimerButton btnVerifyEmail;
    @BindView(R.id.btnNextStepToComplete)
    Button btnNextStepToComplete;
    /**
     * New address taken from the intent in initUiAndListener; it is used for masking, for
     * resending and for the final update request.
     */
    private String email;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_email_three;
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
        super.setToolBar(showBack, "更改邮箱");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        email = getIntent().getStringExtra("email_address");
        if (!TextUtils.isEmpty(email)) {
            String editTextData = email.substring(0, 3) + "********" + email.substring(email.lastIndexOf("@"));
            String modifyEmailHintMsg = getString(R.string.string_modify_email_hint_second_text, editTextData);
            tvModifyEmailTextHint.setText(modifyEmailHintMsg);
            // The previous step already sent the code, so the resend button starts its countdown
            // immediately with 60000 and 1000.
            btnVerifyEmail.setStartCountDownText("已发送");
            btnVerifyEmail.setStartCountDownStateColor("#999999");
            btnVerifyEmail.startCountDown(60000, 1000);
        } else {
            // Without an address, shows the same generic hint as step two. The first five
            // characters get the common text color, and everything up to and including the last
            // full-width colon is sized to 32 pixels; with no colon, lastIndexOf gives -1 and the
            // size span is empty.
            String modifyEmailHintMsg = getString(R.string.string_modify_email_hint_text);
            SpannableStringBuilder builder = new SpannableStringBuilder(modifyEmailHintMsg);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_common_color));
            builder.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(32);
            builder.setSpan(sizeSpan, 0, modifyEmailHintMsg.lastIndexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvModifyEmailTextHint.setText(builder);
        }

        // The next button starts gray and unclickable, and the text watcher below flips it as the
        // code field fills or empties.
        btnNextStepToComplete.setClickable(false);
        btnNextStepToComplete.setBackgroundResource(R.drawable.activity_button_gray_border);
        etVerifyEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after each edit.
                etVerifyEmail.setSelection(s.length());
                if (s.length() > 0) {
                    btnNextStepToComplete.setClickable(true);
                    btnNextStepToComplete.setBackgroundResource(R.drawable.activity_button_blue_border);
                } else {
                    btnNextStepToComplete.setClickable(false);
                    btnNextStepToComplete.setBackgroundResource(R.drawable.activity_button_gray_border);
                }
            }
        });
        bindListeners();
    }

    private void bindListeners() {
        btnVerifyEmail.setOnClickListener(new ButtonClickListener());
        // setOnClickListener makes each view clickable again, so the empty-code check in
        // ButtonClickListener is what stops a blank submit.
        btnNextStepToComplete.setOnClickListener(new ButtonClickListener());
    }

    /**
     * One listener class serves both buttons and dispatches on the view id.
     */
    public class ButtonClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btnVerifyEmail:
                    getDefaultIconId();
                    break;
                case R.id.btnNextStepToComplete:
                    if (TextUtils.isEmpty(etVerifyEmail.getText().toString())) {
                        ToastUtils2.showMessage("请输入验证码");
                    } else {
                        submitVerifyCode();
                    }
                    break;
            }
        }
    }

    private void submitVerifyCode() {
        // The user id comes from app-wide preferences, while email is the address taken from the
        // intent.
        String userId = PreferenceHelper.getInstance(AppContext.getInstance()).getString(ParamKeys.USER_ID);
        String verifyCode = etVerifyEmail.getText().toString();
        // Uses postSimpleRequest, unlike the send-code request, and sends the code only as its MD5
        // digest.
        PostRequest verifyRequest = ApiRequests.postSimpleRequest(ApiManager.getInstance().getUpdateEmailUrl())
                .params(ParamKeys.USER_ID, userId)
                .params(ParamKeys.EMAIL, email)
                .params("code", Md5Utils.md5(verifyCode));
        verifyRequest.execute(new JsonCallback<UserResponse>(this) {
            @Override
            protected void onSuccess(UserResponse usersBean, Call call) {
                // The new address is saved under ParamKeys.EMAIL before any screen closes, so
                // later readers of that preference see it. ActivityStack then closes the first two
                // steps, and finish closes this one, leaving the flow entirely.
                if (usersBean != null) {
                    PreferenceHelper.getInstance(UpdateEmailThreeActivity.this).putString(ParamKeys.EMAIL, email);
                    ActivityStack.getInstance().finishActivity(UpdateEmailOneActivity.class);
                    ActivityStack.getInstance().finishActivity(UpdateEmailTwoActivity.class);
                    finish();
                }
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }


    /**
     * Asks the server to send a new code to email with type 6, which is the same request step two
     * makes.
     */
    public void getDefaultIconId() {

        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getSendEmailCodeUrl())
                .params("email_address", email)
                .params("type", 6);
        request.execute(new BeanCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse bean, Call call, Response response) {
                // A return state of 1 counts as sent: the countdown restarts and the masked hint
                // is rewritten. Any other state shows the returned data as a toast.
                if (bean.getReturnState() == 1) {
                    btnVerifyEmail.setStartCountDownText("已发送");
                    btnVerifyEmail.setStartCountDownStateColor("#999999");
                    btnVerifyEmail.startCountDown(60000, 1000);
                    String editTextData = email.substring(0, 3) + "********" + email.substring(email.lastIndexOf("@"));
                    String modifyEmailHintMsg = getString(R.string.string_modify_email_hint_second_text, editTextData);
                    tvModifyEmailTextHint.setText(modifyEmailHintMsg);
                } else {
                    ToastUtils2.showMessage(bean.getReturnData().toString());
                }
            }
        });
    }

}
