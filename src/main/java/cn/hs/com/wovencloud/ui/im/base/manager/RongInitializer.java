/*
 * Keeps a process-wide in-memory map of friends keyed by user id and hands it to RongIM as the
 * user info source. Friends enter only through saveFriend. Both the provider and getFriend read
 * the same map, so a user not yet saved gives null to RongIM and onError to a caller.
 */
package cn.hs.com.wovencloud.ui.im.base.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.hs.com.wovencloud.ui.im.db.table.Friend;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 融云初始化：用户信息提供者与好友缓存
 */
public class RongInitializer {

    private static RongInitializer instance;
    private final Map<String, Friend> friends = new HashMap<>();
    private Context context;

    public static RongInitializer getInstance() {
        if (instance == null) {
            instance = new RongInitializer();
        }
        return instance;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity passed here
        // is not held.
        getInstance().context = context.getApplicationContext();
    }

    /**
     * 连接成功后设置用户信息提供者，从好友缓存里取用户信息
     */
    public void init() {
        // The boolean true is passed to setUserInfoProvider as its second argument.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // A Friend is returned directly as UserInfo, and an unknown id returns null.
                return friends.get(userId);
            }
        }, true);
    }

    public void saveFriend(Friend friend) {
        // Entries that are null or have no user id are skipped; saving the same id again replaces
        // the earlier entry.
        if (friend != null && friend.getUserId() != null) {
            friends.put(friend.getUserId(), friend);
        }
    }

    public void getFriend(String userId, Callback<Friend> callback) {
        Friend friend = friends.get(userId);
        if (friend != null) {
            // The callback runs synchronously on the calling thread in both branches.
            callback.onSuccess(friend);
        } else {
            callback.onError("no friend " + userId);
        }
    }

    public interface Callback<T> {
        void onSuccess(T t);

        void onError(String errMsg);
    }
}
