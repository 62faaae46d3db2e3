/*
 * Reads this app's version name and version code from PackageManager through a lazily created,
 * stateless singleton.
 */
package com.app.framework.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppInfoUtils {

    private static AppInfoUtils instance;

    private AppInfoUtils() {
    }

    public static synchronized AppInfoUtils getInstance() {
        // synchronized so that two threads cannot each create an instance.
        if (instance == null)
            instance = new AppInfoUtils();
        return instance;
    }

    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 request only the basic package info, which already includes the version
            // fields; if the lookup fails, callers get "" or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
