// 替身：极光推送的 TagAliasCallback（设置别名/标签的结果，0 为成功）
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
