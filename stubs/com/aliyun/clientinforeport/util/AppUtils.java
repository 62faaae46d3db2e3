// 替身：阿里云 SDK 的 AppUtils（取包名）
package com.aliyun.clientinforeport.util;

import android.content.Context;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
