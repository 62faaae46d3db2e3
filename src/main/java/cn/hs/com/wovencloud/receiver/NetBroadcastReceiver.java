/*
 * On each connectivity broadcast, checks the active network and, when it is connected, calls the
 * listener that LauncherActivity keeps in a static field.
 */
package cn.hs.com.wovencloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.hs.com.wovencloud.ui.LauncherActivity;

/**
 * 网络状态变化：网络连上后通知启动页继续启动
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Nothing happens while disconnected or when no listener is set. Every broadcast that
        // arrives while connected calls onConnected again.
        if (info != null && info.isConnected() && LauncherActivity.networkListener != null) {
            LauncherActivity.networkListener.onConnected();
        }
    }

    /**
     * Callback type for that static listener.
     */
    public interface NetworkListener {
        void onConnected();
    }
}
