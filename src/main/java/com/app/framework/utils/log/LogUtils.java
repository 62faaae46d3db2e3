/*
 * Debug logging and toast helpers controlled by DebugSwitch. Every log method funnels into d, info
 * or e, and these write to android.util.Log only while DebugSwitch.isLogEnabled() is true. The
 * show methods funnel into toast, which shows a Toast on the AppContext context only while
 * isToastEnabled() is true. The switch is read on every call, so a change takes effect on the next
 * message.
 */
package com.app.framework.utils.log;

import android.util.Log;
import android.widget.Toast;

import com.app.framework.base.AppContext;
import com.app.framework.base.DebugSwitch;

/**
 * 日志工具，受 DebugSwitch 控制；show 系列为调试提示
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d(TAG, msg);
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        if (DebugSwitch.isLogEnabled())
            Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (DebugSwitch.isLogEnabled())
            Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DebugSwitch.isLogEnabled())
            Log.e(tag, String.valueOf(msg));
    }

    // ---------- 调试提示 ----------

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    /**
     * Toast.makeText needs a thread with a Looper, so the show methods should be called from the
     * main thread.
     */
    private static void toast(String msg, int duration) {
        if (DebugSwitch.isToastEnabled())
            Toast.makeText(AppContext.getContext(), msg, duration).show();
    }
}
