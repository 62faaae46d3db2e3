/*
 * Shows an order confirmation chat message. A received message renders an order card with the
 * order number, a quantity summary and a formatted amount, plus a button that opens the order
 * adjustment screen. A sent message only hides the receiver bubble and may delete itself. newView
 * inflates the layout, caches its widgets in a holder kept as the view tag, and stores the context
 * that bind and the button use later. For a sent message, each bind scans the group conversation
 * list and deletes the message if it is still its conversation's latest, then shows a success
 * toast. Row taps and long presses run no code, so the button is the only action.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * IM消息中：点击查看详情的消息提供者
 */

@ProviderTag(messageContent = MLConfirmOrderMessage.class, showProgress = true, showPortrait = true,
        centerInHorizontal = false, showSummaryWithName = false, hide = false)
public class ConfirmOrderMessageProvider extends IContainerItemProvider.MessageProvider<MLConfirmOrderMessage> {

    private static final String TAG = "MLConfirmOrderMessageProvider";

    /**
     * Set by newView; the receiver branch and its button read it, so newView must run before any
     * bind.
     */
    private Context context;

    /**
     * The holder has no sender widgets; a bind of a sent message only hides receiverImage.
     */
    class ConfirmOrderViewHolder {

        /*******************************  对方消息区域对应控件 ***********************************************/

        // 接收方的气泡背景
        View receiverImage;

        // 订单编号
        TextView orderNo;

        // 汇总信息
        TextView orderSummary;

        // 汇总价格
        TextView orderSummaryPrice;

        // 前往详情
        TextView goToDetailButton;

    }

    /**
     * Framework entry point; all work lives in bindConfirmOrderView.
     */
    @Override
    public void bindView(View view, int position, MLConfirmOrderMessage content, UIMessage message) {
        bindConfirmOrderView(view, position, content, message);
    }

    /**
     * Summary text comes from buildSummary, which ignores its argument.
     */
    @Override
    public Spannable getContentSummary(MLConfirmOrderMessage data) {
        return buildSummary(data);
    }

    /**
     * Delegates to onConfirmOrderClick, which is empty.
     */
    @Override
    public void onItemClick(View view, int position, MLConfirmOrderMessage content, UIMessage message) {
        onConfirmOrderClick(view, position, content, message);
    }

    /**
     * Delegates to onConfirmOrderLongClick, which is empty.
     */
    @Override
    public void onItemLongClick(View view, int position, MLConfirmOrderMessage content, UIMessage message) {
        onConfirmOrderLongClick(view, position, content, message);
    }

