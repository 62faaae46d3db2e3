/*
 * Splash screen that waits 1.6 s and then logs in again with the account and password stored in
 * preferences. It then opens the supplier home, the main screen or the login screen. onCreate sets
 * the layout and calls initLaunch only when a network is available; otherwise nothing runs until
 * onConnected is called through the static networkListener. initLaunch stores the client type and
 * posts a delayed MSG_LAUNCH, and handleMessage answers it by sending the login request. That
 * request's success callback either routes at once or goes through loginAndEnter, which may fetch
 * the user profile first.
 */
package cn.hs.com.wovencloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.LoginBean;
import cn.hs.com.wovencloud.receiver.NetBroadcastReceiver;
import cn.hs.com.wovencloud.service.UpdateApkService;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.util.NetworkUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.CustomVersionDialogActivity;
import cn.hs.com.wovencloud.widget.dialog.update.UpdateDialogHelper;
import cn.jpush.android.api.JPushInterface;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.version.core.AllenChecker;
import com.app.framework.version.core.VersionParams;

import okhttp3.Call;
import okhttp3.Response;

public class LauncherActivity extends Activity implements Handler.Callback, NetBroadcastReceiver.NetworkListener {
    /**
     * Static hook through which network-change code can reach onConnected; onCreate assigns the
     * newest launcher instance to it.
     */
    public static NetBroadcastReceiver.NetworkListener networkListener;
    private static final int MSG_LAUNCH = 1;
    /**
     * Milliseconds between posting MSG_LAUNCH and handling it, so the splash layout stays on
     * screen for 1.6 s before any login request starts.
     */
    private static final int LAUNCH_DELAY_MS = 1600;
    /**
     * Read from the "recent_app_key" preference when MSG_LAUNCH is handled; it picks which of the
     * two login callbacks is used.
     */
    private boolean isRecentLogin = false;
    /**
     * Handler whose Callback is this activity, created with the activity on the main thread, so
     * handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler(this);


    //检测更新网址
    private String apkUrl = "https://downloads.example/apk/release_";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared Core.currentTab to the first tab before any home screen is opened.
        Core.currentTab = 0;
        networkListener = LauncherActivity.this;
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the task already exists,
        // so this instance closes at once and the login flow does not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // Must come before setContentView, because a window feature cannot be requested once
            // content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Without a network only a toast is shown: no layout is set and no message is posted,
            // so the launch goes on only when onConnected runs.
            if (NetworkUtils.isNetworkAvailable()) {
                setContentView(R.layout.activity_launcher);
                initLaunch();
            } else {
                ToastUtils2.showToast("请打开网络");
            }


        }


    }

    /**
     * Public so onConnected can call it too; each call posts another MSG_LAUNCH, so two calls lead
     * to two login requests.
     */
    public void initLaunch() {
        PreferenceHelper.getInstance(this).put(ParamKeys.CLIENT_TYPE, ParamKeys.DEFAULT_CLIENT_TYPE);
        sendLaunchMessage();
    }


