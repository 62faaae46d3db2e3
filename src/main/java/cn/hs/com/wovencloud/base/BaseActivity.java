/*
 * Provides the common base for the app's screens. onCreate inflates the subclass layout, binds
 * views, registers for EventBus events and a close-system-dialogs broadcast, and locks portrait
 * orientation. It then records the activity in ActivityStack, calls the initListener and initData
 * hooks, and installs an EmojiInputFilter on the EditTexts in the window. onResume re-fetches the
 * user profile until the stored auth status is "1", caching seller and shop fields in preferences.
 * A TitleBar built on first use sends its left button to finish or onTitleBack, and its other
 * buttons to onTitleBarClick. Permission requests store a callback that fires once everything is
 * granted, and onDestroy undoes onCreate's registrations.
 */
package cn.hs.com.wovencloud.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.base.common.ActivityCallback;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.common.account.ModifyUserInfoActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.util.PermissionUtils;
import cn.hs.com.zxinglib.activity.CaptureActivity;

import com.aliyun.clientinforeport.util.AppUtils;
import com.app.framework.event.EventDispatcher;
import com.app.framework.event.EventMessage;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.TagUtils;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.titleBarView.TitleBar;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.titleBarView.TitleBarListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * T is the type of the payload held through setData and getData2. Subclasses must supply
 * getLayoutId and may override the empty hooks, which this class calls at fixed points:
 * beforeCreate, initListener, initData, onTitleBack, onTitleBarClick and the permission callbacks.
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements BaseActivityInterface, ActivityCallback, EasyPermissions.PermissionCallbacks
{

    /**
     * onCreate replaces this with TagUtils.getTag(this), so only logging that happens before
     * onCreate uses the literal "BaseActivity".
     */
    public String logTag = "BaseActivity";
    public int pageState;
    protected TitleBar titleBar;
    public int titleTextColor;
    private Context activityContext = null;
    private T data = null;
    public Intent launchIntent = null;
    private InputFilter[] inputFilters;
    public int retryCount = 10;
    public int defaultPage = 1;
    /**
     * A non-static inner receiver that is created and registered in onCreate and unregistered in
     * onDestroy; onDestroy checks it for null.
     */
    private BaseActivity.HomeWatcherReceiver homeWatcher;
    /**
     * The upper bound on how many recent tasks the receiver inspects per broadcast.
     */
    private final static int MAX_RECENT_TASKS = 16;
    private final static int MAX_PERMISSION_RETRY = 8;


    /**
     * 当前权限申请的请求码
     */
    private int permissionRequestCode;

    /**
     * 设置数据
     * <pre>
     * </pre>
     */
    public void setData(T data)
    {
        this.data = data;
    }

    /**
     * 获取标题栏
     * <pre>
     * </pre>
     */
    public TitleBar getTitleBar()
    {
        return titleBar;
    }

    /**
     * 获取数据
     * <pre>
     * </pre>
     */
    public T getData2()
    {
        return data;
    }

    /**
     * 权限申请回调
     */
    public PermissionCallback permissionCallback;

    @Override
    public void LogOut(Context context)
    {

    }

    @Override
    public void OffLine()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate and before the layout is inflated, so an override cannot
        // reach any views here.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        registerHomeWatcher();
        // The layout must be inflated first, because ButterKnife looks up the annotated views in
        // it.
        ButterKnife.bind(this);
        Log.d("dev", "当前Activity" + BaseActivity.this.getClass().getSimpleName());
        // EventBus refuses to register a class that has no @Subscribe methods; onEventBus and
        // onEventMainThread below keep this call valid for every subclass. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        logTag = TagUtils.getTag(this);
        activityContext = this;
        // The activity is added here and removed in onDestroy, so the stack holds activities only
        // between those two callbacks.
        ActivityStack.getInstance().add(this);
        initListener();
        initData();
        // This runs after initListener and initData, so it covers the EditTexts present in the
        // window by then; views added later do not get the filter.
        if (isInputFilterEnabled()) {
            applyInputFilters(this);
        }

    }


    /**
     * The walk starts at the decor view so that it covers the whole window, not just the content
     * layout.
     */
    private void applyInputFilters(Activity activity) {
        applyInputFilters(activity.getWindow().getDecorView());
    }


    /**
     * 对所有EditText动态添加InputFilters
     * @param root
     */
    private void applyInputFilters(View root) {
        // setFilters replaces an EditText's existing filters. Any filters set in XML or in code,
        // such as a maxLength limit, are dropped in favour of this single-element array; the
        // fragment version appends instead.
        InputFilter[] inputFilters = new InputFilter[]{new EmojiInputFilter()};
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    editText.setFilters(inputFilters);
                }
                // The recursion also visits EditText children; they are not ViewGroups, so that
                // call returns at once.
                applyInputFilters(child);
            }

        }

    }

    /**
     * 设置为true时生效，在EditText的布局中添加InputFilters属性时，会被这设置为false生效！
     * @return true生效，false时自定义EditText的InputFilters属性生效
     */
    protected boolean isInputFilterEnabled() {
        return true;
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is sent when the Home or recent-apps key is pressed, and its
     * "reason" extra tells which one.
     */
    private void registerHomeWatcher()
    {
        homeWatcher = new BaseActivity.HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcher, filter);
    }

    /**
     * 监听系统对话框关闭广播，记录最近任务键被按下时的弹窗状态
     */
    public class HomeWatcherReceiver extends BroadcastReceiver
    {
        private static final String REASON_KEY = "reason";
        private static final String RECENT_APPS_VALUE = "recentapps";
        private static final String HOME_KEY_VALUE = "homekey";


        @Override
        public void onReceive(Context context, Intent intent)
        {
            String intentAction = intent.getAction();
            Log.i("HomeWatcherReceiver ", "intentAction =" + intentAction);
            if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            {
                String reason = intent.getStringExtra(REASON_KEY);
                Log.i("HomeWatcherReceiver ", "reason =" + reason);
                // Only the recent-apps reason reaches the task scan; a "homekey" reason or a
                // missing reason does nothing.
                if (!TextUtils.equals(HOME_KEY_VALUE, reason) && TextUtils.equals(RECENT_APPS_VALUE, reason)) {
                    PackageManager pm = context.getPackageManager();
                    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
                    // Unavailable tasks are skipped, and at most MAX_RECENT_TASKS entries come
                    // back.
                    List<ActivityManager.RecentTaskInfo> rs = mActivityManager.getRecentTasks(MAX_RECENT_TASKS,
                            ActivityManager.RECENT_IGNORE_UNAVAILABLE);

                    final Intent intents = new Intent(Intent.ACTION_MAIN);
                    intents.addCategory(Intent.CATEGORY_HOME);
                    ActivityInfo homeInfo =
                            intents.resolveActivityInfo(pm, 0);
                    for (int i = 0; i < rs.size(); i++) {
                        ActivityManager.RecentTaskInfo rti = rs.get(i);
                        // This is a copy of the task's base intent, pointed at origActivity when
                        // the task reports one, so that the package comparison below uses that
                        // component.
                        Intent intent2 = new Intent(rti.baseIntent);
                        if (rti.origActivity != null) {
                            intent2.setComponent(rti.origActivity);
                        }
                        // homeInfo acts only as a gate: if no home activity resolves, no task is
                        // checked.
                        if (homeInfo != null) {
                            String packageName = AppUtils.getPackageName(context);
                            if (packageName.equals(intent2.getComponent().getPackageName())) {
                                Log.i("HomeWatcherReceiver ", "homeInfo =" + intent2.getComponent().getPackageName());
                                // For each recent task in this app's package, "recent_app_key" is
                                // overwritten with the current "is_show_dialog" flag, which
                                // defaults to false. Several matching tasks just write the same
                                // value again.
                                boolean isDialog = PreferenceHelper.getInstance(Core.getInstance()).getBoolean("is_show_dialog", false);
                                if (isDialog) {
                                    PreferenceHelper.getInstance(context).put("recent_app_key", true);
                                } else {
                                    PreferenceHelper.getInstance(context).put("recent_app_key", false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the context captured in onCreate, which is null until onCreate runs.
     */
    public Context getContext2()
    {
        return activityContext;
    }

    public Activity getActivity()
    {
        return this;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The profile check is skipped while Core reports LoginActivity or ModifyUserInfoActivity
        // as the top activity.
        if (!(Core.getInstance().getTopActivity() instanceof LoginActivity)&&!(Core.getInstance().getTopActivity() instanceof ModifyUserInfoActivity)){
            String authCode = PreferenceHelper.getInstance(this.getActivity()).getString(ParamKeys.AUTH_STATUS);
            // Example: a stored status of "" or "2" triggers the request. Once "1" is stored,
            // later resumes make no request.
            if (TextUtils.isEmpty(authCode) || !authCode.equals("1")) {
                Log.i(logTag, "onResume: " + authCode);
                ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
                    // Failures and errors leave the stored status unchanged, so the request is
                    // repeated on the next resume.
                    @Override
                    protected void onFailure(int mCode, String mMsg, Call mCall) {

                    }

                    @Override
                    protected void onSuccess(UserProfile entity, Call mCall) {
                        // Only auth status 1 caches the seller and shop fields, and seller_id is
                        // written under both SELLER_ID and USER_SELLER_ID.
                        if (entity.getAuth_status() == 1) {
                            PreferenceHelper.getInstance(BaseActivity.this.getActivity()).put(ParamKeys.AUTH_STATUS, "1");
                            PreferenceHelper.getInstance(BaseActivity.this.getActivity()).put(ParamKeys.SELLER_ID, entity.getSeller_id());
                            PreferenceHelper.getInstance(BaseActivity.this.getActivity()).put(ParamKeys.USER_SELLER_ID, entity.getSeller_id());
                            // SHOP_OPEN is true only when is_shop_close equals "0"; null, empty or
                            // any other value stores false.
                            PreferenceHelper.getInstance(BaseActivity.this.getActivity()).put(ParamKeys.SHOP_OPEN, (TextUtils.isEmpty(entity.getIs_shop_close()) || !entity.getIs_shop_close().equals("0")) ? false : true);
                            PreferenceHelper.getInstance(BaseActivity.this.getActivity()).put("identify_code", entity.getIdentify_code());
                        } else {
                            // Any other status is stored as its decimal string (for example 2
                            // becomes "2"), which keeps the check running on each resume.
                            PreferenceHelper.getInstance(BaseActivity.this.getActivity()).put(ParamKeys.AUTH_STATUS, entity.getAuth_status() + "");
                        }
                    }

                    @Override
                    protected void onError(Call mCall, Response mResponse, Exception mException) {

                    }

                    // Keeps the check silent, so no loading indicator appears on every resume.
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
            }
        }

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * 获取布局文件ID
     * <pre>
     * </pre>
     *
     * @return ID
     */
    protected abstract int getLayoutId();

    @Override
    public void beforeCreate(Bundle savedInstanceState)
    {
    }

    @Override
    public void initView()
    {

    }


    @Override
    public void initListener()
    {

    }

    @Override
    public void initTitleBar()
    {
        // This guard stops a second call from adding a second bar to the layout.
        if (titleBar != null)
        {
            return;
        }
        titleBar = new TitleBar(this);
        // This needs setContentView to have run with a ViewGroup root. The bar is added to that
        // root view, not to android.R.id.content itself.
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // In a LinearLayout, index 0 puts the bar above the other children. Any other container
        // gets it appended as the last child, placed by that container's own rules.
        if (rootView instanceof LinearLayout){
            ((ViewGroup)rootView).addView(titleBar,0);

        }else {
            ((ViewGroup)rootView).addView(titleBar);
        }
        titleBar.setListener(new TitleBarListener()
        {
            @Override
            public void onClick(View view, TitleBarPosition action)
            {
                if (action == TitleBarPosition.left)
                {
                    // shouldInterceptBack defaults to false, so the left button finishes the
                    // activity unless a subclass opts to handle it in onTitleBack.
                    if (!shouldInterceptBack())
                    {
                        finish();
                    }
                    else
                    {
                        onTitleBack();
                    }
                }
                else
                {
                    BaseActivity.this.onTitleBarClick(view, action);
                }
            }

        });
    }

    /**
     * Activity界面点返回按钮
     * <pre>
     * </pre>
     */
    @Override
    public void onTitleBack()
    {

    }

    /**
     * Override to return true to send the title bar's left button to onTitleBack instead of
     * finish. The hardware back key is not affected; it goes through handleBack.
     */
    protected boolean shouldInterceptBack()
    {
        return false;
    }

    /**
     * 设置中间标题
     * <pre>
     * </pre>
     * @param cText 标题
     */
    @Override
    public void setTitle(String cText)
    {
        // Each setTitle overload calls initTitleBar, which builds a TitleBar and adds it to the
        // layout the first time only.
        initTitleBar();
        titleBar.setTitleText(cText);
    }

    /**
     * 设置中间标题和右边图标
     * <pre>
     * </pre>
     * @param cText 标题
     * @param rDrawable 右边图标
     */
    @Override
    public void setTitle(String cText, int rDrawable)
    {
        initTitleBar();
        titleBar.setTitleText(cText).setRightIcon(rDrawable);
    }

    /**
     * 设置中间和右边标题
     * <pre>
     * </pre>
     * @param cText 标题
     * @param rText 右边文字
     */
    @Override
    public void setTitle(String cText, String rText)
    {
        initTitleBar();
        titleBar.setTitleText(cText).setRightText(rText);
    }

    /**
     * 设置返回,中间和右边标题
     * <pre>
     * </pre>
     * @param lText 返回文字
     * @param cText 标题
     * @param rText 右边文字
     */
    @Override
    public void setTitle(String lText, String cText, String rText)
    {
        initTitleBar();
        titleBar.setLeftText(lText).setTitleText(cText).setRightText(rText);
    }

    /**
     * 设置返回,中间标题和右边图标
     * <pre>
     * </pre>
     * @param lText 返回文字
     * @param cText 标题
     * @param rDrawable 右边图标
     */
    @Override
    public void setTitle(String lText, String cText, int rDrawable)
    {
        initTitleBar();
        titleBar.setLeftText(lText).setTitleText(cText).setRightIcon(rDrawable);
    }






    @Override
    public void onTitleBarClick(View view, TitleBarPosition action)
    {

    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onLoadData()
    {

    }

    @Override
    public void onRefreshData()
    {

    }

    /**
     * Stores getIntent in launchIntent and reports whether it exists. When it is null, a short and
     * a long toast are shown and the method returns false.
     */
    public boolean checkIntent()
    {
        this.launchIntent = getIntent();
        if (launchIntent == null)
        {
            showToast("数据传递失败");
            showLongToast("没有传递Intent");
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldCheckAuth()
    {
        return true;
    }

    /**
     * Override to return false to turn off hiding the keyboard on tap in dispatchTouchEvent.
     */
    public boolean isTouchToHideKeyboard()
    {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (!isTouchToHideKeyboard())
        {
            return super.dispatchTouchEvent(ev);
        }
        // Only ACTION_DOWN is inspected, so a gesture can close the keyboard only at its start,
        // and the event still goes on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            // isOutsideEditText returns false when nothing has focus, so v is non-null whenever
            // hideSoftInputFromWindow runs.
            if (isOutsideEditText(v, ev))
            {
                InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (im != null)
                {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev))
        {
            return true;
        }
        // Other events follow the same path as the default Activity dispatch: the window's views
        // get the event first, and onTouchEvent sees it only if none of them consumed it.
        return onTouchEvent(ev);


    }

    private boolean isOutsideEditText(View v, MotionEvent event)
    {
        if (v != null && (v instanceof EditText))
        {
            int[] l =
                    {
                            0, 0
                    };
            v.getLocationInWindow(l);
            // Example: an EditText at (40, 200) with size 300x80 spans x 40..340 and y 200..280. A
            // tap at (100, 250) keeps the keyboard, and a tap at (100, 300) hides it. The
            // comparisons are strict, so a tap exactly on an edge counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        // Focus on a view that is not an EditText, or no focus at all, counts as inside, so the
        // keyboard is left alone.
        return false;
    }

    @Override
    public void registerBus()
    {
        // Registers with the framework's EventDispatcher, which is separate from the EventBus
        // registration made in onCreate; callers pair it with unregisterBus.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    public void unregisterBus()
    {
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    public void showToast(String msg_2)
    {
        LogUtils.show(msg_2);
    }

    @Override
    public void showLongToast(String msg_2)
    {
        LogUtils.showLong(msg_2);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the register in onCreate; without it, EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(this);
        // Cancels any pending OkGo requests whose tag is this activity.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        // 取消HomeWatcher的注册
        if (homeWatcher != null) {
            // The try/catch is there because unregisterReceiver throws when the receiver is not
            // registered.
            try {
                unregisterReceiver(homeWatcher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view)
    {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed here (returns true) and sent to handleBack. Every other key returns
        // false without reaching the superclass handler.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                handleBack(keyCode, event);
                return true;
        }
        return false;
    }


    @Override
    public void handleBack(int keyCode, KeyEvent event)
    {

        // When Core holds a logout callback, back runs that callback instead of finishing this
        // activity.
        if (Core.getInstance().getLogoutCallback() != null)
        {
            Core.getInstance().getLogoutCallback().onLogout();
            return;
        }
        finish();
    }

    @Override
    public void goHome()
    {
        // Starts the home screen in its own task, so this app moves to the background without
        // finishing.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    /**
     * 发送一个 EventBus.getDefault().post()事件.
     *
     */
    public void postEvent(EventMessage model)
    {
        // A null model is logged and dropped rather than posted.
        if (model == null)
        {
            LogUtils.e(logTag, "model is Null");
        }
        else
        {
            LogUtils.d(logTag, model.eventType);
            EventBus.getDefault().post(model);
        }
    }

    /**
     * 在主线程接收事件并记录事件类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage model)
    {
        // Runs on the main thread and only logs the event type.
        if (model == null)
        {
            LogUtils.e(logTag, "model is Null");
        }
        else
        {
            LogUtils.d(logTag, model.eventType);
        }
    }

    /**
     * 接收事件并记录事件类型
     */
    @Subscribe
    public void onEventMainThread(EventMessage model)
    {
        // With no threadMode this subscriber runs on the posting thread, and each EventMessage
        // post reaches both this method and onEventBus.
        if (model == null)
        {
            LogUtils.e(logTag, "model is Null");
        }
        else
        {
            LogUtils.d(logTag, model.eventType);
        }
    }


    /**
     * Builds an ARGB int from a 0..1 opacity and an RGB colour. For example, 0.5f gives (int)127.5
     * = 127, so the result has 0x7F in the top byte plus baseColor's low 24 bits. Inputs outside
     * 0..1 are clamped to 0 or 255.
     */
    private int applyAlpha(float alphaValue, int baseColor)
    {
        int alpha = (int) (alphaValue * 255);
        alpha = Math.min(255, Math.max(0, alpha));
        return (alpha << 24) + (baseColor & 0x00ffffff);
    }


    /**
     * 权限回调
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        // Only a permanently denied permission brings up the settings dialog; an ordinary denial
        // does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            // Request code 101 identifies the settings screen's result when it returns to
            // onActivityResult.
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(101)
                    .build().show();
        }
    }


    /**
     * 权限申请
     *
     * @param requestCode
     */
    public void requestPermissions(int requestCode)
    {
        // Clears any earlier callback so that a stale one is not fired by this request's result.
        permissionRequestCode = requestCode;
        permissionCallback = null;
        String[] permissions = PermissionUtils.getDeniedCameraPermissions(this);
        // When no permission is missing, the grant path runs at once with a null list and no
        // system prompt, so overrides of onPermissionsGranted must accept null.
        if (permissions.length == 0)
        {
            onPermissionsGranted(requestCode, null);
        }
        else
        {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * 权限申请
     *
     * @param requestCode
     * @param callback
     */
    public void requestPermissions(int requestCode, PermissionCallback callback)
    {
        // The callback is stored before the check so that either path can fire it: directly below,
        // or later from onRequestPermissionsResult.
        permissionCallback = callback;
        permissionRequestCode = requestCode;
        String[] permissions = PermissionUtils.getDeniedCameraPermissions(this);
        if (permissions.length == 0)
        {
            onPermissionsGranted(requestCode, null);
            if (permissionCallback != null)
            {
                permissionCallback.onGranted();
            }
        }
        else
        {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * requestStoragePermissions
     * 读取存储权限
     *
     * @param requestCode
     * @param callback
     */
    public void requestStoragePermissions(int requestCode, PermissionCallback callback)
    {
        permissionCallback = callback;
        permissionRequestCode = requestCode;
        // Same flow as the callback version of requestPermissions, but it checks storage
        // permissions instead of camera permissions.
        String[] permissions = PermissionUtils.getDeniedStoragePermissions(this);
        if (permissions.length == 0)
        {
            onPermissionsGranted(requestCode, null);
            if (permissionCallback != null)
            {
                permissionCallback.onGranted();
            }
        }
        else
        {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }


    /**
     * 启动扫描界面获取结果
     * <pre>
     * </pre>
     *
     * @param requestCode 请求码
     */
    public void startCaptureForResult(int requestCode)
    {
        // The scan result comes back in onActivityResult under requestCode.
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    /**
     * 替换Fragment
     * <pre>
     * </pre>
     */
    public void replaceFragment(int resId, Fragment fragment)
    {

        // commit runs asynchronously and throws if it is called after the activity has saved its
        // state.
        getSupportFragmentManager().beginTransaction().replace(resId, fragment).commit();
    }

    @Override
    public void startActivity(Intent intent)
    {
        super.startActivity(intent);
    }

    @Override
    public void finish()
    {
        super.finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array counts as all granted, because the loop finds no denial.
        if (allPermissionsGranted(permissions, grantResults))
        {
            onPermissionsGranted(requestCode, null);
            if (permissionCallback != null)
            {
                permissionCallback.onGranted();
            }
        }
        else
        {
            // Only request codes 1001 and 1002 reach onPermissionsDenied, each with
            // PermissionUtils.getPermissions() rather than the denied list. Other codes are
            // dropped, and permissionCallback is never told about a denial.
            if (requestCode == 1001)
            {
                onPermissionsDenied(requestCode, PermissionUtils.getPermissions());
            }
            else if (requestCode == 1002)
            {
                onPermissionsDenied(requestCode, PermissionUtils.getPermissions());
            }
        }
    }

    /**
     * Only the grant results decide the answer; the permissions array is not read.
     */
    public Boolean allPermissionsGranted(@NonNull String[] permissions, @NonNull int[] grantResults)
    {
        for (int i = 0; i < grantResults.length; i++)
        {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED)
            {
                return false;
            }
        }
        return true;
    }


    /**
     * 设置权限回调
     *
     * @param callback
     */
    public void setPermissionCallback(PermissionCallback callback)
    {
        this.permissionCallback = callback;
    }

    /**
     * 获取权限回调
     *
     * @return PermissionCallback
     */
    public PermissionCallback getPermissionCallback()
    {
        return permissionCallback;
    }

    /**
     * The simple class name of the concrete subclass, set at construction; it is separate from
     * logTag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput()
    {
        // Does nothing when no view has focus.
        View v = getCurrentFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && im != null)
        {
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
