// 替身：友盟分享的日志工具（混淆名 com.umeng.socialize.utils.c）
package com.umeng.socialize.utils;

import android.util.Log;

public class c_2 {

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
