/*
 * Reports the network as available when the framework reports any network type other than
 * TYPE_NONE for the application context.
 */
package cn.hs.com.wovencloud.util;

import com.app.framework.base.AppContext;

/**
 * 用应用 Context 判断网络是否可用
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return com.app.framework.utils.NetworkUtils.getNetworkType(AppContext.getContext())
                != com.app.framework.utils.NetworkUtils.TYPE_NONE;
    }
}
