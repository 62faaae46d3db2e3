/*
 * Renders quick-payment completion messages in a chat list as a payment-received card that shows
 * the confirmed amount. newView inflates the layout and stores a PayFastFinishViewHolder as the
 * view's tag. bindView reads it back and fills the right-hand bubble for sent messages or the
 * left-hand one for received ones. Both sides show the same title and amount text, and taps on the
 * message do nothing.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.framework.utils.PreferenceHelper;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

// 配置此消息展示类型

@ProviderTag(messageContent = MLPayFastFinishMessage.class,
        showPortrait = true,
        centerInHorizontal = false,
        showProgress = true,
        showSummaryWithName = false)

/**
 * 快捷支付收款完成消息
 */
public class PayFastFinishMessageProvider extends IContainerItemProvider.MessageProvider<MLPayFastFinishMessage>
{
    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View v, int position, MLPayFastFinishMessage content, UIMessage data)
    {
        bindFinishView(v, position, content, data);
    }

    @Override
    public Spannable getContentSummary(MLPayFastFinishMessage data)
    {
        return buildFinishSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, MLPayFastFinishMessage content, UIMessage data)
    {
        // 点击事件
        onFinishItemClick(view, position, content, data);
    }

    /**
     * 绑定收款完成view
     */
    @SuppressLint("SetTextI18n")
    public void bindFinishView(final View view, final int position, final MLPayFastFinishMessage message, final UIMessage uiMessage)
    {
        // Relies on the holder that newView attached as the tag, so any view passed here must have
        // come from newView.
        PayFastFinishViewHolder holder = (PayFastFinishViewHolder) view.getTag();

        // Message direction decides which bubble is shown; the other is hidden so a reused row
        // shows only one side.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {// 自己发的消息
            holder.senderBubble.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderBubble.setVisibility(View.VISIBLE);
            holder.receiverBubble.setVisibility(View.GONE);
            if (null != message)
            {
                // Both branches of the type check give 货款已收到, so the stored pay confirm type does
                // not change the title.
                String title = PreferenceHelper.getInstance(Core.getInstance().getUserPrefsName()).getInt(ParamKeys.KEY_PAY_CONFIRM_TYPE, -1) == 0 ? "货款已收到" : "货款已收到";
                holder.senderTitle.setText(title);
                // The amount is joined into the text as it is, with no formatting, so an amount of
                // 100 gives 已确认收款，收款金额100元.
                String subtitle = "已确认收款，收款金额" + message.getAmount() + "元";
                holder.senderSubtitle.setText(subtitle);
            }
        }
        else
        {// 别人发的消息，作为供应商
            holder.receiverBubble.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.senderBubble.setVisibility(View.GONE);
            holder.receiverBubble.setVisibility(View.VISIBLE);
            if (null != message)
            {
                // The title and amount text follow the same rules as on the sent side; only the
                // target views differ.
                String title = PreferenceHelper.getInstance(Core.getInstance().getUserPrefsName()).getInt(ParamKeys.KEY_PAY_CONFIRM_TYPE, -1) == 0 ? "货款已收到" : "货款已收到";
                holder.receiverTitle.setText(title);
                String subtitle = "已确认收款，收款金额" + message.getAmount() + "元";
                holder.receiverSubtitle.setText(subtitle);
            }
        }
    }

    /**
     * 构建对话列表显示数据
     */
    public Spannable buildFinishSummary(MLPayFastFinishMessage data)
    {
        // The summary ignores the message itself and always yields the same title, even when the
        // message is null.
        String title = PreferenceHelper.getInstance(Core.getInstance().getUserPrefsName()).getInt(ParamKeys.KEY_PAY_CONFIRM_TYPE, -1) == 0 ? "货款已收到" : "货款已收到";

        return new SpannableString(title);
    }

    /**
     * 点击消息，不做处理
     */
    public void onFinishItemClick(final View view, final int position, final MLPayFastFinishMessage content, final UIMessage message)
    {
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_alipay_customer_message, null);

        PayFastFinishViewHolder holder = new PayFastFinishViewHolder();

        holder.senderBubble = view.findViewById(R.id.rc_img_sender);
        holder.senderTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        holder.senderSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle);

        holder.receiverBubble = view.findViewById(R.id.rc_img_receiver);
        holder.receiverTitle = (TextView) view.findViewById(R.id.tvMessageTitle_Receiver);
        holder.receiverSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle_Receiver);

        // Attaching the holder lets bindFinishView reuse the looked-up views without searching the
        // layout again.
        view.setTag(holder);
        return view;
    }

    /**
     * Holds the child views of one row: the sender fields belong to the right-hand bubble and the
     * receiver fields to the left-hand one, with no action button on either side.
     */
    class PayFastFinishViewHolder
    {
        //发送
        View senderBubble; // 发送者显示气泡
        TextView senderTitle;  // 标题
        TextView senderSubtitle;  // 副标题

        // 接收
        View receiverBubble; // 接收者显示气泡
        TextView receiverTitle;  // 标题
        TextView receiverSubtitle;  // 副标题
    }
}
