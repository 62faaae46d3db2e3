/*
 * Purchaser settings screen. On creation it shows the stored app version and picks a help page
 * address. For one fixed user id it hides the account rows and shows "visitor"; for everyone else
 * it enables the profile row, decides whether message subscription is shown, reads the user type
 * and fetches the invitation count. Every resume refetches the profile, caches parts of it in
 * preferences and fills the header and cache size. Row taps go through one switch on view id, the
 * phone row asks for CALL_PHONE first, and logout clears preferences but keeps a few values before
 * returning to LoginActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.common.account.ModifyPasswordActivity;
import cn.hs.com.wovencloud.ui.common.account.OptionsActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.InvitationCount;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ShareActivity;
import cn.hs.com.wovencloud.util.CacheUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.jpush.android.api.JPushInterface;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listener.ItemClickListener;

import io.rong.imkit.RongIM;

import java.lang.ref.WeakReference;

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
 * Together with SettingPermissionsDispatcher, used by the phone row and by
 * onRequestPermissionsResult, this annotation routes CALL_PHONE requests and their results to the
 * annotated handlers below.
 */
@RuntimePermissions
public class SettingActivity extends BaseSwipeBackActivity {


    /**
     * SettingActivity_ViewBinding assigns each BindView field by id and sets it back to null on
     * unbind, so these views can only be used between binding and unbind.
     */
    @BindView(R.id.settingIconIV)
    CircleView settingIconIV;            // 头像
    @BindView(R.id.settingNameTV)
    TextView settingNameTV;              // 用户Name
    @BindView(R.id.settingCompanyNameTV)
    TextView settingCompanyNameTV;       // 公司名称
    @BindView(R.id.settingPersonalInfo)
    LinearLayout settingPersonalInfo;    // 个人资料
    @BindView(R.id.settingAddress)
    LinearLayout settingAddress;         // 收货地址
    @BindView(R.id.settingChangePasswordLL)
    LinearLayout settingChangePasswordLL;     // 更改密码
    @BindView(R.id.settingCompany)
    LinearLayout settingCompany;         //公司切换
    @BindView(R.id.settingSubscribe)
    LinearLayout settingSubscribe;   //消息订阅
    @BindView(R.id.settingClearLog)
    LinearLayout settingClearLog;         //清除聊天记录
    @BindView(R.id.settingContactService)
    LinearLayout settingContactService;          //联系客服
    @BindView(R.id.settingPhone)
    LinearLayout settingPhone;           //客服电话
    @BindView(R.id.settingEnchiridion)
    LinearLayout settingEnchiridion;         //手册
    @BindView(R.id.settingUpdete)
    LinearLayout settingUpdete;          //清除缓存
    @BindView(R.id.settingContactShareLL)
    LinearLayout settingContactShareLL;    //分享
    @BindView(R.id.layout_quest)
    LinearLayout layoutQuest;    //帮助页面
    @BindView(R.id.exit)
    TextView exit;               //退出按钮

    @BindView(R.id.shareCountTV)
    TextView shareCountTV;          //分享人数
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;          //缓存大小
    @BindView(R.id.versionsTV)
    TextView versionsTV;          //版本信息


    /**
     * Latest profile from requestUserInfo. It stays null until the first successful response, and
     * bindUserInfo reads it without a check, so bindUserInfo runs only after onSuccess sets it.
     */
    private UserProfile userInfo;

    /**
     * Alias from the latest profile, with null or empty turned into "". logout2 may replace it
     * with "匿名", then writes it back as both alias and nick name after the clear.
     */
    private String userAliasName;
    /**
     * Set in bindUserInfo and written back by logout2 after the clear. It stays null if no profile
     * has loaded.
     */
    private String userName;

    /**
     * These four fields are filled by logout2 just before clear() and written back right after it,
     * so these settings survive logout. Outside logout2 they hold nothing meaningful.
     */
    private boolean isSubscriptionMessage;
    private int payPersonalTag;
    private int payStandardTag;
    private int payCommonTag;
    /**
     * Read only in the non-restricted branch, with default "1". The click switch allows address,
     * company switch and subscription only for "1". In the restricted branch it stays null, but
     * those three rows are hidden there.
     */
    private String userType;

    /**
     * Passed to WebCommonActivity as the "web_url" extra by the help row; replaced in
     * initUiAndListener.
     */
    private String helpUrl="";


