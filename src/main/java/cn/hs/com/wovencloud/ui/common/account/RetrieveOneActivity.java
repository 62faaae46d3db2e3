/*
 * First step of password recovery. It takes the account from the launching intent and sorts it
 * into an email, a mobile number or a nickname. It then shows the account partly masked, with a
 * matching icon and hint, and wires the two buttons. The verify button asks the server for an SMS
 * code when the account is a valid mobile number, and starts a 60 second countdown on success. The
 * next-step button forwards whichever of nickname, phone or email was set to RetrieveTwoActivity
 * and closes this screen.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.ValidateUtils;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.watcher.LimitTextWatcher;

import okhttp3.Call;
import okhttp3.Response;

public class RetrieveOneActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivAccountIcon)
    ImageView ivAccountIcon;
    @BindView(R.id.etRetrieveAccount)
    EditText etRetrieveAccount;
    @BindView(R.id.btnVerify)
    CountDownTimerButton btnVerify;
    @BindView(R.id.btnFindNextStep)
    Button btnFindNextStep;

    /**
     * Raw value from the intent extra. The verify request sends this value, not the masked text
     * shown in the field.
     */
    private String account;
    /**
     * initUiAndListener sets exactly one of phone, email and nickname. The other two stay null and
     * are passed on as null extras.
     */
    private String phone;
    private String email;
    private String nickname;

    @Override
    protected int initContentView() {
        return R.layout.activity_retrieve_one;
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
        // Ignores the title passed in and always uses a fixed one.
        super.setToolBar(isShowBack, "找回密码");
    }

    @Override
    protected boolean isNeedToastReLogin() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");
        // Email is tested before mobile, so a value that passes both tests is treated as an email.
        if (ValidateUtils.isEmail(account)) {
            email = account;
            ivAccountIcon.setBackgroundResource(R.drawable.icon_password_email);
            etRetrieveAccount.setHint(getString(R.string.string_login_hint_email));
            String str = account.length() >= 8 ? account.substring(0, 3) + "*****" + account.substring(8)
                    : account.substring(0, Math.min(3, account.length())) + "*****";
            // The masked text goes into the editable field, so the field no longer holds the real
            // account. The buttons read account instead.
            etRetrieveAccount.setText(str);
            etRetrieveAccount.addTextChangedListener(new LimitTextWatcher(50));
        } else if (ValidateUtils.isMobile(account)) {
            phone = account;
            ivAccountIcon.setBackgroundResource(R.drawable.icon_register_cellphone);
            etRetrieveAccount.setHint(getString(R.string.string_login_hint_phone));
            // Keeps the first three and last digits. For 13812345678 this gives 138****5678, which
            // assumes isMobile accepted at least seven characters.
            String str = account.substring(0, 3) + "****" + account.substring(7);
            etRetrieveAccount.setText(str);
            etRetrieveAccount.addTextChangedListener(new LimitTextWatcher(50));
        } else {
            nickname = account;
            ivAccountIcon.setBackgroundResource(R.drawable.icon_login_user);
            etRetrieveAccount.setHint(getString(R.string.string_login_hint_nickname));
            // A nickname is shown in full and gets no length watcher.
            etRetrieveAccount.setText(account);
        }
        // Attaches the click listeners only after the account fields above are set.
        getDefaultIconId();
    }

    private void getDefaultIconId() {
        btnVerify.setOnClickListener(new ClickListener());
        btnFindNextStep.setOnClickListener(new ClickListener());
    }

    public class ClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.btnVerify:
                    // Validation failures are only logged, so for an email or nickname account the
                    // button shows the user nothing.
                    if (TextUtils.isEmpty(account)) {
                        LogUtils.print("请输入手机号码");
                    } else if (!StringUtils.isMobileNo(account)) {
                        LogUtils.print("请输入正确的手机号码");
                    } else {
                        //请求数据
                        ApiRequests.postSimpleRequest(ApiManager.getInstance().getSmsCodeUrl())
                                .params("mobile_no", account)
                                .params("type", 3)
                                .execute(new JsonCallback<BaseResponse>(RetrieveOneActivity.this) {

                                    @Override
                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                        // A return state of 1 is treated as sent. The countdown
                                        // runs 60000 ms in 1000 ms ticks, that is 60 one-second
                                        // steps, after the restart text is set.
                                        if (baseResponse.getReturnState() == 1) {
                                            btnVerify.setStartCountDownText("再次获取");
                                            btnVerify.startCountDown(60 * 1000, 1000);
                                        } else {
                                            // Any other state shows the server's return data as a
                                            // toast.
                                            ToastUtils2.show(baseResponse.getReturnData().toString());
                                        }
                                    }
                                });
                    }
                    break;
                case R.id.btnFindNextStep:
                    // No SMS code is checked before moving on. finish removes this screen from the
                    // back stack.
                    Intent intent = new Intent(RetrieveOneActivity.this, RetrieveTwoActivity.class);
                    intent.putExtra("account_user", nickname);
                    intent.putExtra("account_phone", phone);
                    intent.putExtra("account_email", email);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
}
