/*
 * Handles account sign-up. The user enters a phone number, requests an SMS code, sets a password
 * and may add an invite code. Both the register button (through ViewClickListener) and the
 * keyboard Done action on the invite field copy the trimmed inputs into account, password and
 * smsCode, validate them and call register. On success, register saves the returned user data to
 * preferences and opens ModifyUserInfoActivity. The invite field can also be filled from a QR
 * code: a permission-checked launch of CaptureActivity returns through onActivityResult to
 * handleScanResult, which asks the server for the matching code.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.IdentifyCode;
import cn.hs.com.wovencloud.data.model.bean.SmsCodeResult;
import cn.hs.com.wovencloud.data.model.UserInfo2;
import cn.hs.com.wovencloud.util.KeyboardUtils2;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CountdownDialog;
import cn.hs.com.wovencloud.widget.NoUnderlineSpan;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.zxinglib.activity.CaptureActivity;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.input.PasswordInputFilter;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * The annotation processor generates RegisterActivityPermissionsDispatcher from the
 * permission-annotated methods below; this class calls into it both to start the scan and to route
 * permission results.
 */
@RuntimePermissions
public class RegisterActivity extends BaseSwipeBackActivity {
    public static final int REQUEST_CODE_STORAGE = 111;
    public static final int REQUEST_CODE_CAMERA = 112;
    /**
     * Request code passed to startActivityForResult for CaptureActivity; onActivityResult only
     * acts on results that carry this code.
     */
    private static final int REQUEST_CODE_SCAN = 1028;
    private static final String TAG = "fdsafsa";
    @BindView(R.id.btnVerify)
    CountDownTimerButton btnVerify;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.atvRegisterNote)
    TextView atvRegisterNote;
    @BindView(R.id.cbEyePassword)
    CheckBox cbEyePassword;
    @BindView(R.id.etSmsVerifyCode)
    EditText etSmsVerifyCode;
    @BindView(R.id.atvSignIn)
    TextView atvSignIn;
    @BindView(R.id.checkBox)
    SmoothCheckBox ccbAgree;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.cbScanCode)
    ImageView cbScanCode;
    /**
     * These three hold the trimmed input of the last submit or verify attempt. They are written
     * just before validation, so they only reflect the fields at that moment.
     */
    private String account;
    private String smsCode;
    private String password;

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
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
        // Ignores the incoming title, so the toolbar always shows this fixed title whatever the
        // caller passes.
        super.setToolBar(isShowBack, "注册");
    }

    @Override
    protected boolean isNeedToastReLogin() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        bindClickListeners();
        setupListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS resend countdown once the activity is torn down, so the timer does not
        // keep ticking against a destroyed view.
        btnVerify.cancelCountDown();
    }


    /**
     * Each view gets its own ViewClickListener instance. onSafeClick then dispatches on the view
     * id, so one switch serves all four views.
     */
    private void bindClickListeners() {
        btnRegister.setOnClickListener(new ViewClickListener());
        btnVerify.setOnClickListener(new ViewClickListener());
        atvSignIn.setOnClickListener(new ViewClickListener());
        cbScanCode.setOnClickListener(new ViewClickListener());
    }

    /**
     * The eye checkbox is bound through ButterKnife rather than ViewClickListener. Each tap
     * toggles whether etPassword shows its text in plain form.
     */
    @OnClick(R.id.cbEyePassword)
    void click(View view) {
        switch (view.getId()) {
            case R.id.cbEyePassword:
                KeyboardUtils2.getInstance().switchPasswordVisibility(etPassword);
                break;
        }
    }

    /**
     * Sends the registration request. The SMS code and password are both passed through
     * Md5Utils.md5 before sending, and the phone number goes as typed. The invite code is attached
     * only when its field is non-empty; otherwise params becomes null and no invitation_code key
     * is built. The success callback decides between continuing to profile editing and showing the
     * incomplete-profile dialog.
     */
    private void register(String phoneNumber, String password, String smsCode) {
        HttpParams params = new HttpParams();
        if (TextUtils.isEmpty(etInviteCode.getText().toString())) {
            params = null;
        } else {
            params.put("invitation_code", etInviteCode.getText().toString());
        }
        ApiRequests.postSimpleRequest(ApiManager.getInstance().getRegisterUrl())
                .params("mobile_no", phoneNumber)
                .params("code", Md5Utils.md5(smsCode))
                .params("password", Md5Utils.md5(password))
                .params("create_seller_id", "16777216")
                .params("shop_id", "1")
                .params(params)
                .execute(new JsonCallback<UserInfo2>(RegisterActivity.this) {
                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onSuccess(UserInfo2 o, Call call) {
                        // The success toast is shown before the body is checked, so it appears
                        // even when the response carries no user data.
                        Toaster.showSeekBar(RegisterActivity.this, "恭喜! 注册成功");
                        if (o != null) {
                            final String userId = o.getUser_id();
                            // The user id is stored under both USER_ID and CURRENT_USER_ID so
                            // later reads of either key see the new account.
                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.USER_ID, o.getUser_id());
                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.CURRENT_USER_ID, o.getUser_id());
                            // Prefers the top-level seller id. If it is empty, the id nested in
                            // seller_info is used instead. For example, seller_id "" with
                            // seller_info.seller_id "42" stores "42".
                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.SELLER_ID, TextUtils.isEmpty(o.getSeller_id()) ? o.getSeller_info().getSeller_id() : o.getSeller_id());
                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.LOGIN_STATE, "1");
                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.MOBILE_NO, phoneNumber);

                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.ACCOUNT, phoneNumber);
                            // The stored password and the extra passed on are the MD5 digest,
                            // never the raw text, matching what was sent to the server.
                            PreferenceHelper.getInstance(RegisterActivity.this).putString(ParamKeys.PASSWORD, Md5Utils.md5(password));
                            // ModifyUserInfoActivity receives the phone, the hashed password and
                            // the user id. This screen then finishes, so Back does not return to
                            // the sign-up form.
                            startActivity(new Intent(RegisterActivity.this, ModifyUserInfoActivity.class)
                                    .putExtra("account_mobile", phoneNumber)
                                    .putExtra("account_password", Md5Utils.md5(password))
                                    .putExtra("userId", userId));
                            finish();
                        } else {
                            // A null body after a successful call is taken to mean the account
                            // exists but its profile is unfinished.
                            showIncompleteProfileDialog();
                        }

                    }

                    @Override
                    protected void onFailure(int status, String message, Call call) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results with a non-null Intent that has extras are handled. Any other
        // request code, including the 101 used by the settings dialogs, falls through with no
        // action.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            if (data.getExtras() != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("qrcode_result"))) {
                    String result = data.getStringExtra("qrcode_result");
                    Bitmap bitmap = data.getParcelableExtra("qrcode_bitmap");
                    Log.i(TAG, "onActivityResult: " + result);
                    if (!TextUtils.isEmpty(result)) {
                        // Only content that StringUtils.isReferralQrCode accepts goes on to the
                        // server lookup. Any other non-empty scan only shows a toast asking for
                        // the referral code.
                        if (StringUtils.isReferralQrCode(result)) {
                            handleScanResult(result);
                        } else {
                            ToastUtils2.show("请扫描指定推荐二维码");
                        }
                    } else if (bitmap == null) {
                        ToastUtils2.show("扫描的二维码无效，请重新扫描");
                    }
                } else {
                    ToastUtils2.show("扫描的二维码无效，请重新扫描");
                }

            }

        }
    }

    /**
     * Turns scanned content into an invite code by asking the server for it, then writes the
     * returned code into etInviteCode. The field is left unchanged when the body is null.
     */
    private void handleScanResult(String content) {
        LogUtils.debug("解析结果: " + content);
        // The second comma-separated field is sent as the user id to look up the invite code
        String[] split = content.split(",");
        // For example, content "a,b,c" splits into three parts and "b" becomes identifyCode.
        // Content with no comma yields a single-element array.
        String identifyCode = split[1];

        ApiRequests.postSimpleRequest(ApiManager.getInstance().getIdentifyCodeUrl())
                .params(ParamKeys.USER_ID, identifyCode)
                .execute(new JsonCallback<IdentifyCode>(RegisterActivity.this) {
                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }


                    @Override
                    protected void onSuccess(IdentifyCode o, Call call) {
                        if (o != null) {
                            etInviteCode.setText(o.getIdentify_code());
                        }
                    }


                    @Override
                    protected void onFailure(int status, String message, Call call) {

                    }
                });
    }

    private void setupListeners() {
        // Opens the keyboard on the phone field so the user can start typing at once.
        KeyboardUtils2.showSoftInput(etAccount);

        // The box is checked before the listener below is attached, so this initial state does not
        // run the listener. The register button keeps its layout-defined state until the first
        // toggle.
        ccbAgree.setChecked(true);

        ccbAgree.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean b) {
                Log.d("SmoothCheckBox", String.valueOf(b));
                // Checked makes the register button clickable with the blue border; unchecked
                // makes it unclickable with the gray one. This is how agreement gates submission.
                if (b) {
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundResource(R.drawable.activity_button_blue_border);
                } else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundResource(R.drawable.activity_button_gray_border);
                }
            }
        });

        // Characters 4 through 9 of the note text (end index 10 is exclusive) get color, a
        // background and a click span that opens AgreementActivity. The text must be at least 10
        // characters long, or setSpan throws an index error.
        SpannableStringBuilder spannable = new SpannableStringBuilder(atvRegisterNote.getText().toString());
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                4,
                10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new BackgroundColorSpan(ContextCompat.getColor(this, R.color.color_F3F1F2)),
                4,
                10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new NoUnderlineSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(RegisterActivity.this, AgreementActivity.class));
                    }
                },
                4,
                10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        atvRegisterNote.setText(spannable);
        // LinkMovementMethod is needed for the clickable span to get touch events. Without it the
        // tap would do nothing.
        atvRegisterNote.setMovementMethod(LinkMovementMethod.getInstance());


        etAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Returning true consumes the Next action, so focus stays on the empty phone field
                // after the toast. A non-empty field returns false and the keyboard moves on as
                // normal.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (TextUtils.isEmpty(etAccount.getText().toString())) {
                        ToastUtils2.show("请输入手机号码");
                        handled = true;
                    }
                }
                return handled;
            }
        });

        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View view, boolean b) {
                EditText et = (EditText) view;
                // On focus the current hint is saved in the view's tag and replaced. On blur the
                // tag is read back, so a blur must always follow a focus gain that set the tag.
                // The same pattern repeats for the other input fields.
                if (b) {
                    et.setTag(et.getHint().toString());
                    et.setHint("手机号");
                } else {
                    et.setHint(et.getTag().toString());
                }
            }
        });
        etSmsVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View view, boolean b) {
                EditText et = (EditText) view;
                if (b) {
                    et.setTag(et.getHint().toString());
                    et.setHint("");
                } else {
                    et.setHint(et.getTag().toString());
                }
            }
        });
        etSmsVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (TextUtils.isEmpty(etSmsVerifyCode.getText().toString())) {
                        ToastUtils2.show("验证码为空");
                        handled = true;
                    }
                }
                return handled;
            }
        });

        // Input to the password field passes through PasswordInputFilter before it reaches the
        // text.
        etPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View view, boolean b) {
                EditText et = (EditText) view;
                if (b) {
                    et.setTag(et.getHint().toString());
                    et.setHint("");
                } else {
                    et.setHint(et.getTag().toString());
                }
            }
        });
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Next is consumed when the password is empty or fails
                // StringUtils.isValidPassword, keeping focus on the field. Only a valid password
                // lets the keyboard advance.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    if (TextUtils.isEmpty(etPassword.getText().toString())) {
                        ToastUtils2.show("请输入密码");
                        return true;
                    } else {
                        if (!StringUtils.isValidPassword(etPassword.getText().toString())) {
                            ToastUtils2.show("请确保密码是6~20位字母或数字的组成");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The eye toggle is enabled once any password text exists. Nothing in this class
                // disables it again when the text is cleared.
                if (etPassword.getText().toString().length() > 0) {
                    cbEyePassword.setEnabled(true);
                }
            }
        });
        etInviteCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View view, boolean b) {
                EditText et = (EditText) view;
                if (b) {
                    et.setTag(et.getHint().toString());
                    et.setHint("");
                } else {
                    et.setHint(et.getTag().toString());
                }
            }
        });
        etInviteCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done on the invite field acts as a second submit. It checks phone, then SMS
                // code, then password presence, then password validity, and calls register only
                // when all pass. The action is always consumed, whatever the outcome.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    account = etAccount.getText().toString().trim();
                    password = etPassword.getText().toString().trim();
                    smsCode = etSmsVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.show("请输入手机号码");
                    } else if (TextUtils.isEmpty(smsCode)) {
                        ToastUtils2.show("请输入验证码");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils2.show("请输入密码");
                    } else if (!StringUtils.isValidPassword(password)) {
                        ToastUtils2.show("请确保密码是6~20位字母或数字的组成");
                    } else {
                        register(account, password, smsCode);
                    }

                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Shows a countdown dialog whose positive button opens LoginActivity and closes this screen.
     * The countdown starts right after the dialog is shown.
     */
    private void showIncompleteProfileDialog() {
        CountdownDialog countdownDialog = new CountdownDialog(this);
        countdownDialog.setTitle("提示");
        countdownDialog.setPositiveButton("系统检测您已注册，但未完善信息，即将跳转完善信息页", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
            }
        }, 3);
        countdownDialog.show();
        countdownDialog.startCountdown(-1, 3, true);
    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    void getDefaultIconId() {
        startActivityForResult(new Intent(getApplication(), CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the generated dispatcher. It then calls getDefaultIconId,
        // the rationale, or the denied or never-ask handlers, matching the outcome.
        RegisterActivityPermissionsDispatcher.onRequestPermissionsResult(RegisterActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    void onScanShowRationale(PermissionRequest request) {
        showRationaleDialog("使用此功能需要打开照相机和存储权限", request);
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so the user must pick proceed,
     * which asks for the permissions again, or cancel, which ends the request.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(RegisterActivity.this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(@NonNull DialogInterface dialog,
                                        int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog,
                                        int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    /**
     * Runs when the permissions are denied. It offers to open the app settings screen through
     * EasyPermissions' AppSettingsDialog with request code 101.
     */
    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    void onScanNeverAskAgain() {
        new AppSettingsDialog.Builder(RegisterActivity.this, "当前App需要申请camera权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * Runs when the user has chosen not to be asked again. The system prompt can no longer appear,
     * so the settings dialog is the only way left to grant access.
     */
    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    void onScanPermissionDenied() {
        new AppSettingsDialog.Builder(RegisterActivity.this, "当前App需要申请相机和存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * Shared click handler for the verify, scan, register and sign-in views, dispatching on the
     * clicked view's id.
     */
    public class ViewClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.btnVerify:
                    account = etAccount.getText().toString().trim();
                    // Focus moves to the SMS field before validation, so it moves even when the
                    // phone number is rejected.
                    etAccount.clearFocus();
                    etSmsVerifyCode.requestFocus();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.show("请输入手机号码");
                    } else if (!StringUtils.isMobileNo(account)) {
                        ToastUtils2.show("请输入正确的手机号码");
                    } else {
                        ApiRequests.postSimpleRequest(ApiManager.getInstance().getSmsCodeUrl())
                                .params("mobile_no", account)
                                .params("type", 1)
                                .execute(new ResponseCallback<SmsCodeResult>(RegisterActivity.this) {
                                    @Override
                                    public void onSuccess(SmsCodeResult result, Call call, Response response) {
                                        // A return state of 1 starts the resend countdown: 60 ×
                                        // 1000 ms = 60000 ms total, ticking every 1000 ms, which
                                        // is 60 ticks. Any other state shows the server's
                                        // returnData as a toast.
                                        if (result.getReturnState() == 1) {
                                            btnVerify.setStartCountDownText("再次获取");
                                            btnVerify.startCountDown(1000L * 60, 1000L);
                                        } else {
                                            ToastUtils2.show(result.getReturnData().toString());
                                        }
                                    }

                                });
                    }
                    break;
                case R.id.cbScanCode:
                    // Goes through the generated dispatcher rather than calling getDefaultIconId
                    // directly, so the permission check and rationale flow run first.
                    RegisterActivityPermissionsDispatcher.getDefaultIconIdWithPermissionCheck(RegisterActivity.this);
                    break;
                case R.id.btnRegister:
                    account = etAccount.getText().toString().trim();
                    password = etPassword.getText().toString().trim();
                    smsCode = etSmsVerifyCode.getText().toString().trim();
                    // The button path checks phone, then password presence, then password
                    // validity, then SMS code. The Done path checks the SMS code before the
                    // password, so the first toast can differ between the two for the same input.
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.show("请输入手机号码");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils2.show("请输入密码");
                    } else if (!StringUtils.isValidPassword(password)) {
                        ToastUtils2.show("请确保密码长度为6~20位");
                    } else if (TextUtils.isEmpty(smsCode)) {
                        ToastUtils2.show("请输入验证码");
                    } else {
                        register(account, password, smsCode);
                    }
                    break;

                case R.id.atvSignIn:
                    // Closes sign-up and returns to whatever screen started it.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