    @Override
    protected int initContentView() {
        return R.layout.activity_setting;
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
    protected void setToolBar(boolean isBack, String title) {
        // The incoming title is ignored; the toolbar always gets the fixed settings title.
        super.setToolBar(isBack, "设置");

    }


    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // Formats the version label from the stored app version, or from the default constant when
        // nothing is stored.
        String loadApkVersion = getString(R.string.string_value_cur_version, PreferenceHelper.getInstance(this).getString(ParamKeys.APP_VERSION, ParamKeys.DEFAULT_APP_VERSION));

        // Chooses between the two help page addresses by whether the default app version constant
        // equals "1".
        if ("1".equals(ParamKeys.DEFAULT_APP_VERSION)){
            helpUrl = "http://wwwd.mall.example/Information/index?helps_id=2";
        }else {
            helpUrl = "http://www.mall.example/Information/index?helps_id=2";
        }
        versionsTV.setText(loadApkVersion);

        // For the one user id compared here, the account-only rows and the share count are hidden,
        // the profile row is disabled and the name reads "visitor". The invitation count is not
        // requested in this branch.
        if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
            settingAddress.setVisibility(View.GONE);
            settingChangePasswordLL.setVisibility(View.GONE);
            settingCompany.setVisibility(View.GONE);
            settingClearLog.setVisibility(View.GONE);
            settingContactService.setVisibility(View.GONE);
            settingSubscribe.setVisibility(View.GONE);
            shareCountTV.setVisibility(View.GONE);
            settingPersonalInfo.setClickable(false);
            settingPersonalInfo.setEnabled(false);
            settingNameTV.setText("visitor");

        } else {
            //根据版本类型决定是否展示消息订阅选项
            if (PreferenceHelper.getInstance(this).getString(ParamKeys.APP_VERSION).equals("1") || PreferenceHelper.getInstance(SettingActivity.this).getString(ParamKeys
                    .APP_VERSION, ParamKeys.DEFAULT_APP_VERSION).equals(ParamKeys.DEFAULT_APP_VERSION)) {
                settingSubscribe.setVisibility(View.VISIBLE);
            } else {
                settingSubscribe.setVisibility(View.GONE);
            }
            //判断用户类型
            userType = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_TYPE, "1");
            // Enables the profile row; the restricted branch disables it instead.
            settingPersonalInfo.setClickable(true);
            settingPersonalInfo.setEnabled(true);
            // Requests the invitation count that fills shareCountTV, which is only visible in this
            // branch.
            getDefaultIconId();
        }

        // setOnClickListener makes a view clickable again, so the earlier setClickable(false) on
        // the profile row no longer holds; setEnabled(false) is what stops that row from
        // responding.
        bindClickListeners();
    }

    /**
     * 设置点击监听事件
     */
    private void bindClickListeners() {
        // Every row gets its own ClickListener instance. The instances share no state and all
        // dispatch through the same switch on view id.
        settingContactShareLL.setOnClickListener(new ClickListener());
        settingPersonalInfo.setOnClickListener(new ClickListener());
        settingAddress.setOnClickListener(new ClickListener());
        settingChangePasswordLL.setOnClickListener(new ClickListener());
        settingCompany.setOnClickListener(new ClickListener());
        settingSubscribe.setOnClickListener(new ClickListener());
        settingPhone.setOnClickListener(new ClickListener());
        settingEnchiridion.setOnClickListener(new ClickListener());
        settingUpdete.setOnClickListener(new ClickListener());
        layoutQuest.setOnClickListener(new ClickListener());
        exit.setOnClickListener(new ClickListener());
        settingContactService.setOnClickListener(new ClickListener());
        settingClearLog.setOnClickListener(new ClickListener());
    }

    /**
     * Stores logo URL, alias, seller name and mobile number in preferences, keeps the user name
     * for logout2, then fills the avatar, name, company and cache size views.
     */
    private void bindUserInfo() {

        PreferenceHelper.getInstance(this).put(ParamKeys.LOGO_URL, userInfo.getLogo_url());
        PreferenceHelper.getInstance(this).put(ParamKeys.USER_ALIAS_NAME, userInfo.getUser_alias_name());
        PreferenceHelper.getInstance(this).put(ParamKeys.SELLER_NAME, userInfo.getSeller_name());
        PreferenceHelper.getInstance(this).put(ParamKeys.MOBILE_NO, userInfo.getMobile_no());
        userName = userInfo.getUser_name();

        ImageLoader.getInstance().display(this, settingIconIV, userInfo.getLogo_url());
        settingNameTV.setText(userInfo.getUser_alias_name());
        settingCompanyNameTV.setText(userInfo.getSeller_name());
        // A failure while measuring the cache is only logged, and the size label keeps its
        // previous text.
        try {
            tvCacheSize.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so changes made in screens opened from here show on return. No
        // loading indicator is shown, and failures or errors leave the header as it was.
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(
                getActivity()
        ) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onSuccess(UserProfile o, Call call) {
                // A null body is ignored, leaving userInfo and the views unchanged.
                if (o == null) {
                    return;
                }
                userInfo = o;
                // Written through the application context, so it does not depend on this activity
                // still being alive.
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put("identify_code", userInfo.getIdentify_code());
                if (o != null) {
                    // TextUtils.isEmpty treats null as empty, so a missing alias becomes "" rather
                    // than null when logout2 writes it back.
                    userAliasName = TextUtils.isEmpty(o.getUser_alias_name()) ? "" : o.getUser_alias_name();
                }
                bindUserInfo();
            }

            @Override
            protected void onFailure(int code, String message, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });

    }

    /**
     * Called only from the exit dialog. Order matters: every value read below must be captured
     * before clear() wipes it, and LoginActivity must start before the stack is trimmed so that it
     * is the one activity left.
     */
    private void logout2() {

        RongIM.getInstance().logout();
        RongIM.getInstance().disconnect();

        // If the stored nick name is "匿名", that value, rather than the profile alias, is what gets
        // restored after the clear.
        if (PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.NICK_NAME).equals("匿名")) {
            userAliasName = "匿名";
        }

        // Read before clear(). When nothing is stored, the defaults false and 0 are used, and
        // those defaults are also written back.
        isSubscriptionMessage = PreferenceHelper.getInstance(this).getBoolean("is_subscription_message", false);
        payPersonalTag = PreferenceHelper.getInstance(this).getInt("app_reg_pay_p_tag", 0);
        payStandardTag = PreferenceHelper.getInstance(this).getInt("app_reg_pay_s_tag", 0);
        payCommonTag = PreferenceHelper.getInstance(this).getInt("app_reg_pay_s_common_tag", 0);

        // Removes every stored key, token and user id included. Only the values written just below
        // survive logout.
        PreferenceHelper.getInstance(Core.getInstance()).clear();
        PreferenceHelper.getInstance(this).put(ParamKeys.USER_NAME, userName);
        PreferenceHelper.getInstance(this).put(ParamKeys.USER_ALIAS_NAME, userAliasName);
        PreferenceHelper.getInstance(this).put(ParamKeys.NICK_NAME, userAliasName);
        PreferenceHelper.getInstance(this).put("app_reg_pay_p_tag", payPersonalTag);
        PreferenceHelper.getInstance(this).put("app_reg_pay_s_tag", payStandardTag);
        PreferenceHelper.getInstance(this).put("app_reg_pay_s_common_tag", payCommonTag);
        // The token is stored as an empty string rather than left absent, and is_tourist is stored
        // as false.
        PreferenceHelper.getInstance(this).put(ParamKeys.TOKEN, "");
        PreferenceHelper.getInstance(this).put("is_tourist", false);

        PreferenceHelper.getInstance(this).put("is_subscription_message", isSubscriptionMessage);

        //停止推送并清除JPush标签
        JPushInterface.stopPush(this);
        JPushInterface.setTags(this, null, null);

        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Keeps the LoginActivity just started and finishes everything else, this screen included.
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }

    private void startCompanySwitch() {
        startActivity(new Intent(this, CompanySwitchActivity.class));
    }

    public void getDefaultIconId() {

        // Posts the current user id to the invitation count endpoint and writes "已分享 N 人"; for
        // example, a count of 3 shows "已分享 3 人". Failures and errors leave the label untouched.
        ApiRequests.post(ApiManager.getInstance().getInvitationCountUrl()).params(ParamKeys.PARAM_USER_ID, ApiManager.getInstance().getUserId()).execute(new JsonCallback<InvitationCount>(getActivity()) {

            @Override
            protected void onSuccess(InvitationCount invitationCount, Call call) {

                shareCountTV.setText("已分享 " + invitationCount.getInvitation_counts() + " 人");

            }

            @Override
            protected void onFailure(int code, String message, Call call) {
            }


            @Override
            protected void onError(Call call, Response response, Exception e) {

            }

        });


    }

    /**
     * Reached only through SettingPermissionsDispatcher.callPhoneWithCheck after CALL_PHONE is
     * granted. The dialing is done by ToastUtils2.callServicePhone, which gets a weak reference to
     * this activity.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(View v) {
        ToastUtils2.callServicePhone(new WeakReference<Activity>(this));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant result to the dispatcher, which then calls callPhone, the denied handler
        // or the never-ask-again handler. Without this call none of them would run after the
        // system prompt.
        SettingPermissionsDispatcher.onRequestPermissionsResult(SettingActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showCallPhoneRationale(final PermissionRequest request) {
        // Shown when a rationale is due before asking; the dialog's buttons resume or cancel the
        // pending request.
        showRationaleDialog("使用此功能需要打开电话拨打的权限", request);
    }


    /**
     * On denial nothing is shown and no call is made.
     */
    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void onCallPhoneDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void onCallPhoneNeverAskAgain() {
        // Once the user has chosen never ask again, the permission can only be granted from system
        // settings, so this dialog offers to open that page, tagged with request code 101.
        new AppSettingsDialog.Builder(SettingActivity.this, "当前App需要申请电话拨打权限,需要打开设置页面么?")
                .setTitle("权限申请") //设置对话框标题
                .setPositiveButton("确认")   //设置确定按钮文本
                .setNegativeButton("取消", null) //设置取消按钮文本和点击事件
                .setRequestCode(101)  //传入请求码
                .build()
                .show();
    }

    private void showRationaleDialog(String text, final PermissionRequest request) {
        // The dialog cannot be cancelled, so the user must pick a button: 确定 calls proceed() to
        // show the system prompt, and 取消 calls cancel() to end the request.
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();

                    }
                })
                .setCancelable(false)
                .setMessage(text)
                .show();


    }

    /***   *********************     以下是点击事件 ********************************************/
    public class ClickListener extends SafeClickListener {
        /**
         * One handler serves every row and switches on the clicked view's id; ids not listed reach
         * default and do nothing.
         */
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.settingPersonalInfo:
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                    break;
                case R.id.settingAddress:
                    // Address, company switch and subscription open only when userType is "1"; any
                    // other type gets a no-permission toast.
                    if (userType.equals("1")) {
                        startActivity(new Intent(getActivity(), MyAddressActivity.class));
                    } else {
                        ToastUtils2.showNoPermission(getActivity());
                    }
                    break;
                case R.id.settingChangePasswordLL:
                    startActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class));
                    break;
                case R.id.settingCompany:
                    if (userType.equals("1")) {
                        startCompanySwitch();
                    } else {
                        ToastUtils2.showNoPermission(getActivity());
                    }
                    break;
                case R.id.settingSubscribe:
                    if (userType.equals("1")) {
                        startActivity(new Intent(SettingActivity.this, MessageSubscribeMineActivity.class));
                    } else {
                        ToastUtils2.showNoPermission(getActivity());
                    }
                    break;
                case R.id.settingPhone:
                    // Goes through the dispatcher rather than calling callPhone directly, so
                    // CALL_PHONE is checked and requested first.
                    SettingPermissionsDispatcher.callPhoneWithCheck(SettingActivity.this, v);
                    break;
                case R.id.settingEnchiridion:
                    startActivity(new Intent(SettingActivity.this, OptionsActivity.class));
                    break;
                case R.id.layout_quest:
                    Intent intent = new Intent(SettingActivity.this, WebCommonActivity.class);
                    intent.putExtra("web_url",helpUrl);
                    startActivity(intent);
                    break;
                case R.id.settingUpdete:
                    // Shows an alert, clears the cache and blanks the size label instead of
                    // measuring it again. The alert closes a fixed 1000 ms after the tap, however
                    // long clearing took.
                    Toaster.showAlert(SettingActivity.this, "清除中...");
                    CacheUtils.clearCache(getActivity());
                    tvCacheSize.setText("");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toaster.dismissAlert();
                        }
                    }, 1000);
                    break;
                case R.id.settingClearLog:
                    //rong cloud
                    if (RongIM.getInstance().getRongIMClient().clearConversations(LoadType.getConversationTypes())) {
                        Toaster.showAlert(SettingActivity.this, "记录删除中...");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toaster.showSuccess(SettingActivity.this, "删除成功！");
                                        Toaster.dismissAlert();
                                    }
                                });

                            }
                        }, 800);
                    } else {
                        ToastUtils2.showToast("暂无聊天信息");
                    }

                    break;
                case R.id.settingContactService:
                    // Opens the support group chat through IMHelper; this row is hidden in the
                    // restricted branch.
                    IMHelper.getInstance().openSupplierGroupChat();
                    break;
                case R.id.settingContactShareLL:
                    startActivity(new Intent(getActivity(), ShareActivity.class));
                    break;
                case R.id.exit:
                    // Only a position equal to DialogInterface.BUTTON_POSITIVE runs logout2; every
                    // other position closes the dialog without action.
                    ToastUtils2.showDialog(new WeakReference<Activity>(SettingActivity.this), "退出登录", null, "取消", "确定", new ItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    //退出
                                    logout2();
                                    break;

                            }

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }


}
