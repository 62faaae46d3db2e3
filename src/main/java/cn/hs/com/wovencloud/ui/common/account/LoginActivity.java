/*
 * Runs the sign-in screen: it checks the typed account and password, posts them to the login
 * endpoint, and on success copies many fields of the response into PreferenceHelper before
 * choosing which screen to open next. Field listeners, the clickable sign-up text and ClickHandler
 * all lead into login, whose callback calls navigateAfterLogin. That step may make a second
 * request for the user profile before it leaves the screen. The fields account, password,
 * isQuickLogin and isSameAccount are shared across these callbacks, so each entry point sets them
 * before calling login. Push alias registration, circle info loading and double-back-to-exit
 * handling live here too.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.LoginBean;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.circle.model2.CircleInfoResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.util.HashUtils;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.util.KeyboardUtils2;
import cn.hs.com.wovencloud.widget.CountdownDialog;
import cn.hs.com.wovencloud.widget.NoUnderlineSpan;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.base.AppContext;
import com.app.framework.utils.AppConstants;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.input.PasswordInputFilter;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseSwipeBackActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.atvSignUp)
    TextView atvSignUp;
    @BindView(R.id.atvFindMe)
    TextView atvFindMe;
    @BindView(R.id.ivAccountClear)
    ImageView ivAccountClear;
    @BindView(R.id.cbEyePassword)
    CheckBox cbEyePassword;
    @BindView(R.id.tvTouristsModel)
    TextView tvTouristsModel;
    @BindView(R.id.img_login_header)
    FrameLayout img_login_header;
    /**
     * The last account and plain password that were read from the inputs; navigateAfterLogin reads
     * them again later, after the asynchronous response, to build the MainActivity extras.
     */
    private String account, password;
    /**
     * Chooses which preference writes login's success callback makes; every path shown here sets
     * it to false, and when it is true a second back press also clears all preferences.
     */
    private boolean isQuickLogin = false;
    /**
     * True when the typed account equals the saved ACCOUNT preference; the button path works this
     * out just before login, and together with Core.payTabIndex == 1 it sends the user to
     * SupplierHomeActivity instead of MainActivity.
     */
    private boolean isSameAccount = true;

    /**
     * Layout inflated by the base activity; it must hold every id bound above.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    /**
     * Settings read by the base class: show the relogin toast, leave the status bar alone, and
     * skip the automatic user info fetch, since no user is signed in yet.
     */
    @Override
    protected boolean isNeedToastReLogin() {
        return true;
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

    /**
     * Both arguments are ignored, so this screen always gets a toolbar with no back action and the
     * fixed login title.
     */
    @Override
    protected void setToolBar(boolean isBack, String title) {
        super.setToolBar(false, "登录");
    }

    /**
     * Whatever the caller passes, swipe-back stays off, so the login screen cannot be swiped away.
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        super.setSwipeBackEnable(false);
    }

    /**
     * Puts the password input filter in place before any listeners are attached, then wires the
     * clicks, then sets up the text styling and field listeners.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        etPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});
        getDefaultIconId();
        setupInputViews();
    }

    /**
     * Gives each clickable view its own ClickHandler instance, so all their taps go through the
     * same onSafeClick switch.
     */
    private void getDefaultIconId() {
        img_login_header.setOnClickListener(new ClickHandler());
        ivAccountClear.setOnClickListener(new ClickHandler());
        atvFindMe.setOnClickListener(new ClickHandler());
        btnLogin.setOnClickListener(new ClickHandler());
        tvTouristsModel.setOnClickListener(new ClickHandler());

        // Writes the value from HashUtils.getSignatureSha1 for this context to the error log each
        // time the screen is set up.
        Log.e("initClickForbid: ", HashUtils.getSignatureSha1(this));
    }

    /**
     * Bound only to the eye checkbox; toggling it asks KeyboardUtils2 to switch whether the
     * password text is shown.
     */
    @OnClick({R.id.cbEyePassword})
    void clickCB(View v) {
        switch (v.getId()) {
            case R.id.cbEyePassword:
                KeyboardUtils2.getInstance().togglePasswordVisible(etPassword);
                break;
        }
    }

    /**
     * Empties the LOGIN_CACHE preference and loads the saved ACCOUNT into the account field (it is
     * not put into etAccount), then styles the two link texts and attaches the focus, text and IME
     * listeners to both inputs.
     */
    private void setupInputViews() {
        PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.LOGIN_CACHE, "");
        account = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.ACCOUNT);

        // The spans below use fixed character offsets into the layout strings: find-me text needs
        // at least 5 characters and sign-up text at least 10, or setSpan throws
        // IndexOutOfBoundsException.
        final SpannableStringBuilder atvFindMeSsb = new SpannableStringBuilder(atvFindMe.getText().toString());
        final SpannableStringBuilder atvSignUpSsb = new SpannableStringBuilder(atvSignUp.getText().toString());

        ForegroundColorSpan fcsFindMe = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        BackgroundColorSpan bsFindMe = new BackgroundColorSpan(ContextCompat.getColor(this, R.color.color_F3F1F2));

        // Clickable span over the sign-up wording; tapping it clears isQuickLogin and opens
        // RegisterActivity.
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                isQuickLogin = false;
                WeakReference<Context> context = new WeakReference<>(LoginActivity.this);
                startActivity(new Intent(context.get(), RegisterActivity.class));
            }
        };
        // The same foreground span object is set on both builders; each builder keeps its own
        // range for it, so find-me is colored at 0..5 and sign-up at 6..10.
        atvFindMeSsb.setSpan(fcsFindMe, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//这里设置局部字体颜色
        atvSignUpSsb.setSpan(fcsFindMe, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//这里设置局部字体颜色
        atvSignUpSsb.setSpan(noUnderlineSpan, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        atvSignUpSsb.setSpan(bsFindMe, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        atvFindMe.setText(atvFindMeSsb);
        atvSignUp.setText(atvSignUpSsb);
        // LinkMovementMethod is what sends taps to the clickable span; without it the sign-up
        // wording would be styled but do nothing.
        atvSignUp.setMovementMethod(LinkMovementMethod.getInstance());

        // On focus the hint is moved into the view's tag and cleared, and on blur it is restored
        // from the tag; restoring relies on a focus gain having stored the tag first, otherwise
        // getTag() is null.
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;

                if (hasFocus) {
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");

                    // When the field already holds text on focus, the cursor is moved to the end
                    // and the clear icon is shown, e.g. focusing on "abc" puts the caret at 3.
                    if (!etAccount.getText().toString().isEmpty()) {
                        etAccount.setSelection(etAccount.getText().toString().length());
                        ivAccountClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Shows the clear icon while the account is non-empty and hides it with INVISIBLE
            // (which still holds its space) once empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (etAccount.getText().toString().length() > 0)
                    ivAccountClear.setVisibility(View.VISIBLE);
                else
                    ivAccountClear.setVisibility(View.INVISIBLE);
            }
        });

        // On the IME Next action with an empty account, shows a toast and consumes the action so
        // focus stays here; otherwise it returns false and focus moves on.
        etAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handledFlag = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT && TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils2.show("手机号/邮箱为空");
                    handledFlag = true;
                }

                return handledFlag;
            }
        });

        // Same hint-to-tag swap as the account field, with the same need for a prior focus gain
        // before blur.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                if (hasFocus) {
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                } else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });

        // Passes 20 to LimitTextWatcher and calls super first so its handling runs before the eye
        // checkbox is updated.
        etPassword.addTextChangedListener(new LimitTextWatcher(20) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The eye checkbox works only while there is password text; once the field is
                // empty it is unchecked, disabled, and the input type is reset to the fixed value
                // 129.
                if (etPassword.getText().toString().length() > 0) {
                    cbEyePassword.setEnabled(true);
                } else {
                    cbEyePassword.setChecked(false);
                    cbEyePassword.setEnabled(false);
                    etPassword.setInputType(129);
                }
            }
        });
        // The IME Done action runs the same checks as the login button (empty account, empty
        // password, then StringUtils.isValidPassword), but it does not clear isQuickLogin or
        // recompute isSameAccount, so those keep their earlier values.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handledFlag = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    account = etAccount.getText().toString();
                    password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.show("手机号/邮箱为空");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils2.show("密码输入为空");
                    } else if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                        if (!StringUtils.isValidPassword(password))
                            ToastUtils2.show("请确保密码长度为6~20位");
                        else {
                            login(account, password);
                        }
                    }
                    // Done is consumed whether validation passes or fails, so the keyboard action
                    // never falls through to its default handling.
                    handledFlag = true;
                }

                return handledFlag;
            }
        });
    }


    /**
     * One handler for every view wired in getDefaultIconId, split by view id; clicks reach
     * onSafeClick through SafeClickListener.
     */
    public class ClickHandler extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btnLogin:
                    // Reads both inputs into the shared fields before checking them, so
                    // navigateAfterLogin later sees these exact values.
                    account = etAccount.getText().toString();
                    password = etPassword.getText().toString();
                    isQuickLogin = false;

                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.show("用户名/手机号/邮箱为空");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils2.show("密码输入为空");
                    } else if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                        if (!StringUtils.isValidPassword(password))
                            ToastUtils2.show("请确保密码长度为6~20位");
                        else {
                            isSameAccount = account.equals(PreferenceHelper.getInstance(LoginActivity.this).getString(ParamKeys.ACCOUNT));
                            login(account, password);
                        }
                    }
                    break;
                case R.id.atvFindMe:
                    startActivity(new Intent(LoginActivity.this, FindMeActivity.class));
                    break;
                // Clears the text, which through the text watcher hides the clear icon, and puts
                // the default account hint back.
                case R.id.ivAccountClear:
                    etAccount.setText("");
                    etAccount.setHint(getString(R.string.string_login_hint_account));
                    break;
                case R.id.tvTouristsModel:
                    // Logs in with a fixed account and password pair; that same account string is
                    // later matched in login and navigateAfterLogin to mark the session as a
                    // tourist one.
                    login("Οι τουρίστες", "Туристи");
                    break;
            }
        }
    }

    /**
     * Result handler for JPushInterface.setAlias: code 0 is logged as success, 6002 schedules
     * another setPushAlias in 60 seconds, and every other code is only logged as an error.
     */
    private TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            String logs;
            Log.i(TAG, "gotResult: " + alias);
            Log.i(TAG, "gotResult: " + AppContextHolder.toJson(tags));
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);

                    // The retry repeats the whole setPushAlias call; each further 6002 result
                    // schedules another retry 60,000 ms later, with no limit on the count.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPushAlias();
                        }
                    }, 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }

    };

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     */
    private void login(final String account, final String password) {
        // Posts the account, the MD5 of the password and the saved server code (or
        // ParamKeys.DEFAULT_SERVER_CODE when none is saved) to the login URL; the raw password is
        // never sent.
        ApiRequests.postRequest(ApiManager.getInstance().getLoginUrl())
                .params("account", account)
                .params("password", Md5Utils.md5(password))
                .params(ParamKeys.SERVER_CODE, PreferenceHelper.getInstance(this).getString(ParamKeys.SERVER_CODE, ParamKeys.DEFAULT_SERVER_CODE))
                .execute(new JsonCallback<LoginBean>(this) {
                    @Override
                    protected void onSuccess(LoginBean result, Call call) {
                        // A normal login saves credentials and profile flags; the stored password
                        // is the MD5 hash, not the typed text.
                        if (!isQuickLogin) {
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.ACCOUNT, account);
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.PASSWORD, Md5Utils.md5(password));
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.MOBILE_NO, result.getMobile_no() + "");
                            // SELLER_ID falls back to seller_info's seller id when the top-level
                            // seller id is empty, while OWN_SELLER_ID always stores the top-level
                            // value, even if empty.
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.SELLER_ID, TextUtils.isEmpty(result.getSeller_id()) ? result.getSeller_info().getSeller_id() : result.getSeller_id());
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.OWN_SELLER_ID, result.getSeller_id());
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.SELLER_NAME, result.getSeller_name());
                            // String flags become booleans: HAS_AUTH_COMPANY only for "1",
                            // IS_SHOP_OPEN only when is_shop_close is "0", and the subscription
                            // flag is true for an empty value or "1".
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.HAS_AUTH_COMPANY, !TextUtils.isEmpty(result.getHas_auth_company()) && result.getHas_auth_company().equals("1"));
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.IS_SHOP_OPEN, !TextUtils.isEmpty(result.getIs_shop_close()) && result.getIs_shop_close().equals("0"));
                            PreferenceHelper.getInstance(LoginActivity.this).put("is_subscription_message", TextUtils.isEmpty(result.getHas_subscripted()) || result.getHas_subscripted().equals("1"));
                            // Push is resumed only on the normal login path.
                            JPushInterface.resumePush(LoginActivity.this);
                        } else {
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.SELLER_ID, result.getSeller_info().getSeller_id());
                            PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.OWN_SELLER_ID, result.getSeller_info().getSeller_id());
                        }

                        // These writes run on both paths; SHOP_ID reads seller_info, so a response
                        // without seller_info throws here before navigation.
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.AUTH_STATUS, result.getAuth_status());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.USER_ID, result.getUser_id());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.LOGO_URL, result.getLogo_url());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.CURRENT_USER_ID, result.getUser_id());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.SHOP_ID, result.getSeller_info().getShop_id());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.USER_NAME, result.getUser_name());
                        // Latitude and longitude are saved from the static AppConstants values
                        // held at response time, not from the login response.
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.LATITUDE, AppConstants.latitude + "");
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.LONGITUDE, AppConstants.longitude + "");
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.IS_MANAGER, result.getIs_manager());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.USER_ALIAS_NAME, result.getUser_alias_name());
                        // IS_LOGIN is "0" for the fixed tourist account and "1" for any other.
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.IS_LOGIN, account.equals("Οι τουρίστες") ? "0" : "1");

                        // All preferences are written before navigation, because
                        // navigateAfterLogin reads USER_ALIAS_NAME back from PreferenceHelper.
                        LoginActivity.this.navigateAfterLogin(account, result);
                    }

                    // Server-side rejections show the server's message; transport errors go to the
                    // empty onError and give no feedback.
                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        ToastUtils2.show(msg);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });

    }


    /**
     * Reads SELLER_ID and CURRENT_USER_ID from preferences, so it has to run after login's success
     * callback has stored them; on success it saves the circle fields and then navigates.
     */
    private void loadCircleInfo(final String account, final LoginBean loginBean) {
        String sellerId = PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID);
        String userId = PreferenceHelper.getInstance(this).getString(ParamKeys.CURRENT_USER_ID);
        ApiRequests.postRequest(ApiManager.getInstance().getCircleInfoUrl())
                .params(ParamKeys.SELLER_ID, sellerId)
                .params(ParamKeys.CURRENT_USER_ID, userId)
                .params(ParamKeys.CIRCLE_TYPE, ApiManager.getInstance().getCircleType())
                .execute(new JsonCallback<CircleInfoResponse>(this) {

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(CircleInfoResponse circleInfoResponse, Call call) {
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.CIRCLE_ID, circleInfoResponse.getCircle_id());
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.GROUP_ID, circleInfoResponse.getGroup_id());
                        // Membership is true for any value other than "0", while admin is true
                        // only for "1".
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.IS_CIRCLE_MEMBER, !circleInfoResponse.getIs_member().equals("0"));
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.IS_CIRCLE_ADMIN, circleInfoResponse.getIs_admin().equals("1"));
                        PreferenceHelper.getInstance(LoginActivity.this).put(ParamKeys.CIRCLE_NAME, circleInfoResponse.getCircle_name());
                        navigateAfterLogin(account, loginBean);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Picks the next screen: the tourist account goes straight to MainActivity; other accounts
     * with no nickname fetch the user profile first, and the rest navigate at once; the login
     * screen finishes except when the profile is incomplete.
     */
    private void navigateAfterLogin(String account, LoginBean loginBean) {
        if (account.equals("Οι τουρίστες")) {
            startActivity(new Intent(this, MainActivity.class)
                    .putExtra("is_launcher_success", true)
                    .putExtra("is_tourist", true));
            finish();
        } else {
            // An empty saved nickname is replaced in preferences by a fixed placeholder, which
            // also selects the profile-fetch branch below.
            String nickName = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ALIAS_NAME);
            if (TextUtils.isEmpty(nickName)) {
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.USER_ALIAS_NAME, "匿名");
                nickName = "匿名";
            }

            // Clears the logout callback on Core before leaving the login screen.
            Core.getInstance().setLogoutCallback(null);

            if (nickName.equals("匿名")) {
                PreferenceHelper.getInstance(AppContext.getContext()).put("is_relogin", false);
                // Runs with no loading indicator; failures and errors are silently ignored, so the
                // user stays on this screen.
                ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(this) {
                    @Override
                    protected void onSuccess(UserProfile profile, Call call) {
                        // A profile counts as complete when auth_status is 1 or it has a non-empty
                        // alias; e.g. auth_status 0 with alias "Li" is complete, while 0 with an
                        // empty alias opens ModifyUserInfoActivity.
                        if (profile.getAuth_status() == 1 || !TextUtils.isEmpty(profile.getUser_alias_name())) {
                            PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.AUTH_STATUS, profile.getAuth_status() + "");
                            PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.USER_ALIAS_NAME, profile.getUser_alias_name());
                            PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put("identify_code", profile.getIdentify_code());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ParamKeys.USER_INFO, profile);
                            // Supplier home is chosen only when payTabIndex is 1 and the same
                            // account signed back in; otherwise MainActivity receives the account,
                            // the MD5 of the password, the subscription flag and the profile
                            // bundle.
                            if (Core.payTabIndex == 1 && isSameAccount) {
                                startActivity(new Intent(LoginActivity.this, SupplierHomeActivity.class)
                                        .putExtra("display_current_page", 0));
                            } else {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                        .putExtra("is_modify_success", true)
                                        .putExtra("is_tourist", false)
                                        .putExtra(ParamKeys.ACCOUNT, LoginActivity.this.account)
                                        .putExtra(ParamKeys.PASSWORD, Md5Utils.md5(LoginActivity.this.password))
                                        .putExtra("is_subscription_message", TextUtils.isEmpty(loginBean.getHas_subscripted()) || loginBean.getHas_subscripted().equals("1"))
                                        .putExtras(bundle));
                            }
                            finish();
                        } else {
                            // The incomplete profile branch starts Core's connection listener and
                            // opens the profile editor without calling finish, so the login screen
                            // stays behind it.
                            Core.getInstance().initConnectionListener();
                            startActivity(new Intent(LoginActivity.this, ModifyUserInfoActivity.class));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
            } else {
                // With a real nickname, the LoginBean itself is put in the bundle in place of a
                // fetched profile, and the same supplier-or-main choice follows.
                PreferenceHelper.getInstance(this).put("is_tourist", true);
                PreferenceHelper.getInstance(AppContext.getContext()).put("is_relogin", false);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ParamKeys.USER_INFO, loginBean);
                if (Core.payTabIndex == 1 && isSameAccount) {
                    startActivity(new Intent(this, SupplierHomeActivity.class)
                            .putExtra("display_current_page", 0));
                } else {
                    startActivity(new Intent(this, MainActivity.class)
                            .putExtra("is_modify_success", true)
                            .putExtra("is_tourist", false)
                            .putExtra(ParamKeys.ACCOUNT, LoginActivity.this.account)
                            .putExtra(ParamKeys.PASSWORD, Md5Utils.md5(LoginActivity.this.password))
                            .putExtra("is_subscription_message", TextUtils.isEmpty(loginBean.getHas_subscripted()) || loginBean.getHas_subscripted().equals("1"))
                            .putExtras(bundle));
                }
                finish();
            }
        }
    }

    /**
     * Registers this device with JPush under the alias built from the stored server code and user
     * id; aliasCallback reports the result.
     */
    private void setPushAlias() {
        JPushInterface.setAlias(Core.getInstance().getContext(), buildPushAlias(), aliasCallback);
    }

    /**
     * 构建极光推送的Alias(别名)
     */
    private String buildPushAlias() {
        // Integer.parseInt throws NumberFormatException when the stored or default server code is
        // not numeric.
        String secDigit = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SERVER_CODE, ParamKeys.DEFAULT_SERVER_CODE);
        int mainVersion = Integer.parseInt(secDigit);
        String prefix;
        // Prefix by server code: 1000 or less gives "dev_", 5000 or more gives "prod_", anything
        // in between embeds the code, e.g. 3000 gives "test_3000_" and user id 42 gives
        // "test_3000_42".
        if (mainVersion <= 1000) {
            prefix = "dev_";
        } else if (mainVersion >= 5000) {
            prefix = "prod_";
        } else {
            prefix = "test_" + secDigit + "_";
        }

        Log.i("getAlisa: ", secDigit + "");
        String alisa = prefix + PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID);
        // The same alias string is used as the RongIM user id, with the stored nickname and logo
        // URL, so chat identity and push alias stay the same value.
        UserInfo userInfo = new UserInfo(alisa, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ALIAS_NAME),
                Uri.parse(PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.LOGO_URL)));
        Log.i("getAlisa: ", AppContextHolder.toJson(userInfo));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        Log.i("alisa: ", alisa);
        return alisa;
    }

    /**
     * Leads into loadCircleInfo, which ends by calling navigateAfterLogin.
     */
    private void onLoginSuccess(String account, LoginBean loginBean) {
        loadCircleInfo(account, loginBean);
    }

    /**
     * Shows a countdown dialog whose positive action opens ModifyUserInfoActivity; 3 is passed to
     * setPositiveButton and to startCountdown.
     */
    private void showCompleteInfoDialog() {
        CountdownDialog dialog = new CountdownDialog(this);
        dialog.setTitle("提示");
        dialog.setPositiveButton("系统检测您已注册，但未完善信息，即将跳转完善信息页", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(LoginActivity.this, ModifyUserInfoActivity.class));
            }
        }, 3);
        dialog.show();
        dialog.startCountdown(-1, 3, true);
    }


    /**
     * Time of the back press that started the exit window; 0 means the first press always only
     * shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 1000 ms to exit: a press at t shows the toast, a press at
        // t+600 exits, and a press at t+1500 shows the toast again and resets the window.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出示例应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // On exit, all preferences are cleared when isQuickLogin is set, and
                // recent_app_key is set to false in every case.
                if (isQuickLogin)
                    PreferenceHelper.getInstance(AppContext.getContext()).clear();

                PreferenceHelper.getInstance(this).put("recent_app_key", false);
                exitApp();
            }
            // The back key is always consumed here, so this screen is never closed by the default
            // back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the exit time as last_launch, finishes every activity on the stack, runs Core's exit
     * and flushes Umeng analytics with onKillProcess before the process kills itself; the kill has
     * to come last, since nothing after it runs.
     */
    private void exitApp() {
        PreferenceHelper.getInstance(AppContext.getContext()).put("last_launch", System.currentTimeMillis());
        ActivityStack.getInstance().finishAll();
        Core.getInstance().exitApp();

        MobclickAgent.onKillProcess(mContext);
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
