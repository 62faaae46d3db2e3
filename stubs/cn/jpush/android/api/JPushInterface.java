// 替身：极光推送的 JPushInterface（没有推送服务器：开关状态、别名和标签存在本地 SharedPreferences）
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final String PREFS = "jpush_local";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 没有 SDK 日志可开关 */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("inited", true).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    /** 页面统计：没有上报的地方 */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** alias 为 null 时不改动原别名 */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (alias != null) {
            // An empty string is stored as the alias here; JPush treats it as clearing the alias.
            prefs(context).edit().putString("alias", alias).apply();
        }
        report(callback, prefs(context).getString("alias", null), getTags(context));
    }

    /** tags 为 null 时不改动原标签，空集合表示清除 */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (tags != null) {
            prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        }
        report(callback, prefs(context).getString("alias", null), getTags(context));
    }

    private static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet("tags", new HashSet<String>()));
    }

    private static void report(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The code is always 0 here; the SDK passes its server's result, which can be an
                // error code.
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
