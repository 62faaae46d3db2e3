/*
 * Handles JPush broadcasts by reading the JSON extra and pulling out detail_url once, then
 * branching on the action. A received notification may record an unread message. An opened
 * notification either starts the app or hands the payload to PushAction, and the type of
 * detail_url decides which PushAction constructor openPush uses.
 */
package cn.hs.com.wovencloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.app.framework.common.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBeanDao;
import cn.hs.com.wovencloud.data.model.OrderPushMessage;
import cn.hs.com.wovencloud.data.model.PushEnvelope;
import cn.hs.com.wovencloud.ui.LauncherActivity;

/**
 * 极光推送的广播：收到通知时记未读条数，点开通知时交给 PushAction 跳转
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    /**
     * These keys are compared against the incoming intent; a broadcast with any other action is
     * parsed and then ignored.
     */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without an extra payload there is nothing to parse, so the broadcast is dropped before
        // the database is touched.
        if (bundle == null || TextUtils.isEmpty(bundle.getString(EXTRA_EXTRA))) {
            return;
        }
        String extra = bundle.getString(EXTRA_EXTRA);
        // detail_url：没有时为 null，可能是字符串或对象
        Object detail;
        try {
            // opt returns null when the key is absent and JSONObject.NULL when the value is JSON
            // null; openPush treats both the same way.
            detail = new JSONObject(extra).opt("detail_url");
        } catch (JSONException e) {
            // A malformed extra ends handling here, for received and opened notifications alike.
            Log.e(TAG, "推送内容解析失败: " + extra);
            return;
        }
        // The DAO is fetched once for both actions, although only the received path and one
        // openPush branch use it.
        MsgInformBeanDao msgInformBeanDao = Core.getInstance().getNoteDao().getMsgInformBeanDao();
        if (ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //记一条未读消息：MsgInformHandler 按 PushEnvelope 读，detail_url 是对象的推送不计
            if (!(detail instanceof JSONObject)) {
                new MsgInformHandler(msgInformBeanDao, intent);
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // 没有界面在前台时先打开应用
            if (Core.getInstance().getCurrentActivity() == null) {
                // The push payload is not forwarded to the launcher, so this tap opens the app
                // without handling the push itself.
                Intent launch = new Intent(context, LauncherActivity.class);
                // NEW_TASK is needed because the receiver's context is not an activity.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launch);
                return;
            }
            openPush(intent, context, extra, detail, msgInformBeanDao);
        }
    }

    /**
     * 按推送内容的格式选 PushAction 的构造方法：
     * 没有 detail_url 是店铺通知；detail_url 是对象走 OrderPushMessage；
     * detail_url 是字符串时，秒杀（1701）走 PushEnvelope + DetailPushMessage，其余是订单类
     */
    private void openPush(Intent intent, Context context, String extra, Object detail, MsgInformBeanDao msgInformBeanDao) {
        // An absent or JSON-null detail_url goes to the constructor that takes no payload.
        if (detail == null || detail == JSONObject.NULL) {
            new PushAction(intent, context);
        } else if (detail instanceof JSONObject) {
            // An object detail_url means the whole extra is read as an OrderPushMessage.
            new PushAction(intent, context, AppContextHolder.fromJson(extra, OrderPushMessage.class));
        } else {
            // Parsed before view_id is known, although only the 1701 branch uses it.
            PushEnvelope pushEnvelope = AppContextHolder.fromJson(extra, PushEnvelope.class);
            String viewId;
            try {
                // Here detail is a string holding JSON text, so it is parsed again. optString
                // turns a numeric view_id into text, so both "1701" and 1701 match below, while a
                // missing key gives an empty string.
                viewId = new JSONObject(detail.toString()).optString("view_id");
            } catch (JSONException e) {
                Log.e(TAG, "detail_url 解析失败: " + detail);
                return;
            }
            if ("1701".equals(viewId)) {
                new PushAction(intent, context, pushEnvelope, pushEnvelope.getMessageUserType());
            } else {
                // Any other view_id, including an empty one, goes to the constructor that takes
                // the DAO instead of the parsed payload.
                new PushAction(intent, context, msgInformBeanDao);
            }
        }
    }
}
