/*
 * Resolves the server base address. Subclasses supply the primary and fallback URLs, and
 * AppEnvironment.isPrimaryServer picks which one is stored. refresh always reloads the address,
 * while getUrl loads it only while it is empty.
 */
package cn.hs.com.wovencloud.data.api;

import android.text.TextUtils;

import com.app.framework.app.AppEnvironment;
import com.app.framework.utils.log.LogUtils;

public abstract class ServerUrlHolder {

    /**
     * Static, so every subclass and instance shares one address, and whichever one loads last sets
     * it.
     */
    public static String url = null;
    private static String logTag = "";

    public void refresh() {
        if (AppEnvironment.isPrimaryServer()) {
            loadPrimaryUrl();
        } else {
            loadFallbackUrl();
        }
    }

    private void loadPrimaryUrl() {
        LogUtils.log(logTag, "");
        url = createPrimaryUrl();
    }

    private void loadFallbackUrl() {
        LogUtils.log(logTag, "");
        url = createFallbackUrl();
    }

    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            if (AppEnvironment.isPrimaryServer()) {
                loadPrimaryUrl();
            } else {
                loadFallbackUrl();
            }
        }
        return url;
    }

    protected abstract String createPrimaryUrl();

    protected abstract String createFallbackUrl();
}
