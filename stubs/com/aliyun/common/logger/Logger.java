// 替身：阿里云短视频 SDK 的 Logger（调试日志开关）
package com.aliyun.common.logger;

public class Logger {
    private static boolean debug;

    public static void setDebug(boolean enable) {
        debug = enable;
    }
}
