// 替身：融云 IMKit 的 ConversationFragment（会话页：按消息模板列出本会话的消息，底部输入框发文字，“+”面板放插件）
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView list;
    private RongExtension extension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text) || conversationType == null) {
                    return;
                }
                input.setText("");
                RongIM.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text), null, null,
                        new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onSuccess(Integer messageId) {
                                refresh();
                            }

                            @Override
                            public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                                refresh();
                            }
                        });
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);

        extension = new RongExtension(context);
        if (conversationType != null) {
            extension.setConversation(this, conversationType, targetId);
        }
        root.addView(extension);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
        refresh();
    }

    /** 重新读取本会话在内存里的全部消息 */
    private void refresh() {
        if (conversationType == null || adapter == null) {
            return;
        }
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getMessages(conversationType, targetId));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
    }

    private IContainerItemProvider.MessageProvider providerOf(Message message) {
        return message.getContent() == null ? null : RongIM.getMessageTemplate(message.getContent().getClass());
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<IContainerItemProvider.MessageProvider> types = new ArrayList<>();

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            IContainerItemProvider.MessageProvider provider = providerOf(messages.get(position));
            int type = types.indexOf(provider);
            if (type < 0) {
                types.add(provider);
                type = types.size() - 1;
            }
            return type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // In this stub, the sender's name is shown as text where IMKit shows a portrait image.
            // A click on it still goes to onUserPortraitClick.
            item.addView(new TextView(context));
            IContainerItemProvider.MessageProvider provider = types.get(viewType);
            if (provider != null) {
                item.addView(provider.newView(context, item));
            }
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Message message = messages.get(position);
            final UIMessage uiMessage = UIMessage.obtain(message);
            final IContainerItemProvider.MessageProvider provider = providerOf(message);
            LinearLayout item = (LinearLayout) holder.itemView;
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            item.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                    : send ? Gravity.END : Gravity.START);

            TextView name = (TextView) item.getChildAt(0);
            final UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            name.setText(sender != null ? sender.getName() : message.getSenderUserId());
            name.setVisibility(tag == null || tag.showPortrait() ? View.VISIBLE : View.GONE);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance() == null ? null
                            : RongContext.getInstance().getConversationBehaviorListener();
                    if (listener != null && sender != null) {
                        listener.onUserPortraitClick(v.getContext(), conversationType, sender);
                    }
                }
            });
            if (provider == null) {
                return;
            }
            final int index = position;
            final View content = item.getChildAt(1);
            provider.bindView(content, position, uiMessage);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance() == null ? null
                            : RongContext.getInstance().getConversationBehaviorListener();
                    if (listener == null || !listener.onMessageClick(v.getContext(), v, message)) {
                        provider.onItemClick(v, index, message.getContent(), uiMessage);
                    }
                }
            });
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance() == null ? null
                            : RongContext.getInstance().getConversationBehaviorListener();
                    if (listener == null || !listener.onMessageLongClick(v.getContext(), v, message)) {
                        provider.onItemLongClick(v, index, message.getContent(), uiMessage);
                    }
                    return true;
                }
            });
        }
    }
}
