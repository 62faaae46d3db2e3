/*
 * Keeps one app-wide broadcast helper bound to the application context. Receivers are registered
 * under an action string and remembered in a map, so they can later be unregistered by action
 * alone. The send methods wrap a value in an Intent limited to this app's package, either as a
 * string extra or as a JSON string under "result", and broadcast it through the same context.
 */
package cn.hs.com.wovencloud.ui.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.hs.com.wovencloud.ui.im.base.sync.SyncLock;

import com.app.framework.common.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局广播管理器
 */
public class BroadcastManager {


    /**
     * The application context, so the singleton holds no activity even when it is created from
     * one.
     */
    private Context appContext;
    /**
     * One receiver per action; registerReceiver and unregisterReceiver keep this map in step with
     * the context registrations.
     */
    private Map<String, BroadcastReceiver> receivers;

    private static BroadcastManager instance;

    /**
     * 获取单例对象
     */
    public static BroadcastManager getInstance(Context context) {
        // Double-checked creation guarded by the SyncLock class; the first caller's context is
        // used, and later context arguments are ignored.
        if (instance == null) {
            synchronized (SyncLock.class) {
                if (instance == null) {
                    instance = new BroadcastManager(context);
                }
            }
        }
        return instance;
    }

    private BroadcastManager(Context context) {
        appContext = context.getApplicationContext();
        receivers = new HashMap<>();
    }


    /**
     * 注册广播接收器
     */
    public void registerReceiver(String action, BroadcastReceiver receiver) {

        // Any failure is printed and swallowed; if registration throws, the map is left unchanged.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            appContext.registerReceiver(receiver, filter);
            // Keyed by action, so a second receiver for the same action replaces the stored one,
            // and the replaced receiver is unregistered here.
            // unregisterReceiver(action) then only unregisters the latest receiver.
            BroadcastReceiver previous = receivers.put(action, receiver);
            if (previous != null && previous != receiver) {
                appContext.unregisterReceiver(previous);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the action with an empty string under the "String" extra.
     */
    public void sendEvent(String action) {
        sendString(action, "");
    }

    public void sendObject(String action, Object result) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(appContext.getPackageName());
        // The result is serialized with AppContextHolder.toJson, so receivers read the "result"
        // extra as a string.
        intent.putExtra("result", AppContextHolder.toJson(result));
        appContext.sendBroadcast(intent);
    }

    public void sendString(String action, String msg) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("String", msg);
        appContext.sendBroadcast(intent);
    }


    /**
     * 解除广播接收器并移除该引用
     */
    public void unregisterReceiver(String action) {

        // An action with no stored receiver is a no-op; removing it first means a receiver is
        // unregistered at most once through this map.
        if (receivers != null) {

            BroadcastReceiver receiver = receivers.remove(action);

            if (receiver != null) {
                appContext.unregisterReceiver(receiver);
            }
        }
    }
}
