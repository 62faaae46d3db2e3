// 替身：友盟基础库的 MLog（日志）
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {
    private static final String TAG = "MobclickAgent";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
