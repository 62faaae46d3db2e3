/*
 * Process-wide static flags for logging and debug toasts. Both start enabled, and the setters
 * switch them for all callers.
 */
package com.app.framework.base;

/**
 * 调试开关：日志和调试提示
 */
public class DebugSwitch {

    private static boolean logEnabled = true;
    private static boolean toastEnabled = true;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setToastEnabled(boolean enabled) {
        toastEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isToastEnabled() {
        return toastEnabled;
    }
}
