// 替身：友盟统计的 MobclickAgent（onKillProcess：没有待保存的统计数据）
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Empty here; Umeng's version saves pending statistics before the process is killed.
     */
    public static void onKillProcess(Context context) {
    }
}
