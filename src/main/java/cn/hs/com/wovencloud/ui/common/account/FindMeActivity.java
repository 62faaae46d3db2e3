/*
 * Checks a phone number or an email address with a code before opening RetrieveTwoActivity. The
 * user picks a mode with the option label and requests a code for the entered contact. The user
 * then submits the contact and the typed code, and once the server call completes the next screen
 * opens with the contact as an extra. Every handler shares the emailMode flag and the account and
 * email snapshots, and each button tap refreshes these from the inputs. The same branches live in
 * click(View), which the binding class wires up, and in ClickHandler, which bindClickListeners
 * attaches, so a change to one must be matched in the other.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.util.CaptchaManager;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.watcher.LimitTextWatcher;

import okhttp3.Call;
import okhttp3.Response;

public class FindMeActivity extends BaseSwipeBackActivity {
    private final static String TAG = FindMeActivity.class.getSimpleName();
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etEmail)
    EditText etEmail;
    /**
     * The view's id is etImageVerifyCode, and this input holds the code the user types in both
     * phone and email mode.
     */
    @BindView(R.id.etImageVerifyCode)
    EditText et_phoneCode;
    @BindView(R.id.ivAccountIcon)
    ImageView ivAccountIcon;
    /**
     * Requests a code for the current contact. A countdown starts only after the server reports
     * success, and it is cancelled and the label reset whenever the mode is toggled.
     */
    @BindView(R.id.btnVerify)
    CountDownTimerButton btnVerify;
    @BindView(R.id.iv_showCode)
    ImageView iv_showCode;
    @BindView(R.id.btnFindNextStep)
    Button btnFindNextStep;
    /**
     * false is phone mode: the account input is shown and codes are requested from the mobile
     * endpoint with type 3. true shows the email input and uses the email endpoint with type 5.
     */
    private boolean emailMode = false;
    /**
     * Snapshots of the inputs taken on button taps. submitVerification and navigateToRetrieve read
     * these rather than the views, so they must be refreshed first. verifyCode holds the
     * lowercased captcha text from the last captcha refresh.
     */
    private String account, email, verifyCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_find_me;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isShow, String pageTitle) {
        // The incoming pageTitle is ignored, so the toolbar always starts with the phone-mode
        // title. The mode toggle later rewrites atvToolBarMainTitle directly.
        super.setToolBar(isShow, "手机验证");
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
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Puts a ClickHandler on the same four views that click(View) is bound to. A view keeps
        // only one click listener, so whichever was set last is the one that runs.
        bindClickListeners();
        // Starting state matches emailMode = false. The option label offers email, the email input
        // is hidden, and the account input gets a phone keypad and a LimitTextWatcher built with
        // 20.
        tvCompleteOption.setVisibility(View.VISIBLE);
        tvCompleteOption.setText("邮箱验证");
        etEmail.setVisibility(View.GONE);
        etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        etAccount.addTextChangedListener(new LimitTextWatcher(20, "手机号码"));
    }

    private void bindClickListeners() {
        iv_showCode.setOnClickListener(new ClickHandler());
        btnFindNextStep.setOnClickListener(new ClickHandler());
        tvCompleteOption.setOnClickListener(new ClickHandler());
        btnVerify.setOnClickListener(new ClickHandler());
    }

    @Override
    protected boolean isNeedToastReLogin() {
        return false;
    }

    /**
     * The binding class routes taps on the same four view ids here. Each branch picks its work by
     * the tapped view's id.
     */
    @OnClick({R.id.iv_showCode, R.id.btnFindNextStep, R.id.tvCompleteOption, R.id.btnVerify})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_showCode:
                //获取随机验证码
                iv_showCode.setImageBitmap(CaptchaManager.getInstance().createBitmap());
                //转换成小写
                verifyCode = CaptchaManager.getInstance().getCode().toLowerCase();
                Log.v(TAG, "realCode");
                break;
            case R.id.btnFindNextStep:
                // Both inputs are read whatever the mode. Any non-empty contact field lets the
                // flow go on, and a code is then required. For example, in phone mode a typed
                // number with an empty code gives the code prompt, and nothing is submitted.
                account = etAccount.getText().toString();
                email = etEmail.getText().toString();
                String code = et_phoneCode.getText().toString();
                if (!(account.equals("")) || !(email.equals(""))) {
                    if (code.equals("")) {
                        ToastUtils2.show("请输入验证码");
                        break;
                    }
                    // Runs only with a contact and a code present. account and email were
                    // refreshed just above, which submitVerification relies on.
                    submitVerification();
                } else if (account.equals("")) {
                    ToastUtils2.show("请确保输入手机号");
                    break;
                } else {
                    ToastUtils2.show("请确保输入邮箱");
                    break;
                }
                break;
            case R.id.tvCompleteOption:
                // Switching to email mode hides the phone input and clears the email and code
                // inputs. The phone input keeps its text while hidden.
                if (!emailMode) {
                    emailMode = true;
                    etAccount.setVisibility(View.GONE);
                    etEmail.setVisibility(View.VISIBLE);
                    atvToolBarMainTitle.setText("邮箱验证");
                    tvCompleteOption.setText("手机验证");
                    ivAccountIcon.setBackgroundResource(R.drawable.icon_password_email);
                    etEmail.setText("");
                    et_phoneCode.setText("");
                    etEmail.setHint("邮箱");
                    etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    // The countdown for a code sent to the previous contact is dropped and the
                    // button made clickable again, so a code for the new contact can be requested
                    // at once.
                    btnVerify.cancelCountDown();
                    btnVerify.setText("获取验证码");
                    btnVerify.setClickable(true);
                    etEmail.addTextChangedListener(new LimitTextWatcher(50, "邮箱"));
                } else {
                    // Switching back mirrors the email case for the phone input: the email input
                    // is hidden, the phone and code inputs are cleared, the phone keypad is
                    // restored and the countdown is reset.
                    emailMode = false;
                    atvToolBarMainTitle.setText("手机验证");
                    tvCompleteOption.setText("邮箱验证");
                    ivAccountIcon.setBackgroundResource(R.drawable.icon_register_cellphone);
                    etAccount.setVisibility(View.VISIBLE);
                    etEmail.setVisibility(View.GONE);
                    etAccount.setHint("手机号");
                    etAccount.setText("");
                    et_phoneCode.setText("");
                    etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                    btnVerify.cancelCountDown();
                    btnVerify.setText("获取验证码");
                    btnVerify.setClickable(true);
                    etAccount.addTextChangedListener(new LimitTextWatcher(20, "手机号码"));
                }
                break;
            case R.id.btnVerify:
                // The soft keyboard is hidden before validation, whatever the outcome.
                KeyboardUtils.hideSoftInput(this, view);
                account = etAccount.getText().toString();
                email = etEmail.getText().toString();
                // Phone mode checks for an empty value, then the format via StringUtils.isMobile.
                // It stops at the first failure with a toast, so only a number that passes both
                // checks is sent.
                if (!emailMode) {
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.show("请输入手机号码");
                        break;
                    }
                    if (!StringUtils.isMobile(account)) {
                        ToastUtils2.show("请输入正确的手机号码");
                        break;
                    }
                    // type 3 marks a phone request, and submitVerification later sends the
                    // matching "3" along with the typed code.
                    ApiRequests.postSimpleRequest(ApiManager.getInstance().getMobileCodeUrl()).params("mobile_no", account).params
                            ("type", 3).execute(new JsonCallback<BaseResponse>(FindMeActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse, Call call, Response
                                response) {
                            // A returnState of 1 counts as sent. The restart label is set first,
                            // then the button counts down 60000 ms ticking every 1000 ms, which is
                            // 60 one-second ticks. Any other state shows returnData as a toast.
                            int isSuccess = baseResponse.getReturnState();
                            if (isSuccess == 1) {
                                btnVerify.setStartCountDownText("再次获取");
                                btnVerify.startCountDown(60000, 1000);
                            } else {
                                ToastUtils2.show(baseResponse.getReturnData().toString());
                            }
                        }
                    });
                    return;
                } else if (TextUtils.isEmpty(email)) {
                    ToastUtils2.show("请输入邮箱地址");
                    break;
                } else if (!StringUtils.isEmail(email)) {
                    ToastUtils2.show("请输入正确的邮箱地址");
                    break;
                }
                // Email codes go to a separate endpoint, with the address under email_address and
                // type 5. The response is handled exactly like the phone request.
                ApiRequests.postSimpleRequest(ApiManager.getInstance().getEmailCodeUrl()).params("email_address",
                        email).params("type", 5).execute(new JsonCallback<BaseResponse>(FindMeActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response
                            response) {
                        int isSuccess = baseResponse.getReturnState();
                        if (isSuccess == 1) {
                            btnVerify.setStartCountDownText("再次获取");
                            btnVerify.startCountDown(60000, 1000);
                        } else {
                            ToastUtils2.show(baseResponse.getReturnData().toString());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the contact, its type and the typed code through ApiManager2.submitApproach, then
     * opens the next screen on completion. It reads the account and email snapshots, so callers
     * must refresh them from the inputs first, as the next-step branch does.
     */
    private void submitVerification() {
        // The contact is taken from the field of the current mode.
        String contact = emailMode ? email : account;
        // "5" and "3" match the type values sent when the email or phone code was requested.
        String type = emailMode ? "5" : "3";
        String code = et_phoneCode.getText().toString();

        ApiManager2.getInstance().submitApproach(contact, type, code, new ApiManager2.Callback() {
            @Override
            public void onComplete() {
                // emailMode is read when onComplete runs, not when the request was sent, so the
                // extra chosen follows the mode at that moment.
                navigateToRetrieve(!emailMode);
            }
        });
    }

    /**
     * true passes the phone snapshot as account_phone, and false passes the email snapshot as
     * account_email.
     */
    private void navigateToRetrieve(boolean phoneNumber) {
        if (phoneNumber)
            startActivity(new Intent(this, RetrieveTwoActivity.class).putExtra(
                    "account_phone", account));
        else
            startActivity(new Intent(this, RetrieveTwoActivity.class).putExtra(
                    "account_email", email));
    }

    /**
     * Repeats every branch of click(View) for the listeners attached in bindClickListeners. Any
     * edit to one copy must be made in the other.
     */
    public class ClickHandler extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.iv_showCode:
                    //获取随机验证码
                    iv_showCode.setImageBitmap(CaptchaManager.getInstance().createBitmap());
                    //转换成小写
                    verifyCode = CaptchaManager.getInstance().getCode().toLowerCase();
                    Log.v(TAG, "realCode");
                    break;
                case R.id.btnFindNextStep:
                    account = etAccount.getText().toString();
                    email = etEmail.getText().toString();
                    String code = et_phoneCode.getText().toString();
                    // Same rule as in click(View): either non-empty contact field plus a non-empty
                    // code leads to submitVerification.
                    if (!(account.equals("")) || !(email.equals(""))) {
                        if (code.equals("")) {
                            ToastUtils2.show("请输入验证码");
                            break;
                        }
                        submitVerification();
                    } else if (account.equals("")) {
                        ToastUtils2.show("请确保输入手机号");
                        break;
                    } else {
                        ToastUtils2.show("请确保输入邮箱");
                        break;
                    }
                    break;
                case R.id.tvCompleteOption:
                    // Same mode toggle as in click(View). The countdown reset lets the new contact
                    // request a code without waiting.
                    if (!emailMode) {
                        emailMode = true;
                        etAccount.setVisibility(View.GONE);
                        etEmail.setVisibility(View.VISIBLE);
                        atvToolBarMainTitle.setText("邮箱验证");
                        tvCompleteOption.setText("手机验证");
                        ivAccountIcon.setBackgroundResource(R.drawable.icon_password_email);
                        etEmail.setText("");
                        et_phoneCode.setText("");
                        etEmail.setHint("邮箱");
                        etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        btnVerify.cancelCountDown();
                        btnVerify.setText("获取验证码");
                        btnVerify.setClickable(true);
                        etEmail.addTextChangedListener(new LimitTextWatcher(50, "邮箱"));
                    } else {
                        emailMode = false;
                        atvToolBarMainTitle.setText("手机验证");
                        tvCompleteOption.setText("邮箱验证");
                        ivAccountIcon.setBackgroundResource(R.drawable.icon_register_cellphone);
                        etAccount.setVisibility(View.VISIBLE);
                        etEmail.setVisibility(View.GONE);
                        etAccount.setHint("手机号");
                        etAccount.setText("");
                        et_phoneCode.setText("");
                        etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                        btnVerify.cancelCountDown();
                        btnVerify.setText("获取验证码");
                        btnVerify.setClickable(true);
                        etAccount.addTextChangedListener(new LimitTextWatcher(20, "手机号码"));
                    }
                    break;
                case R.id.btnVerify:
                    // FindMeActivity.this is passed because inside this listener, this is the
                    // ClickHandler and not the activity.
                    KeyboardUtils.hideSoftInput(FindMeActivity.this, view);
                    account = etAccount.getText().toString();
                    email = etEmail.getText().toString();
                    if (!emailMode) {
                        if (TextUtils.isEmpty(account)) {
                            ToastUtils2.show("请输入手机号码");
                            break;
                        }
                        if (!StringUtils.isMobile(account)) {
                            ToastUtils2.show("请输入正确的手机号码");
                            break;
                        }
                        // Same phone request as in click(View). The 60000 ms countdown starts only
                        // when returnState is 1.
                        ApiRequests.postSimpleRequest(ApiManager.getInstance().getMobileCodeUrl()).params("mobile_no",
                                account).params("type", 3).execute(new JsonCallback<BaseResponse>(FindMeActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response
                                    response) {
                                int isSuccess = baseResponse.getReturnState();
                                if (isSuccess == 1) {
                                    btnVerify.setStartCountDownText("再次获取");
                                    btnVerify.startCountDown(60000, 1000);
                                } else {
                                    ToastUtils2.show(baseResponse.getReturnData().toString());
                                }
                            }
                        });
                        return;
                    } else if (TextUtils.isEmpty(email)) {
                        ToastUtils2.show("请输入邮箱地址");
                        break;
                    } else if (!StringUtils.isEmail(email)) {
                        ToastUtils2.show("请输入正确的邮箱地址");
                        break;
                    }
                    // Email request with type 5, reached only after the address passes both
                    // checks.
                    ApiRequests.postSimpleRequest(ApiManager.getInstance().getEmailCodeUrl()).params("email_address",
                            email).params("type", 5).execute(new JsonCallback<BaseResponse>(FindMeActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse, Call call, Response
                                response) {
                            int isSuccess = baseResponse.getReturnState();
                            if (isSuccess == 1) {
                                btnVerify.setStartCountDownText("再次获取");
                                btnVerify.startCountDown(60000, 1000);
                            } else {
                                ToastUtils2.show(baseResponse.getReturnData().toString());
                            }
                        }
                    });
                    break;
            }
        }
    }
}