    /**
     * 绑定MLConfirmOrderMessage消息视图
     *
     * @param view
     * @param position
     * @param content  MLConfirmOrderMessage对象
     * @param message  消息Message对象
     */
    public void bindConfirmOrderView(View view, int position, final MLConfirmOrderMessage content, UIMessage message) {
        // The view must come from newView, or the tag is null or of another type and the following
        // lines fail.
        ConfirmOrderViewHolder holder = (ConfirmOrderViewHolder) view.getTag();

        // 判断方向 true --> 自己

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {

            // 由发送方创建
            // If it is a sent message

            // 发送方删除最新的这条确认订单的消息
            holder.receiverImage.setVisibility(View.GONE);

            // On a bind of a sent row, this row's message is deleted when it is still the latest
            // message of its GROUP conversation.
            List<Conversation> conversationList = RongIM.getInstance()
                    .getRongIMClient().getConversationList(Conversation.ConversationType.GROUP);

            // A null or empty list leaves nothing to delete, and the sent row stays.
            if (conversationList != null && conversationList.size() > 0) {
                for (Conversation conversation :
                        conversationList) {
                    MessageContent latestMessageOfCurrentConversation =
                            conversation.getLatestMessage();
                    // All four checks must pass: the conversation's latest message is a
                    // confirm-order message, its type and target id match this row's message, and
                    // its latest id equals this row's id. So only this exact message is deleted,
                    // and only while nothing newer has arrived in that conversation.
                    if (latestMessageOfCurrentConversation instanceof MLConfirmOrderMessage
                            && conversation.getConversationType() == message.getMessage().getConversationType()
                            && TextUtils.equals(conversation.getTargetId(), message.getMessage().getTargetId())
                            && conversation.getLatestMessageId() == message.getMessage().getMessageId()) {
                        // Equals this row's message id, as the condition above requires.
                        int messageId = conversation.getLatestMessageId();
                        // The deletion shows its own toast.
                        RongIM.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                // The result is cast to Boolean, but its value is not inspected
                                // before the log and toast run.
                                handleDeleteResult((Boolean) o);
                            }

                            // On failure nothing runs and the message stays; a later bind of this
                            // row tries the deletion again if the message is still the latest.
                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }

                            // Helper on the anonymous callback, reached only from onSuccess.
                            public void handleDeleteResult(Boolean o) {
                                Log.e("MLConfirmOrderMessage: ", "删除成功");
                                // The toast uses Core's current context, not the stored one.
                                Toaster.showSeekBar(Core.getInstance().getCurrentContext(), "订单确认成功");
                            }
                        });
                    }
                }
            }
        } else {

            // 由接收方创建
            // If is is a received message
            holder.receiverImage.setVisibility(View.VISIBLE);
            // The background is reset on every bind because rows are reused across directions.
            holder.receiverImage.setBackgroundResource(R.drawable.rc_ic_bubble_left);

            // All five fields must be non-empty; otherwise the bubble shows but the texts and the
            // button listener are not set on this bind.
            if (content == null || TextUtils.isEmpty(content.getOrderNo()) || TextUtils.isEmpty(content.getAmount())
                    || TextUtils.isEmpty(content.getGoodsNum())
                    || TextUtils.isEmpty(content.getGoodsStdNum())
                    || TextUtils.isEmpty(content.getUnitName())) {

                return;
            }

            // The resource template supplies the wording around the order number.
            String orderNo = context.getString(R.string.im_string_value_confirm_order, content.getOrderNo());
            holder.orderNo.setText(orderNo);

            // Fills the summary template with, in order, the goods count, the standard count and
            // the unit name.
            String summary = context.getString(R.string.im_string_value_order_summary,
                    content.getGoodsNum(), content.getGoodsStdNum(), content.getUnitName());
            holder.orderSummary.setText(summary);

            String amount = content.getAmount();
            // amount must parse as a double or parseDouble throws; it is shown with two decimals,
            // so "99.5" becomes "99.50" and "12" becomes "12.00".
            String summaryPrice = context.getString(R.string.im_string_value_order_summary_price,
                    String.format("%.2f", Double.parseDouble(amount)));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(summaryPrice);

            // 定义前景色ForegroundColorSpan
            ForegroundColorSpan withForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_normal_color));
            // Colours the first three characters of the formatted price; the template must produce
            // at least three characters, or setSpan throws.
            spannableStringBuilder.setSpan(withForegroundColorSpan, 0, 3, Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            holder.orderSummaryPrice.setText(spannableStringBuilder);

            // 前往详情
            holder.goToDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The intent targets Core's current activity while startActivity uses the
                    // stored context; USER_ROLE is read from preferences and is -1 when it was
                    // never saved.
                    Intent orderAdjustIntent = new Intent(Core.getInstance().getCurrentActivity(),
                            SupplyOrderDetailAdjustActivity.class)
                            .putExtra(ParamKeys.USER_ROLE, PreferenceHelper
                                    .getInstance(Core.getInstance().getCurrentContext())
                                    .getInt(ParamKeys.USER_ROLE, -1));

                    orderAdjustIntent.putExtra(ParamKeys.CUSTOMER_ID, content.getCustomerId());
                    orderAdjustIntent.putExtra(ParamKeys.CUSTOMER_USER_ID, content.getCustomerUserId());
                    orderAdjustIntent.putExtra(ParamKeys.ORDER_ID, content.getOrderId());
                    // The whole message object travels as an extra alongside its ids.
                    orderAdjustIntent.putExtra(ParamKeys.ORDER_MESSAGE, content);
                    // Both flags are fixed for every launch from this button.
                    orderAdjustIntent.putExtra("is_from_adjust", false);
                    orderAdjustIntent.putExtra("is_from_rc_im", true);
                    context.startActivity(orderAdjustIntent);

                }
            });
        }
    }

    /**
     * Fixed summary text; the argument is never read.
     */
    public Spannable buildSummary(MLConfirmOrderMessage data) {
        SpannableString spannableString = new SpannableString("确认订单信息");
        return spannableString;
    }

    /**
     * Empty: tapping the row does nothing, and only goToDetailButton opens a screen.
     */
    public void onConfirmOrderClick(View view, int position, MLConfirmOrderMessage content, UIMessage message) {
    }

    /**
     * Empty: a long press runs no code from this provider.
     */
    public void onConfirmOrderLongClick(View view, int position, MLConfirmOrderMessage content, UIMessage message) {
    }
    
    @Override
    public View newView(Context context, ViewGroup group) {
        // Saved for bind and the button, which have no context parameter.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_confirm_order_message, null);

        ConfirmOrderViewHolder holder = new ConfirmOrderViewHolder();

        // 接收方-气泡背景
        holder.receiverImage = view.findViewById(R.id.rc_img_receiver);

        // Only the _Receiver ids are used, because only the received card is filled.
        holder.orderNo = (TextView) view.findViewById(R.id.tvOrderNo_Receiver);
        holder.orderSummary = (TextView) view.findViewById(R.id.tvOrderSummary_Receiver);
        holder.orderSummaryPrice = (TextView) view.findViewById(R.id.tvOrderSummaryPrice_Receiver);
        holder.goToDetailButton = (TextView) view.findViewById(R.id.tvGo2Detail_Receiver);

        // Stores the holder so bindConfirmOrderView can fetch it again with getTag.
        view.setTag(holder);
        return view;
    }
    
}
