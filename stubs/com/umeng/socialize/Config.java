// 替身：友盟分享的 Config（DEBUG：调试日志开关）
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
