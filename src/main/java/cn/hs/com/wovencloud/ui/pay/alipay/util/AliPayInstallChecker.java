/*
 * Reports whether the Alipay client is installed by asking PackageManager for its package info;
 * NameNotFoundException is the not-installed signal, and nothing is cached, so each call asks
 * again.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查手机是否安装了支付宝
 */
public class AliPayInstallChecker {

    /**
     * 支付宝客户端的包名
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
