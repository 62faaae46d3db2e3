/*
 * Feeds a RecyclerView with customer messages. Each row shows an avatar, a name, a time, the text,
 * a horizontal star row, an optional three-column picture grid, and either a comment button or the
 * shop owner's reply. setMessages and addMessages fill the shared list and derive each entry's
 * is_comment flag from whether it has reply text, and bindMessage reads that flag to choose which
 * area is visible. Clicks on the comment and delete areas reach the registered CommentListener and
 * DeleteListener through ActionClickListener. The caller then reports back with replyToComment or
 * removeMessage, which edit the list in place and redraw every row.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.AspirationsPage;

import com.app.framework.utils.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClientMessageListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty so that getItemCount and addMessages work before setMessages is called;
     * setMessages swaps in the caller's own list object, so later edits here also change that
     * list.
     */
    private List<AspirationsPage.AspirationComment> messages = new ArrayList<>();
    private SimpleDateFormat dateFormat;
    private int commentPosition;
    private CommentListener commentListener;
    private DeleteListener deleteListener;

    public ClientMessageListAdapter(Context context) {
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((MessageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return messages != null && messages.size() > 0 ? messages.size() : 0;
    }

    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_client_voice_message_layout, parent, false);
        return new MessageViewHolder(view);
    }


    public void bindMessage(final MessageViewHolder holder, final int position) {
        ImageLoader.getInstance().displayAvatar(context, holder.ivAvatarIcon, messages.get(position).getLogo_url());
        holder.tvSupplierPublishName.setText(messages.get(position).getUser_name());

        //用户列表的时间显示
        try {
            // Parsing and then formatting rewrites the text in this pattern, dropping anything
            // after the minutes, such as seconds. If parsing fails, the view keeps whatever text
            // it already had.
            holder.tvCreateTime.setText(dateFormat.format(dateFormat.parse(messages.get(position).getCreate_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.tvSupplierMsgDesc.setText(messages.get(position).getAspirations_text());

        //底部加载图标
        bindHeartVoiceRanks(holder, position);

        //底部图片显示
        bindPicGrid(holder,position);


        //判断是否评论
        if (messages.get(position).is_comment()) {
            holder.llCommentArea.setVisibility(View.VISIBLE);
            holder.rlReplyArea.setVisibility(View.GONE);
            // The listener keeps the message and the position from this bind. Every list change
            // calls notifyDataSetChanged, so rows are rebound and these positions stay current.
            holder.llCommentArea.setOnClickListener(new ActionClickListener(messages.get(position), position));
        } else {
            holder.llCommentArea.setVisibility(View.GONE);
            holder.rlReplyArea.setVisibility(View.VISIBLE);

            try {
                // replyToComment stores the marker 刚刚 instead of a time; the marker cannot be
                // parsed, so it is shown as it is.
                if (!messages.get(position).getComment_time().equals("刚刚")) {
                    holder.tvShopMasterReplyTime.setText(dateFormat.format(dateFormat.parse(messages.get(position).getComment_time())));
                }else {
                    holder.tvShopMasterReplyTime.setText("刚刚");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.tvShopMasterReply.setText("店主【回复】：" + messages.get(position).getComment_text());
        }

        // The delete area gets a listener on every row, whether or not it has a reply.
        holder.llDeleteArea.setOnClickListener(new ActionClickListener(messages.get(position), position));

    }


    /**
     * A fresh three-column grid and VoicePicAdapter are built on each bind. With no images the
     * grid is hidden, so a recycled row shows none of an earlier row's pictures.
     */
    private void bindPicGrid(MessageViewHolder holder, int position) {
        if (messages.get(position).getImg_info() != null && messages.get(position).getImg_info().size() > 0) {
            holder.rvPurchasePicGridView.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.rvPurchasePicGridView.setLayoutManager(layoutManager);
            VoicePicAdapter adapter = new VoicePicAdapter(context, messages.get(position).getImg_info());
            holder.rvPurchasePicGridView.setAdapter(adapter);
        } else {
            holder.rvPurchasePicGridView.setVisibility(View.GONE);
        }
    }

    //评分显示
    private void bindHeartVoiceRanks(MessageViewHolder holder, int position) {
        // A horizontal list is rebuilt on each bind, and its item count comes from the star-count
        // string; HeartVoiceAdapter turns an empty value into one item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvHeartVoiceRankList.setLayoutManager(layoutManager);
        HeartVoiceAdapter ranksAdapter = new HeartVoiceAdapter(context, messages.get(position).getAspirations_star());
        holder.rvHeartVoiceRankList.setAdapter(ranksAdapter);
    }


    public void setMessages(List<AspirationsPage.AspirationComment> messages) {
        this.messages = messages;
        // Entries with empty or null reply text are marked as still awaiting a comment.
        for (int i = 0; i < this.messages.size(); i++) {
            if (TextUtils.isEmpty(this.messages.get(i).getComment_text())) {
                this.messages.get(i).setIs_comment(true);
            } else {
                this.messages.get(i).setIs_comment(false);
            }
        }
        notifyDataSetChanged();
    }

    public void addMessages(List<AspirationsPage.AspirationComment> messages) {
        this.messages.addAll(messages);
        // The flag is recomputed over the whole list, not only over the appended entries, so a
        // reply written through replyToComment stays marked as replied.
        for (int i = 0; i < this.messages.size(); i++) {
            if (TextUtils.isEmpty(this.messages.get(i).getComment_text())) {
                this.messages.get(i).setIs_comment(true);
            } else {
                this.messages.get(i).setIs_comment(false);
            }
        }
        notifyDataSetChanged();
    }

    //删除评论
    public void removeMessage(int position) {
        // Removes at most one entry, because after the removal at i equal to position, i moves
        // past position. For three items and position 1, item 1 is removed, the size becomes 2,
        // and the loop stops at i = 2. A position outside the list removes nothing.
        for (int i = 0; i < messages.size(); i++) {
            if (position == i) {
                messages.remove(position);
            }
        }
        notifyDataSetChanged();
    }

    //评论
    public void replyToComment(String content, int position) {
        // Shows the reply at once without a reload: the entry is marked as replied, its time
        // becomes the 刚刚 marker handled in bindMessage, and its reply text is set. An out-of-range
        // position changes no entry, though commentPosition is still stored.
        commentPosition = position;
        for (int i = 0; i < messages.size(); i++) {
            if (i == position) {
                messages.get(i).setIs_comment(false);
                messages.get(i).setComment_time("刚刚");
                messages.get(i).setComment_text(content);
            }
        }
        notifyDataSetChanged();
    }


    //监听
    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface CommentListener {
        void onComment(AspirationsPage.AspirationComment message, int position);
    }

    public interface DeleteListener {
        void onDelete(AspirationsPage.AspirationComment message, int position);
    }

    /**
     * One class serves both click areas and picks the callback by the clicked view's id; a click
     * is ignored when the matching listener is not set.
     */
    private class ActionClickListener implements View.OnClickListener {
        private int position;
        private AspirationsPage.AspirationComment message;

        public ActionClickListener(AspirationsPage.AspirationComment _message, int _position) {
            this.position = _position;
            this.message = _message;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llCommentArea:
                    if (commentListener != null) {
                        commentListener.onComment(message, position);
                    }
                    break;

                case R.id.llDeleteArea:
                    if (deleteListener != null) {
                        deleteListener.onDelete(message, position);
                    }
                    break;
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through the MessageViewHolder binding class, so each id
     * here must exist in the row layout.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatarIcon)
        ImageView ivAvatarIcon;
        @BindView(R.id.tvSupplierPublishName)
        TextView tvSupplierPublishName;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvSupplierMsgDesc)
        TextView tvSupplierMsgDesc;
        @BindView(R.id.rvHeartVoiceRankList)
        RecyclerView rvHeartVoiceRankList;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView rvPurchasePicGridView;
        @BindView(R.id.llCommentArea)
        LinearLayout llCommentArea;
        @BindView(R.id.rlReplyArea)
        RelativeLayout rlReplyArea;
        @BindView(R.id.llDeleteArea)
        LinearLayout llDeleteArea;
        @BindView(R.id.tvShopMasterReply)
        TextView tvShopMasterReply;
        @BindView(R.id.tvShopMasterReplyTime)
        TextView tvShopMasterReplyTime;

        public MessageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
