// 替身：友盟统计的 MobclickAgent（混淆名 com.umeng.a.d；c(Context) = onKillProcess，没有待保存的统计数据）
package com.umeng.a;

import android.content.Context;

public class d {

    public static void c(Context context) {
    }
}
