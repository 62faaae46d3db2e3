/*
 * Tells whether installing an APK needs the install-unknown-apps permission and whether the app
 * holds it. Before Android 8.0 no check applies, so it reports the permission as granted.
 */
package cn.hs.com.wovencloud.widget.dialog.update;

import android.app.Activity;
import android.os.Build;

/**
 * 升级弹窗的安装权限判断：Android 8.0 起安装 APK 需要“安装未知应用”权限
 */
public class UpdateDialogHelper {

    /**
     * 是否需要检查安装权限
     */
    public static boolean needsCheck() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 是否已允许安装未知应用
     */
    public static boolean isGranted(Activity activity) {
        if (!needsCheck()) {
            return true;
        }
        return activity.getPackageManager().canRequestPackageInstalls();
    }
}