    /**
     * obtainMessage takes a pooled Message already targeted at this handler; sendMessageDelayed
     * queues it for handleMessage after LAUNCH_DELAY_MS.
     */
    private void sendLaunchMessage() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_LAUNCH;
        handler.sendMessageDelayed(msg, LAUNCH_DELAY_MS);
    }

    /**
     * 免登录进入APP方法
     */
    private void loginAndEnter(String username, final LoginBean loginBean) {
        // The account name is compared with a fixed constant; a match opens MainActivity with
        // is_tourist true and skips all nickname and profile handling.
        if (username.equals("\u039f\u03b9 \u03c4\u03bf\u03c5\u03c1\u03af\u03c3\u03c4\u03b5\u03c2")) {
            startActivity(new Intent(this, MainActivity.class).putExtra("is_launcher_success", true).putExtra("is_tourist", true));
            finish();
        } else {
            // The stored nickname picks the path: an empty one is replaced by "匿名", and only that
            // placeholder leads to the remote profile lookup below.
            String nickname = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_NICK_NAME);
            if (TextUtils.isEmpty(nickname)) {
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.USER_NICK_NAME, "匿名");
                nickname = "匿名";
            }
            // Clears any logout callback registered on Core before routing into the app.
            Core.getInstance().setLogoutCallback((Core.LogoutCallback) null);
            if (nickname.equals("匿名")) {
                // Both branches reset is_relogin to false before leaving the launcher.
                PreferenceHelper.getInstance(AppContext.getContext()).put("is_relogin", false);
                ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(this) {
                    @Override
                    protected void onSuccess(UserProfile userProfile, Call call) {
                        // The profile is accepted when auth_status is 1 or the alias is non-empty.
                        // For example, auth_status 0 with alias "" opens LoginActivity instead. On
                        // acceptance, the auth status is saved as a string, the nickname as the
                        // alias, and identify_code in the user context.
                        if (userProfile.getAuth_status() == 1 || !TextUtils.isEmpty(userProfile.getUser_alias_name())) {
                            PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.AUTH_STATUS, userProfile.getAuth_status() + "");
                            PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.USER_NICK_NAME, userProfile.getUser_alias_name());
                            PreferenceHelper.getInstance(Core.getInstance().getUserContext()).put("identify_code", userProfile.getIdentify_code());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ParamKeys.LOGIN_BEAN, loginBean);
                            // USER_ROLE defaults to -1 when unset, so only a stored role of 1
                            // opens SupplierHomeActivity. Any other value opens MainActivity with
                            // the LoginBean in the extras bundle.
                            if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1) == 1) {
                                startActivity(new Intent(LauncherActivity.this, SupplierHomeActivity.class).putExtra("display_current_page", 0));
                            } else {
                                // The subscription flag is false only when has_subscripted is
                                // non-empty and not "1": "" gives true, "1" gives true, "0" gives
                                // false. This matches the expression in the branch without a
                                // lookup.
                                startActivity(new Intent(LauncherActivity.this, MainActivity.class).putExtra("is_modify_success", true).putExtra("is_subscription_message", !TextUtils.isEmpty(loginBean.getHas_subscripted()) && !loginBean.getHas_subscripted().equals("1") ? false : true).putExtra("is_tourist", false).putExtras(bundle));
                            }

                            finish();


                        } else {
                            startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
                        }
                    }

                    @Override
                    protected void onError(int code, String message, Call call) {
                        // An error response from the profile request drops the user at
                        // LoginActivity and closes the splash.
                        startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception throwable) {
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
            } else {
                PreferenceHelper.getInstance(AppContext.getContext()).put("is_relogin", false);
                // Without a lookup, the nickname preference is overwritten with the alias from the
                // fresh LoginBean.
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.USER_NICK_NAME, loginBean.getUser_alias_name());
                Bundle bundle = new Bundle();
                bundle.putSerializable(ParamKeys.LOGIN_BEAN, loginBean);
                if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1) == 1) {
                    startActivity(new Intent(this, SupplierHomeActivity.class).putExtra("display_current_page", 0));
                } else {
                    startActivity(new Intent(this, MainActivity.class).putExtra("is_modify_success", true).putExtra("is_tourist", false).putExtra("is_subscription_message", TextUtils.isEmpty(loginBean.getHas_subscripted()) || loginBean.getHas_subscripted().equals("1") ? true : false).putExtras(bundle));
                }

                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the back key as handled, so pressing back during the splash does nothing; every
        // other key gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Only MSG_LAUNCH is handled. Both branches read the stored account and password, and if
     * either is empty all preferences are cleared and LoginActivity opens. Otherwise the login
     * request is posted with the stored client type, or the default when none is stored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LAUNCH:
                // When this flag is true, a successful login goes through loginAndEnter; when
                // false, the callback below routes directly.
                isRecentLogin = PreferenceHelper.getInstance(this).getBoolean("recent_app_key", false);
                if (isRecentLogin) {
                    String account = PreferenceHelper.getInstance(this).getString(ParamKeys.ACCOUNT);
                    String pwd = PreferenceHelper.getInstance(this).getString(ParamKeys.PASSWORD);
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                        // CLIENT_TYPE was written by initLaunch, so it is normally present; the
                        // default covers an empty store.
                        ApiRequests.postRequest(ApiManager.getInstance().getLoginUrl()).params("account", account).params("password", pwd).params(ParamKeys.CLIENT_TYPE, PreferenceHelper.getInstance(this).getString(ParamKeys.CLIENT_TYPE, ParamKeys.DEFAULT_CLIENT_TYPE)).execute(new JsonCallback<LoginBean>(this) {
                            @Override
                            protected void onSuccess(LoginBean loginBean, Call call) {
                                // Resumes JPush delivery once the stored credentials have been
                                // accepted.
                                JPushInterface.resumePush(LauncherActivity.this);
                                // HAS_AUTH_COMPANY is true only for "1"; empty, null or "0" store
                                // false.
                                PreferenceHelper.getInstance(LauncherActivity.this).put(ParamKeys.HAS_AUTH_COMPANY, !TextUtils.isEmpty(loginBean.getHas_auth_company()) && loginBean.getHas_auth_company().equals("1") ? true : false);
                                PreferenceHelper.getInstance(LauncherActivity.this).put("is_subscription_message", TextUtils.isEmpty(loginBean.getHas_subscripted()) || loginBean.getHas_subscripted().equals("1") ? true : false);
                                // The account is read again from preferences and passed as the
                                // username that loginAndEnter compares against its constant.
                                loginAndEnter(PreferenceHelper.getInstance(LauncherActivity.this).getString(ParamKeys.ACCOUNT), loginBean);

                            }

                            @Override
                            protected void onFailure(Call call, Response response, Exception throwable) {
                                // Clearing every preference removes the saved account and
                                // password, so the next launch goes straight to LoginActivity
                                // without a request.
                                PreferenceHelper.getInstance(LauncherActivity.this).clear();
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            protected boolean shouldShowLoading() {
                                return false;
                            }

                            @Override
                            protected void onError(int code, String message, Call call) {
                                // Only these four codes clear preferences; any other error code
                                // keeps the stored credentials, so the next launch tries the
                                // automatic login again.
                                if (code == -8036 || code == -8022 || code == -38 || code == -12) {
                                    PreferenceHelper.getInstance(LauncherActivity.this).clear();
                                }
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        // Credentials are incomplete: stale preferences are wiped so no partial
                        // login state survives.
                        PreferenceHelper.getInstance(this).clear();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                } else {
                    // Same stored credentials and request as the recent-login branch, but success
                    // routes at once, with no nickname update or profile lookup.
                    String account = PreferenceHelper.getInstance(this).getString(ParamKeys.ACCOUNT);
                    String pwd = PreferenceHelper.getInstance(this).getString(ParamKeys.PASSWORD);
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                        ApiRequests.postRequest(ApiManager.getInstance().getLoginUrl()).params("account", account).params("password", pwd).params(ParamKeys.CLIENT_TYPE, PreferenceHelper.getInstance(this).getString(ParamKeys.CLIENT_TYPE, ParamKeys.DEFAULT_CLIENT_TYPE)).execute(new JsonCallback<LoginBean>(this) {
                            @Override
                            protected void onSuccess(LoginBean loginBean, Call call) {
                                PreferenceHelper.getInstance(LauncherActivity.this).put("is_subscription_message", TextUtils.isEmpty(loginBean.getHas_subscripted()) || loginBean.getHas_subscripted().equals("1") ? true : false);
                                PreferenceHelper.getInstance(LauncherActivity.this).put(ParamKeys.HAS_AUTH_COMPANY, !TextUtils.isEmpty(loginBean.getHas_auth_company()) && loginBean.getHas_auth_company().equals("1") ? true : false);
                                JPushInterface.resumePush(LauncherActivity.this);
                                // Role 1 opens SupplierHomeActivity. Any other role opens
                                // MainActivity, which receives the LoginBean under "login_bean"
                                // and is_launcher_success set to true.
                                if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1) == 1) {
                                    startActivity(new Intent(LauncherActivity.this, SupplierHomeActivity.class).putExtra("display_current_page", 0));
                                } else {
                                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                                    intent.putExtra("login_bean", loginBean);
                                    startActivity(intent.putExtra("is_launcher_success", true));
                                    finish();
                                }
                                finish();
                            }

                            @Override
                            protected void onFailure(Call call, Response response, Exception throwable) {
                                PreferenceHelper.getInstance(LauncherActivity.this).clear();
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            protected boolean shouldShowLoading() {
                                return false;
                            }

                            @Override
                            protected void onError(int code, String message, Call call) {
                                // Same code rule as the recent-login branch: only these four
                                // values wipe the stored preferences.
                                if (code == -8036 || code == -8022 || code == -38 || code == -12) {
                                    PreferenceHelper.getInstance(LauncherActivity.this).clear();
                                }
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        PreferenceHelper.getInstance(this).clear();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
        // Returning false lets the Handler fall through to its own handleMessage, which this plain
        // Handler leaves empty.
        return false;
    }

    @Override
    public void onConnected() {
        // Availability is checked again because the callback can fire for a change that still
        // leaves no usable network.
        if (NetworkUtils.isNetworkAvailable()) {
            initLaunch();
        }
    }

    /**
     * Builds update-check parameters and starts the version check. Any running UpdateApkService is
     * stopped first so a new download starts with these settings. The three static fields on
     * CustomVersionDialogActivity apply to every later dialog, not just this check. The update is
     * forced when UpdateDialogHelper reports no check is needed or isGranted returns true;
     * otherwise it is optional and ignorable.
     */
    private void checkAppUpdate() {
        VersionParams.Builder updateParamsBuilder = (new VersionParams.Builder()).setPauseRequestTime(30).setSilentDownload(false).setService(UpdateApkService.class);
        stopService(new Intent(this, UpdateApkService.class));
        CustomVersionDialogActivity.updateDialogStyle = 2;
        CustomVersionDialogActivity.useCustomDownloadDialog = true;
        CustomVersionDialogActivity.forceUpdateLevel = 3;
        updateParamsBuilder.setDialogActivityClass(CustomVersionDialogActivity.class);
        // setForceRedownload makes the APK download again from apkUrl even if a copy was fetched
        // earlier.
        updateParamsBuilder.setForceRedownload(true).setDownloadUrl(apkUrl).setTitle("检测到新版本").setUpdateMsg("网络证书过期请更新APK");
        if (UpdateDialogHelper.needsCheck()) {
            if (UpdateDialogHelper.isGranted(this)) {
                updateParamsBuilder.setForceUpdate(true);
            } else {
                updateParamsBuilder.setForceUpdate(false);
                updateParamsBuilder.setIgnorable(true);
            }
        } else {
            updateParamsBuilder.setForceUpdate(true);
        }
        AllenChecker.startVersionCheck(this, updateParamsBuilder.build());
    }

}
