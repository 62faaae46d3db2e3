// 替身：融云 IMKit 的 RongIM（初始化、连接、用户/群信息提供者、打开会话页、发消息；消息存在 RongIMClient 的内存里）
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private static GroupUserInfoProvider groupUserInfoProvider;
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates =
            new LinkedHashMap<>();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** 库在用户/群组信息刷新后通知显示它们的界面（会话列表），这里是显示中的界面登记的回调 */
    private static final List<Runnable> infoObservers = new ArrayList<>();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** appKey 取自清单 meta-data RONG_CLOUD_APP_KEY */
    public static void init(Context context) {
        RongContext.init(context);
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new ImageMessageItemProvider());
        String appKey = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                appKey = info.metaData.getString("RONG_CLOUD_APP_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            appKey = null;
        }
        boolean hasDefault = false;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            hasDefault = hasDefault || module instanceof DefaultExtensionModule;
        }
        if (!hasDefault) {
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        }
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onInit(appKey);
        }
    }

    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object userId) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onConnect(token);
                }
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        io.rong.imlib.MessageTag tag = messageContentClass.getAnnotation(io.rong.imlib.MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(messageContentClass.getName() + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), messageContentClass);
    }

    /** 同一消息类型后注册的模板替换先注册的 */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // The cache flag is ignored: results from the provider are always kept in memory by
        // getUserInfo, whereas the library caches them only when the flag is true.
        userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        // The cache flag is ignored here too; getGroupInfo always keeps provider results in
        // memory, unlike the library, which follows the flag.
        groupInfoProvider = provider;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        // The flag is ignored, and getGroupUserInfo never caches, asking the provider on every
        // call, while the library caches when the flag is true.
        groupUserInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /** 先查缓存，没有再问 UserInfoProvider */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null && userId != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groupInfoCache.get(groupId);
        if (group == null && groupInfoProvider != null && groupId != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null) {
                groupInfoCache.put(groupId, group);
            }
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        return groupUserInfoProvider == null ? null : groupUserInfoProvider.getGroupUserInfo(groupId, userId);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
            notifyInfoObservers();
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groupInfoCache.put(group.getId(), group);
            notifyInfoObservers();
        }
    }

    public static void addInfoObserver(Runnable observer) {
        infoObservers.add(observer);
    }

    public static void removeInfoObserver(Runnable observer) {
        infoObservers.remove(observer);
    }

    private static void notifyInfoObservers() {
        for (Runnable observer : new ArrayList<>(infoObservers)) {
            observer.run();
        }
    }

    /** 没有服务器解析 token：连接前设的用户当作连接用户；连上后发送者仍是连接用户，这里只改附带的信息 */
    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null && getRongIMClient().getCurrentUserId() == null) {
            getRongIMClient().setCurrentUserId(userInfo.getUserId());
            refreshUserInfoCache(userInfo);
        }
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    /** 打开会话页：rong://包名/conversation/类型?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                  String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo customServiceInfo) {
        // The customServiceInfo argument is dropped in this stub; the library puts it into the
        // intent that opens the customer-service conversation.
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, RongIMClient.SendMessageCallback callback) {
        if (messageAttachedUserInfo && content.getUserInfo() == null && currentUserInfo != null) {
            content.setUserInfo(currentUserInfo);
        }
        getRongIMClient().sendMessage(type, targetId, content, pushContent, pushData, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback callback) {
        getRongIMClient().deleteMessages(messageIds, callback);
    }

    public void logout() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDisconnect();
        }
        getRongIMClient().logout();
    }

    public void disconnect() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDisconnect();
        }
        getRongIMClient().disconnect();
    }
}
