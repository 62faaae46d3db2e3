// 替身：友盟分享的 Config（混淆名 com.umeng.socialize.c.a，a = DEBUG）
package com.umeng.socialize.c;

public class a_2 {
    public static boolean a = false;
}
