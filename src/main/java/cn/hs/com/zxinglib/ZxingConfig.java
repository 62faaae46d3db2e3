/*
 * Keeps the application context for the QR module. init must run before getContext returns
 * anything but null.
 */
package cn.hs.com.zxinglib;

import android.content.Context;

/**
 * 二维码模块配置
 */
public class ZxingConfig {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
