/*
 * Lazily created single instance that keeps the application context passed to the first init call.
 */
package cn.hs.com.wovencloud.base.common;

import android.content.Context;

/**
 * 基础模块初始化，只初始化一次
 */
public class BaseInitializer {

    private static BaseInitializer instance;

    private Context appContext;

    public static BaseInitializer getInstance() {
        if (instance == null) {
            instance = new BaseInitializer();
        }
        return instance;
    }

    public void init(Context context) {
        if (appContext != null) {
            return;
        }
        // The application context is stored rather than the passed one, so no activity is held.
        // Every later init call returns early.
        appContext = context.getApplicationContext();
    }
}
