/*
 * Opens the update dialog, with two checks first. startVersionCheck drops a call that comes within
 * the pause interval of the last launch, or whose download URL the user ignored. Otherwise it
 * starts the configured VersionDialogActivity class and passes the params as a serializable extra.
 * startCheck and start are plain aliases.
 */
package com.app.framework.version.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 版本更新入口：打开更新提示框（VersionDialogActivity 或其子类）
 */
public class AllenChecker {

    /**
     * 上一次开始检查的时间
     */
    private static long lastCheckTime;

    public static void startVersionCheck(Context context, VersionParams params) {
        // pauseRequestTime is in seconds and is multiplied to milliseconds: with 60, a second call
        // less than 60000 ms after the last launch returns early.
        long now = System.currentTimeMillis();
        // 间隔时间内不重复检查
        if (now - lastCheckTime < params.getPauseRequestTime() * 1000)
            return;
        // 用户已忽略这个版本
        if (params.isIgnorable() && VersionDialogActivity.isIgnored(context, params.getDownloadUrl()))
            return;
        // The time is stamped only when a dialog is actually launched, so suppressed calls don't
        // extend the pause window.
        lastCheckTime = now;
        Class<?> activityClass = params.getDialogActivityClass() != null
                ? params.getDialogActivityClass() : VersionDialogActivity.class;
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(VersionParams.KEY, params);
        // Starting an activity from a non-Activity context such as an Application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startCheck(Context context, VersionParams params) {
        startVersionCheck(context, params);
    }

    public static void start(Context context, VersionParams params) {
        startVersionCheck(context, params);
    }
}
