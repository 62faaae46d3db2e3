// 替身：融云 IMLib 的 RongIMClient（没有服务器：连接只改状态，消息和会话存在本进程内存里）
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    /**
     * Only two codes exist in this stub, while the SDK's ErrorCode enum has many more for network,
     * server and connection failures.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "parameter error");

        private int code;
        private String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** 连接回调：onSuccess 的参数是当前用户 id */
    public static abstract class ConnectCallback extends ResultCallback {
        public abstract void onTokenIncorrect();
    }

    /** 调用方有的覆写 onSuccess(Integer)，有的覆写 onSuccess(Object)：回调先到后者，默认转给前者 */
    public static abstract class SendMessageCallback {
        public void onSuccess(Integer messageId) {
        }

        public void onSuccess(Object messageId) {
            onSuccess((Integer) messageId);
        }

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    private static RongIMClient instance;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private int nextMessageId = 1;
    private String currentUserId;

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /** 没有服务器可验证 token：非空即连上，用户 id 取 setCurrentUserId 设过的，否则就是 token */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = getInstance();
        if (TextUtils.isEmpty(token)) {
            client.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ErrorCode.PARAMETER_ERROR);
                    }
                }
            });
            return client;
        }
        client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                if (client.currentUserId == null) {
                    client.currentUserId = token;
                }
                client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(client.currentUserId);
                }
            }
        });
        return client;
    }

    /**
     * The SDK gets the user id from its server during connect and has no such setter. Here, an id
     * set before connect is kept and reported in onSuccess instead of the token.
     */
    public void setCurrentUserId(String userId) {
        this.currentUserId = userId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        currentUserId = null;
    }

    private void changeStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(newStatus);
                }
            }
        });
    }

    private static String objectNameOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static String keyOf(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** 存入内存并更新所属会话 */
    private synchronized Message store(Conversation.ConversationType type, String targetId, String senderUserId,
                                       Message.MessageDirection direction, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(direction);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(objectNameOf(content));
        if (direction == Message.MessageDirection.SEND) {
            message.setSentStatus(Message.SentStatus.SENT);
        } else {
            message.setReceivedStatus(new Message.ReceivedStatus(0));
        }
        messages.add(message);
        String key = keyOf(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        conversation.setLatestMessage(content);
        conversation.setLatestMessageId(message.getMessageId());
        conversation.setSentTime(message.getSentTime());
        conversation.setSenderUserId(senderUserId);
        if (direction == Message.MessageDirection.RECEIVE) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        return message;
    }

    /**
     * The SDK sends over the network, marks the message SENDING first and may call onError. This
     * stub stores it straight away as SENT and always reports success on the main thread.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback callback) {
        final Message message = store(type, targetId, currentUserId, Message.MessageDirection.SEND, content);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess((Object) message.getMessageId());
                }
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final Message message = store(type, targetId, currentUserId, Message.MessageDirection.SEND, content);
        if (callback != null) {
            callback.onAttached(message);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** 插入一条本方发出的消息（不发送） */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                 MessageContent content) {
        return store(type, targetId, TextUtils.isEmpty(senderUserId) ? currentUserId : senderUserId,
                Message.MessageDirection.SEND, content);
    }

    /** 插入一条对方发来的消息（不发送） */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      final ResultCallback callback) {
        final Message message = store(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content);
        if (receivedStatus != null) {
            message.setReceivedStatus(receivedStatus);
        }
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** 对方的消息到达：存入并交给接收监听 */
    public void receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                               MessageContent content) {
        Message message = store(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content);
        if (onReceiveMessageListener != null) {
            onReceiveMessageListener.onReceived(message, 0);
        }
    }

    /** 比 oldestMessageId 更早的消息，新的在前；oldestMessageId 为 -1 时从最新开始 */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback callback) {
        final List<Message> result = new ArrayList<>();
        synchronized (this) {
            for (int n = messages.size() - 1; n >= 0 && result.size() < count; n--) {
                Message message = messages.get(n);
                if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)
                        && (oldestMessageId < 0 || message.getMessageId() < oldestMessageId)) {
                    result.add(message);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /** 一个会话的全部消息，旧的在前 */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                result.add(conversation);
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    public synchronized boolean clearConversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        Iterator<Conversation> it = conversations.values().iterator();
        while (it.hasNext()) {
            Conversation conversation = it.next();
            if (wanted.contains(conversation.getConversationType())) {
                clearMessagesOf(conversation.getConversationType(), conversation.getTargetId());
                it.remove();
            }
        }
        return true;
    }

    public synchronized boolean clearMessages(Conversation.ConversationType type, String targetId) {
        clearMessagesOf(type, targetId);
        Conversation conversation = conversations.get(keyOf(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(null);
            conversation.setLatestMessageId(0);
            conversation.setUnreadMessageCount(0);
        }
        return true;
    }

    private void clearMessagesOf(Conversation.ConversationType type, String targetId) {
        Iterator<Message> it = messages.iterator();
        while (it.hasNext()) {
            Message message = it.next();
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                it.remove();
            }
        }
    }

    public void deleteMessages(int[] messageIds, final ResultCallback callback) {
        synchronized (this) {
            Iterator<Message> it = messages.iterator();
            while (it.hasNext()) {
                Message message = it.next();
                for (int id : messageIds) {
                    if (message.getMessageId() == id) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }

    public void getTotalUnreadCount(final ResultCallback callback) {
        int total = 0;
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        final int count = total;
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (callback != null) {
                    callback.onSuccess(count);
                }
            }
        });
    }

    /** 输入状态只发给对方，没有对方时无事可做 */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }
}
