/*
 * App context subclass that sets up the app's third-party services when init() runs and holds
 * process-wide state for the rest of the app. init() first sets up debug switches, push and the
 * API manager, then stores the static instance. It then registers the Rong IM message types and
 * their view providers, swaps in the custom chat extension module, and starts analytics, image
 * loading, sharing and the native video libraries. initConnectionListener() connects to IM and
 * reacts to status changes. On CONNECTED it fires the shared connectionListener. On a kick from
 * another device it clears preferences, keeping three payment tags, and returns the user to
 * LoginActivity. The message database session is built lazily on the first getNoteDao() call.
 */
package cn.hs.com.wovencloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.hs.com.wovencloud.base.common.BaseInitializer;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.CacheInitializer;
import cn.hs.com.wovencloud.data.local.entity.MsgDaoMaster;
import cn.hs.com.wovencloud.data.local.entity.MsgDaoSession;
import cn.hs.com.wovencloud.ui.LauncherActivity;
import cn.hs.com.wovencloud.ui.common.account.AgreementActivity;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import cn.hs.com.wovencloud.ui.common.account.RegisterActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.base.manager.RongInitializer;
import cn.hs.com.wovencloud.ui.im.connection.CompletionCallback;
import cn.hs.com.wovencloud.ui.im.connection.IMUtils;
import cn.hs.com.wovencloud.ui.im.extension.ImExtensionModule;
import cn.hs.com.wovencloud.ui.im.message.AliPayProofMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.ClaimOrderMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.ConfirmOrderMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.CustomizeMessage;
import cn.hs.com.wovencloud.ui.im.message.EnquiryMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.EnquiryMessageProvider2;
import cn.hs.com.wovencloud.ui.im.message.ImageMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import cn.hs.com.wovencloud.ui.im.message.MLConfirmOrderMessage;
import cn.hs.com.wovencloud.ui.im.message.MLEnquiryMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastComfirmMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastFinishMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRejectMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRequestMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRequestWarningMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastUploadVouchersMessage;
import cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage;
import cn.hs.com.wovencloud.ui.im.message.PayFastConfirmMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.PayFastFinishMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.PayFastRejectMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.PayFastRequestMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.PayFastRequestWarningMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.SupplyDemandMessageProvider;
import cn.hs.com.wovencloud.ui.im.message.TextMessageProvider;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.loader.ImageLoader;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.jpush.android.api.JPushInterface;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.common.logger.Logger;
import com.app.framework.base.AppContext;
import com.app.framework.base.DebugSwitch;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.listener.ItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class Core extends AppContext {
    private static final String TAG = "Core";
    public static int payTabIndex = -1;
    public static int currentTab = -1;
    public static List<Map<String, Object>> userInfoList;
    /**
     * Set inside init(), so getInstance() returns null until init() has reached that assignment;
     * the connection callbacks below read it through getInstance().
     */
    public static Core instance;
    /**
     * exitApp() walks this list and finishes each non-null entry before ending the process.
     */
    private List<Activity> activities = new LinkedList<>();
    /**
     * Public and also set through setConnectionListener(); its onComplete() runs on every
     * CONNECTED status, and a null value means nothing happens on connect.
     */
    public CompletionCallback connectionListener;
    private LogoutCallback logoutCallback;
    /**
     * Database handles filled together by initDatabase(); they stay null until getNoteDao() first
     * runs.
     */
    private MsgDaoMaster.UpgradeHelper dbHelper;
    private MsgDaoSession noteDao;
    private SQLiteDatabase database;
    private MsgDaoMaster daoSession;
    /**
     * Scratch copies of three payment tags, read just before preferences are cleared on a forced
     * logout and written back right after.
     */
    private int payPTag;
    private int payGoodsTag;
    private int payCommonTag;

    {
        // Runs while the object is constructed and registers the WeChat and QQ keys with the share
        // platform config.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * The order of steps matters: instance is assigned only after JPush and ApiManager are set up,
     * so getInstance() returns null while those two run, but it is available to initRongIM() and
     * every later step.
     */
    @Override
    protected void init() {

        // Log and toast output follow BuildConfig.DEBUG, which is parsed from the string "true"
        // and so is true here.
        DebugSwitch.setLogEnabled(BuildConfig.DEBUG);// Log
        DebugSwitch.setToastEnabled(BuildConfig.DEBUG);// Toast

        //二维码
        cn.hs.com.zxinglib.ZxingConfig.init(this);
        //极光
        JPushInterface.setDebugMode(BuildConfig.DEBUG);

        // setDebugMode() is called just before this, so the debug setting is in place when JPush
        // starts.
        JPushInterface.init(this);
        ApiManager.getInstance().init();
        instance = this;
        //注册融云
        initRongIM();
        initUmeng();
        initImageAndHttp();
        initExtra();
        RongInitializer.init(this);

        initShare();
        initThirdParty();
    }

    private void initThirdParty() {
        // 加载库文件
        loadNativeLibraries();
        // There are two distinct QupaiHttpFinal singletons, one from the common package here and
        // one from the vod package below, and each needs its own OkHttp setup.
        QupaiHttpFinal.getInstance().initOkHttpFinal();

        //阿里短视频
        //注册日志
        com.aliyun.vod.common.httpfinal.QupaiHttpFinal.getInstance().initOkHttpFinal();
        // Turns on the video SDK logger whatever BuildConfig.DEBUG holds.
        Logger.setDebug(true);

        initReserved();
    }

    private void loadNativeLibraries() {
        // Libraries load in this order; System.loadLibrary throws UnsatisfiedLinkError if one
        // cannot be found, which would end init() at this point.
        System.loadLibrary("live-openh264");
        System.loadLibrary("QuCore-ThirdParty");
        System.loadLibrary("QuCore");

    }

    private void initReserved() {

    }


    /**
     * Sets up two separate image loaders: Universal Image Loader with its default configuration,
     * and the app's own ImageLoader, which is given a plain OkHttpClient with default settings.
     */
    private void initImageAndHttp() {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);

        ImageLoader.init(this, new OkHttpClient.Builder()
                .build());
    }

    private void initExtra() {

    }

    /**
     * 获取图片存储路径
     */
    public static String getPicturesPath() {
        // Builds the path of the app-specific external Pictures folder and appends a trailing
        // separator, so a caller can add a file name directly, e.g. ".../files/Pictures/" +
        // "a.jpg". getExternalFilesDir returns null when shared storage is unavailable, and the
        // getAbsolutePath() call then throws a NullPointerException.
        return getAppInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
    }

    private void initUmeng() {
        //默认友盟配置
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        try {
            // The app key and channel come from the manifest meta-data entries UMENG_APPKEY and
            // UMENG_CHANNEL. If the package lookup fails, the stack trace is printed and
            // UMConfigure.init is skipped.
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);

            String umeng_appKey = app.metaData.getString("UMENG_APPKEY");
            String umeng_chanel = app.metaData.getString("UMENG_CHANNEL");
            // The last argument is the push secret, passed as null.
            UMConfigure.init(this, umeng_appKey, umeng_chanel, UMConfigure.DEVICE_TYPE_PHONE, null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化基础模块
     */
    private void initBaseModule() {
        BaseInitializer.getInstance().init(getApplicationContext());
    }

    private void initShare() {
        // Turns off share SDK debug output; UMShareAPI.get() then creates its instance for this
        // context.
        Config.DEBUG = false;
        UMShareAPI.get(this);
    }

    private void initRongIM() {
        // RongIM.init must come before the other RongIM calls in this method, which use the
        // instance it sets up.
        RongIM.init(this);
        RongIM.getInstance().setMessageAttachedUserInfo(true);//消息携带用户信息

        //注册自定义的消息属性的Provider
        RongIM.getInstance().registerMessageTemplate(new TextMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new ImageMessageProvider());
        // 注册自定义消息类型
        RongIM.registerMessageType(CustomizeMessage.class);
        // Each custom message class is registered as a message type, along with CustomizeMessage
        // just above, so incoming messages of that type can be decoded; the providers registered
        // after this turn them into chat views.
        RongIM.registerMessageType(MLEnquiryMessage.class);
        RongIM.registerMessageType(MLSupplyDemandMessage.class);
        RongIM.registerMessageType(MLClaimOrderMessage.class);
        RongIM.registerMessageType(MLConfirmOrderMessage.class);
        RongIM.registerMessageType(MLPayFastRequestWarningMessage.class);
        RongIM.registerMessageType(MLPayFastRequestMessage.class);
        RongIM.registerMessageType(MLPayFastComfirmMessage.class);
        RongIM.registerMessageType(MLPayFastFinishMessage.class);
        RongIM.registerMessageType(MLPayFastRejectMessage.class);
        RongIM.registerMessageType(MLPayFastUploadVouchersMessage.class);
        // Providers are registered here through the static method, while the text and image
        // providers above go through getInstance(); both calls register a template.
        RongIM.registerMessageTemplate(new EnquiryMessageProvider());
        RongIM.registerMessageTemplate(new EnquiryMessageProvider2());
        RongIM.registerMessageTemplate(new SupplyDemandMessageProvider());
        RongIM.registerMessageTemplate(new ClaimOrderMessageProvider());
        RongIM.registerMessageTemplate(new ConfirmOrderMessageProvider());

        RongIM.registerMessageTemplate(new PayFastRequestWarningMessageProvider());
        RongIM.registerMessageTemplate(new PayFastRequestMessageProvider());
        RongIM.registerMessageTemplate(new PayFastConfirmMessageProvider());
        RongIM.registerMessageTemplate(new PayFastFinishMessageProvider());
        RongIM.registerMessageTemplate(new PayFastRejectMessageProvider());

        RongIM.registerMessageTemplate(new AliPayProofMessageProvider());

        // resetRongConfig() is public, so it can be called again later to redo the module swap and
        // install the receive listener again.
        resetRongConfig();

    }

    /**
     * 融云核心更换扩展模块
     */
    public void resetRongConfig() {
        //替换自定义扩展模块
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // Looks for the first DefaultExtensionModule among the registered modules. Only when one
        // is found is it unregistered and replaced by ImExtensionModule; if the list is null or
        // holds no such module, nothing is registered.
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ImExtensionModule());
            }
        }

        // The listener does not change incoming messages; it only refreshes cached user info.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int i) {
                Log.e(TAG, "onReceived: " + AppContextHolder.format(message));

                // A private chat refreshes the target user and a group chat refreshes the sender;
                // any other conversation type is only logged.
                if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    IMHelper.getInstance().refreshTargetUserInfo(message);
                } else if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    IMHelper.getInstance().refreshSenderInfo(message);
                }

                // Returns false, so the listener does not claim the message as handled.
                return false;
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, right after super.attachBaseContext, so classes in the
        // secondary dex files can be loaded before init-time code uses them.
        MultiDex.install(this);
    }

    @Override
    protected void releaseResources() {

        // Initialises OkGo with this context, then sets up the cache through CacheInitializer.
        com.lzy.okgo.OkGo.init(this);
        CacheInitializer.getInstance().initCache();
    }

    public static Core getInstance() {
        // Returns the object stored by init(), or null if init() has not run yet.
        return instance;
    }

    /**
     * Finishes each tracked activity that is not null. System.exit(0) is in the finally block, so
     * the process ends even if finishing an activity throws.
     */
    public void exitApp() {
        try {
            for (Activity activity : activities) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    public void initConnectionListener() {
        // Asks for the IM connection first and then installs the status listener that reacts to
        // it.
        IMUtils.getInstance().connectRongIM();
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {


            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                Log.i(TAG, "onChanged: " + AppContextHolder.format(connectionStatus));
                switch (connectionStatus) {
                    case CONNECTED://连接成功。
                        // Runs on every CONNECTED status, so a reconnect calls onComplete() again.
                        if (connectionListener != null)
                            connectionListener.onComplete();
                        break;

                    // CONNECTING is only logged; any status not listed in this switch is ignored.
                    case CONNECTING:
                        Log.e(TAG, "onChanged: yizhizailianjiezhong ....");
                        //连接中
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT://其他设备登录 提示踢出
                        // On the login, launcher, register or agreement screens the kick is
                        // ignored; on any other screen push is stopped and a re-login dialog is
                        // shown.
                        if (Core.this.getCurrentActivity() instanceof LoginActivity || Core.this.getCurrentActivity() instanceof LauncherActivity || Core.this.getCurrentActivity() instanceof RegisterActivity || Core.this.getCurrentActivity() instanceof AgreementActivity) {
                        } else {
                            // is_relogin is written and push is stopped at once, before the user
                            // answers the dialog.
                            PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean("is_relogin", true);
                            stopPushAndClearTags();
                            // Stores a callback with the same teardown as the dialog's first
                            // button, for other code to fetch through getLogoutCallback(); this
                            // method does not run it. The callback also stops push and clears the
                            // tags again.
                            setLogoutCallback(new LogoutCallback() {
                                @Override
                                public void onLogout() {
                                    RongIM.getInstance().logout();
                                    // The three payment tags are read before clear() wipes every
                                    // preference and are written back afterwards, so they survive
                                    // the logout; a tag that was never stored comes back as 0.
                                    payPTag = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt("app_reg_pay_p_tag", 0);
                                    payGoodsTag = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt("app_reg_pay_s_tag", 0);
                                    payCommonTag = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt("app_reg_pay_s_common_tag", 0);
                                    PreferenceHelper.getInstance(Core.getInstance()).clear();
                                    PreferenceHelper.getInstance(Core.getInstance()).putBoolean("is_show_dialog", false);
                                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean("is_relogin", true);
                                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean("recent_app_key", false);
                                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putInt("app_reg_pay_p_tag", payPTag);
                                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putInt("app_reg_pay_s_tag", payGoodsTag);
                                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putInt("app_reg_pay_s_common_tag", payCommonTag);
                                    JPushInterface.stopPush(Core.getInstance().getAppContext());
                                    JPushInterface.setTags(Core.getInstance().getAppContext(), null, null);
                                    // Opens LoginActivity from the current activity and then
                                    // finishes that activity; the IM disconnect is done last.
                                    Core.this.getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), LoginActivity.class));
                                    Core.this.getCurrentActivity().finish();
                                    RongIM.getInstance().disconnect();
                                }
                            });

                            // Dialogs must be shown on the UI thread, so the dialog is posted
                            // through the current activity's runOnUiThread.
                            Core.this.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The activity is passed as a WeakReference, so the dialog
                                    // helper does not keep it alive.
                                    ToastUtils2.showKickedOfflineDialog(new WeakReference<Activity>(Core.this.getCurrentActivity()), new ItemClickListener() {
                                        @Override
                                        public void onItemClick(Object item, int position) {
                                            // Only the item at position 0 logs the user out; any
                                            // other choice keeps the session, although push was
                                            // already stopped above.
                                            if (position == 0) {
                                                RongIM.getInstance().logout();
                                                payPTag = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt("app_reg_pay_p_tag", 0);
                                                payGoodsTag = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt("app_reg_pay_s_tag", 0);
                                                payCommonTag = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt("app_reg_pay_s_common_tag", 0);
                                                PreferenceHelper.getInstance(Core.getInstance()).clear();
                                                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putInt("app_reg_pay_p_tag", payPTag);
                                                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putInt("app_reg_pay_s_tag", payGoodsTag);
                                                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putInt("app_reg_pay_s_common_tag", payCommonTag);
                                                PreferenceHelper.getInstance(Core.getInstance()).putBoolean("is_show_dialog", false);
                                                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean("is_relogin", true);
                                                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean("recent_app_key", false);
                                                Core.this.getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), LoginActivity.class));
                                                Core.this.getCurrentActivity().finish();
                                                RongIM.getInstance().disconnect();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        break;
                }
            }

        });
    }

    /**
     * 停止推送 清空tag（别名）
     */
    private void stopPushAndClearTags() {
        // Stops JPush for this app, then clears its tags by passing null for both the alias and
        // the tags.
        JPushInterface.stopPush(this);
        JPushInterface.setTags(Core.getInstance().getAppContext(), null, null);
    }


    public LogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    public void setLogoutCallback(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    public void setConnectionListener(CompletionCallback connectionListener) {
        this.connectionListener = connectionListener;
    }

    private void initDatabase() {
        // Opens or creates the "notes-db" database through the upgrade helper, then builds the
        // master and the message session on that writable connection. The connection is kept in a
        // field, so getDatabase() returns the same one.
        dbHelper = new MsgDaoMaster.UpgradeHelper(this, "notes-db", null);
        database = dbHelper.getWritableDatabase();
        daoSession = new MsgDaoMaster(database);
        noteDao = daoSession.newMsgInformSession();

    }

    public MsgDaoSession getNoteDao() {

        // The database is built on the first call; later calls reuse the same session.
        if (noteDao == null)
            initDatabase();

        return noteDao;
    }

    public SQLiteDatabase getDatabase() {
        // Stays null until getNoteDao() has triggered initDatabase().
        return database;
    }

    /**
     * The kicked-offline handler stores an instance of this; this class only keeps it and hands it
     * out.
     */
    public interface LogoutCallback {
        void onLogout();
    }


}
