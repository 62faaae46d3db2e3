// 替身：友盟分享的 PlatformConfig（各平台的 appId/密钥）
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("QQ", new String[]{appId, appKey});
    }

    /**
     * Lookup by string key exists only in this stub; Umeng keys its settings by SHARE_MEDIA.
     */
    public static String[] getConfig(String platform) {
        return configs.get(platform);
    }
}
