// 替身：融云 IMKit 的 ConversationListFragment（会话列表：名称、最后一条消息摘要、未读数，点击打开会话页）
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /** 显示中时，用户/群组信息一刷新（如会话页取到群名）就重读列表，名称随之更新 */
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            conversations.clear();
            conversations.addAll(RongIMClient.getInstance().getConversationList());
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setPadding(padding, padding, padding, padding);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Each row has only a title with the unread count in brackets and a summary line.
                // IMKit's row also shows a portrait and the time of the last message.
                item.addView(new TextView(context));
                item.addView(new TextView(context));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Conversation conversation = conversations.get(position);
                final String title = titleOf(conversation);
                LinearLayout item = (LinearLayout) holder.itemView;
                int unread = conversation.getUnreadMessageCount();
                ((TextView) item.getChildAt(0)).setText(unread > 0 ? title + " (" + unread + ")" : title);
                ((TextView) item.getChildAt(1)).setText(summaryOf(conversation));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conversation.setUnreadMessageCount(0);
                        RongIM.getInstance().startConversation(v.getContext(), conversation.getConversationType(),
                                conversation.getTargetId(), title);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload.run();
        RongIM.addInfoObserver(reload);
    }

    @Override
    public void onPause() {
        RongIM.removeInfoObserver(reload);
        super.onPause();
    }

    private static String titleOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null && group.getName() != null) {
                return group.getName();
            }
        } else {
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null && user.getName() != null) {
                return user.getName();
            }
        }
        return conversation.getTargetId();
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summaryOf(Conversation conversation) {
        if (conversation.getLatestMessage() == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider =
                RongIM.getMessageTemplate(conversation.getLatestMessage().getClass());
        return provider == null ? "" : provider.getContentSummary(conversation.getLatestMessage());
    }
}
