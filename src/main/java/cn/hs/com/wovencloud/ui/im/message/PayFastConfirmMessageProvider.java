/*
 * Renders quick-payment confirmation messages in a chat list, and lets an admin receiver go on to
 * confirm the amount. newView inflates the layout and stores a PayFastConfirmViewHolder as the
 * view's tag. bindView reads it back and fills the right-hand bubble for sent messages or the
 * left-hand one for received ones. The title on both sides and in the conversation summary depends
 * on the pay confirm type stored in the user's preferences, not on the message. Only received
 * messages get a click-to-pay action.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.framework.utils.PreferenceHelper;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayAmountConfirmActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

// 配置此消息展示类型

@ProviderTag(messageContent = MLPayFastComfirmMessage.class,
        showPortrait = true,
        centerInHorizontal = false,
        showProgress = true,
        showSummaryWithName = false)

/**
 * 快捷支付确认收款消息
 */
public class PayFastConfirmMessageProvider extends IContainerItemProvider.MessageProvider<MLPayFastComfirmMessage>
{
    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View v, int position, MLPayFastComfirmMessage content, UIMessage data)
    {
        bindConfirmView(v, position, content, data);
    }

    @Override
    public Spannable getContentSummary(MLPayFastComfirmMessage data)
    {
        return buildConfirmSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, MLPayFastComfirmMessage content, UIMessage data)
    {
        // 点击事件
        onConfirmItemClick(view, position, content, data);
    }

    /**
     * 绑定确认收款view
     */
    @SuppressLint("SetTextI18n")
    public void bindConfirmView(final View view, final int position, final MLPayFastComfirmMessage message, final UIMessage uiMessage)
    {
        // Relies on the holder that newView attached as the tag, so any view passed here must have
        // come from newView.
        PayFastConfirmViewHolder holder = (PayFastConfirmViewHolder) view.getTag();

        // Only one bubble is visible at a time, chosen by message direction, so a reused row never
        // shows both.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {// 自己发的消息
            holder.senderBubble.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderBubble.setVisibility(View.VISIBLE);
            holder.receiverBubble.setVisibility(View.GONE);
            if (null != message)
            {
                // Type 0 gives the request-seller-confirmation title; any other stored value,
                // including the default -1 when none is saved, gives the buyer-has-paid title.
                String title = PreferenceHelper.getInstance(Core.getInstance().getUserPrefsName()).getInt(ParamKeys.KEY_PAY_CONFIRM_TYPE, -1) == 0 ? "请求卖家确认收款" : "买家已付款";
                holder.senderTitle.setText(title);
                // An empty remark becomes 备注：货款, a remark that already contains 备注 is kept, and
                // any other is prefixed, so 定金 becomes 备注：定金.
                String subtitle = TextUtils.isEmpty(message.getRemark()) ? "备注：货款" : (message.getRemark().contains("备注") ? message.getRemark() : "备注：" + message.getRemark());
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
                // The title and remark follow the same rules as on the sent side.
                String title = PreferenceHelper.getInstance(Core.getInstance().getUserPrefsName()).getInt(ParamKeys.KEY_PAY_CONFIRM_TYPE, -1) == 0 ? "请求卖家确认收款" : "买家已付款";
                holder.receiverTitle.setText(title);
                String subtitle = TextUtils.isEmpty(message.getRemark()) ? "备注：货款" : (message.getRemark().contains("备注") ? message.getRemark() : "备注：" + message.getRemark());
                holder.receiverSubtitle.setText(subtitle);
                // The listener is replaced on every bind, so a reused row acts on its current
                // message.
                holder.clickToPay.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // 检查管理员权限
                        if (PreferenceHelper.getInstance(Core.getInstance().getAccountPrefsName()).getInt(ParamKeys.KEY_IS_ADMIN, 0) == 0)
                        {
                            ToastUtils2.showToast("该操作权限仅对管理员开放");
                            return;
                        }

                        // Starts the amount confirmation screen from the app's current context
                        // rather than the row's, passing the whole message as the extra.
                        Core.getInstance()
                                .getCurrentContext()
                                .startActivity(new Intent(Core.getInstance().getCurrentContext(), AliPayAmountConfirmActivity.class)
                                                .putExtra("not_current_bills_bean", message)
                                );
                    }
                });
            }
        }
    }

    /**
     * 构建对话列表显示数据
     */
    public Spannable buildConfirmSummary(MLPayFastComfirmMessage data)
    {
        // The title is always computed, but it is used only when the message is null or has no
        // reservedC text; a non-empty reservedC becomes the summary instead.
        String title = PreferenceHelper.getInstance(Core.getInstance().getUserPrefsName()).getInt(ParamKeys.KEY_PAY_CONFIRM_TYPE, -1) == 0 ? "请求卖家确认收款" : "买家已付款";

        if (null != data && !TextUtils.isEmpty(data.getReservedC()))
        {
            return new SpannableString(data.getReservedC());
        }

        return new SpannableString(title);
    }

    /**
     * 点击消息，不做处理
     */
    public void onConfirmItemClick(final View view, final int position, final MLPayFastComfirmMessage content, final UIMessage message)
    {

    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_alipay_purchase_confirm_message, null);

        PayFastConfirmViewHolder holder = new PayFastConfirmViewHolder();

        holder.senderBubble = view.findViewById(R.id.rc_img_sender);
        holder.senderTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        holder.senderSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle);

        holder.receiverBubble = view.findViewById(R.id.rc_img_receiver);
        holder.receiverTitle = (TextView) view.findViewById(R.id.tvMessageTitle_Receiver);
        holder.receiverSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle_Receiver);
        holder.clickToPay = (TextView) view.findViewById(R.id.tvClick2Pay_Receiver);

        // Attaching the holder lets bindConfirmView reuse the looked-up views without searching
        // the layout again.
        view.setTag(holder);
        return view;
    }

    /**
     * Holds the child views of one row: the sender fields belong to the right-hand bubble and the
     * receiver fields to the left-hand one, and only the receiver side has a pay action.
     */
    class PayFastConfirmViewHolder
    {
        //发送
        View senderBubble; // 发送者显示气泡
        TextView senderTitle;  // 标题
        TextView senderSubtitle;  // 副标题

        // 接收
        View receiverBubble; // 接收者显示气泡
        TextView receiverTitle;  // 标题
        TextView receiverSubtitle;  // 副标题
        TextView clickToPay; //点击去付款
    }
}
