/*
 * Gets an IM token from the app server and connects the RongIM client with it. init starts
 * fetchToken, which posts the stored user id, name and portrait. On success it saves the returned
 * token under IM_TOKEN and calls connectRongIM, on the current activity's UI thread when there is
 * one. connectRongIM reads the token back from preferences, so the token must be saved before
 * connecting, and a token RongIM rejects loops back to fetchToken. After a successful connection
 * the IM user id is saved and RongInitializer runs, but only in the process named after the
 * package.
 */
package cn.hs.com.wovencloud.ui.im.connection;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.base.manager.RongInitializer;
import cn.hs.com.wovencloud.ui.im.model.UserInfo;

import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;
import okhttp3.Response;

public class IMUtils {
    private static final String TAG = "IMUtils";
    public static IMUtils instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static IMUtils getInstance() {
        if (instance == null)
            instance = new IMUtils();
        return instance;
    }

    /**
     * 调融云接口，获取token
     */
    public void init() {
        fetchToken();
    }

    /**
     * 获取token
     */
    private void fetchToken() {
        // When no portrait is stored, a fixed default image address is sent in its place.
        String imgAddress = TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_PORTRAIT, "")) ? "https://img.example/z_images/975bf40a0b78a48e548c5c1c814099bb" : PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_PORTRAIT, "");
        // The user id defaults to an empty string when unset, and an empty stored name is sent as
        // "匿名".
        ApiRequests.postRequest(ApiManager.getInstance().getImTokenUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_ID, ""))
                .params(ParamKeys.NAME, TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_NAME)) ? "匿名" : PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_NAME))
                .params(ParamKeys.PORTRAIT_URI, imgAddress)
                .execute(new JsonCallback<UserInfo>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected void onSuccess(UserInfo userInfo, Call call) {
                        // Keeps the whole server response in the instance field.
                        IMUtils.this.userInfo = userInfo;
                        // The token is saved first because connectRongIM reads it from
                        // preferences, not from userInfo.
                        PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString(ParamKeys.IM_TOKEN, userInfo.getToken());
                        // When an activity exists, the connect call is posted to its UI thread;
                        // otherwise it runs directly on the callback's thread.
                        if (Core.getInstance().getCurrentActivity() != null) {
                            Core.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    connectRongIM();
                                }
                            });
                        } else {
                            connectRongIM();
                        }
                    }

                    // Request errors and failures are ignored here, so a failed token request
                    // leads to no connection attempt.
                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean shouldParseRetVal() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int error, String msg, Call call) {
                    }
                });
    }

    private UserInfo userInfo;

    /**
     * 连接融云系统
     */
    public void connectRongIM() {
        // Connects with whatever token was last stored under IM_TOKEN.
        RongIM.connect(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.IM_TOKEN), new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {
                Log.i(TAG, "onTokenIncorrect: token失效");
                // Requests a fresh token, whose success handler connects again. A token that keeps
                // being rejected repeats this fetch-and-connect cycle.
                fetchToken();
            }

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(Object o ) {
                // The connect result is cast to String and treated as the IM user id.
                handleConnected((String) o);
            }

            public void handleConnected(String userid) {
                Log.i(TAG, "onSuccess:连接成功  " + userid);
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString("userId_im", userid);
                LogUtils.debug("debug user info-> "+PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID)+"  name:   "+PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_NAME)+"   "+PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_PORTRAIT));
                // This can be null when no running process matches; equals then returns false and
                // the initializer is skipped.
                String processName = getProcessName(Core.getInstance().getAppContext());

                // RongInitializer runs only in the process whose name equals the package name, and
                // not in any other process of the app.
                if (Core.getInstance().getAppContext().getPackageName().equals(processName)) {
                    RongInitializer.getInstance().init();
                }
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Connection errors are only logged. No retry or token refresh follows.
                Log.i(TAG, "onTokenIncorrect: 连接失败");
            }
        });
    }

    /**
     * 返回当前的进程名
     *
     */
    public static String getProcessName(Context context) {
        // Finds the current process by matching its pid among the running app processes, and
        // returns null if none matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Passes all arguments unchanged to RongIMClient; results arrive through the given callback.
     */
    public void getHistoryMessages2(Conversation.ConversationType conversationType, String targetId, int order, int finalNum2, RongIMClient.ResultCallback callback) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, order, finalNum2, callback);
    }

    /**
     * Total unread count across conversations, delivered to the callback.
     */
    public void getUnreadCount(RongIMClient.ResultCallback callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }
}
