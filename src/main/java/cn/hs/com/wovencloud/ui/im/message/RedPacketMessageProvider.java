/*
 * Draws red-packet messages as one chat bubble with text, registered with IMKit through the
 * ProviderTag on RongRedPacketMessage. newView inflates the layout and stores a holder with the
 * text view and the bubble as the view's tag. The bind step reads that holder back, picks a right
 * or left bubble background from the message direction, and sets the message text. The summary,
 * click and long-click callbacks each pass their work to a public method of the same class.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = RongRedPacketMessage.class,
        centerInHorizontal = false,
        showPortrait = true,
        showProgress = true
)
public class RedPacketMessageProvider extends
        IContainerItemProvider.MessageProvider<RongRedPacketMessage> {

    @Override
    public void bindView(View v, int position, RongRedPacketMessage data, UIMessage uiMessage) {
        bindRedPacketView(v, position, data, uiMessage);
    }

    @Override
    public Spannable getContentSummary(RongRedPacketMessage rongRedPacketContent) {
        return buildSummary(rongRedPacketContent);
    }

    @Override
    public void onItemClick(View view, int position, RongRedPacketMessage data, UIMessage uiMessage) {
        handleClick(view, position, data, uiMessage);
    }

    @Override
    public void onItemLongClick(View view, int position, RongRedPacketMessage data, UIMessage uiMessage) {
        handleLongClick(view, position, data, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup group) {

        // The holder stored as the tag here is what bindRedPacketView casts back, so this method
        // must have made the view first.
        View view = LayoutInflater.from(context).inflate(R.layout.test_im_adapter_enquiry_from_purchaser, null);
        RedPacketViewHolder holder = new RedPacketViewHolder();
        holder.messageText = (TextView) view.findViewById(R.id.textView1);
        holder.bubble = view.findViewById(R.id.rc_img);
        view.setTag(holder);
        return view;
    }

    public void bindRedPacketView(View v, int position, RongRedPacketMessage content, UIMessage message) {

        final RedPacketViewHolder holder = (RedPacketViewHolder) v.getTag();
        // Sent messages get the right-side bubble and every other direction gets the left one; the
        // same bubble view is used for both.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.bubble.setBackgroundResource(R.drawable.de_ic_bubble_right);

        } else {
            holder.bubble.setBackgroundResource(R.drawable.de_ic_bubble_left);
        }
        holder.messageText.setText(content.getMessage());
    }

    public Spannable buildSummary(RongRedPacketMessage content) {
        // No summary is built here, so the conversation list receives null for this message type.
        return null;
    }

    public void handleClick(View view, int position, RongRedPacketMessage content, UIMessage message) {
    }

    public void handleLongClick(View view, int position, RongRedPacketMessage content, UIMessage message) {
    }

    /**
     * Holds the two views the bind needs, found once when the view is made.
     */
    class RedPacketViewHolder {
        TextView messageText;
        View bubble;
    }
}
