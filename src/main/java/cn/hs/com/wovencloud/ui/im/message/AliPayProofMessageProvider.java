/*
 * Draws chat bubbles for payment-voucher messages in a RongCloud IMKit conversation, where the
 * ProviderTag ties this provider to MLPayFastUploadVouchersMessage. newView inflates one layout
 * that holds both a sender half and a receiver half, caches their widgets in a holder and stores
 * it as the view's tag. bindView reads that holder back, shows only the half that matches the
 * message direction, and fills in a title, the amount and a remark. The title and the
 * conversation-list summary come from the user type saved in preferences, not from the message.
 * Only the receiver half has a button, which opens the proof detail screen for that payment.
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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofDetailActivity;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = MLPayFastUploadVouchersMessage.class,
        centerInHorizontal = false,
        showPortrait = true,
        showProgress = true,
        showSummaryWithName = false
)
public class AliPayProofMessageProvider extends
        IContainerItemProvider.MessageProvider<MLPayFastUploadVouchersMessage> {


    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View v, int position, MLPayFastUploadVouchersMessage data, UIMessage uiMessage) {
        // The IMKit callback hands the work to bindPaymentView, so the binding logic can also be
        // called on its own.
        bindPaymentView(v, position, data, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MLPayFastUploadVouchersMessage paymentContent) {
        return buildSummary(paymentContent);
    }

    @Override
    public void onItemClick(View view, int position, MLPayFastUploadVouchersMessage data, UIMessage uiMessage) {
        handleClick(view, position, data, uiMessage);
    }

    @SuppressLint("SetTextI18n")
    public void bindPaymentView(View v, int position, MLPayFastUploadVouchersMessage content, UIMessage message) {

        // This cast depends on newView having stored an AliPayProofViewHolder as the tag; a view
        // inflated anywhere else would throw ClassCastException here.
        final AliPayProofViewHolder holder = (AliPayProofViewHolder) v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.senderLayout.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderLayout.setVisibility(View.VISIBLE);
            holder.receiverLayout.setVisibility(View.GONE);

            //Sender

            String currentUser = "";
            // A missing user type gives -1, so only a stored 0 picks the first title; -1 and every
            // other value get the second.
            int default_s_b_id = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.KEY_USER_TYPE, -1);
            currentUser = default_s_b_id == 0 ? "请求卖家确认收款！" : "买家已付款！";

            holder.senderTitle.setText(currentUser);
            if (content != null) {
                holder.senderAmount.setText("付款金额：" + content.getAmount() + "元");
                // The remark follows three cases: empty gives the prefix plus a placeholder; text
                // that already contains the prefix word is shown as is; anything else gets the
                // prefix added, so a remark "x" is shown as "备注：x".
                holder.senderSubtitle.setText(TextUtils.isEmpty(content.getRemark()) ? "备注：" + "暂无" :
                        content.getRemark().contains("备注") ? content.getRemark() : "备注：" + content.getRemark());
            }

        } else {
            holder.receiverLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.senderLayout.setVisibility(View.GONE);
            holder.receiverLayout.setVisibility(View.VISIBLE);

            String currentUser = "";
            int default_s_b_id = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.KEY_USER_TYPE, -1);
            currentUser = default_s_b_id == 0 ? "请求卖家确认收款！" : "买家已付款！";

            //Receiver

            holder.receiverTitle.setText(currentUser);
            // Unlike the sender branch, this branch has no null check on content before reading
            // its fields.
            holder.receiverAmount.setText("付款金额：" + content.getAmount() + "元");
            holder.receiverSubtitle.setText(TextUtils.isEmpty(content.getRemark()) ? "备注：" + "暂无" :
                    content.getRemark().contains("备注") ? content.getRemark() : "备注：" + content.getRemark());

            // The listener is set again on every bind, so a recycled view always opens the payment
            // in its current message and never one from an earlier bind.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Open Pay Proof detail page.
                    Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), AliPayProofDetailActivity.class)
                            .putExtra(ParamKeys.KEY_SELLER_ID, content.getSellerId())
                            .putExtra("pay_id", content.getPayId()));
                }
            });

        }
    }

    /**
     * The summary ignores the message and depends only on the stored user type, using the same 0
     * versus other split as the bubble title.
     */
    public Spannable buildSummary(MLPayFastUploadVouchersMessage content) {
        String currentUser = "";
        int default_s_b_id = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.KEY_USER_TYPE, -1);
        currentUser = default_s_b_id == 0 ? "卖家请求付款" : "我发起付款请求";

        final CharSequence rpMsg = currentUser;
        return new SpannableString(rpMsg);
    }


    /**
     * A tap on the bubble itself does nothing; the receiver's pay button is the only thing that
     * navigates.
     */
    public void handleClick(View view, int position, MLPayFastUploadVouchersMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {

        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_alipay_proof_message, null);
        AliPayProofViewHolder holder = new AliPayProofViewHolder();
        //Sender
        holder.senderLayout = view.findViewById(R.id.rc_img_sender);
        holder.senderTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        holder.senderAmount = (TextView) view.findViewById(R.id.tvMessageAmountSubtitle);
        holder.senderSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle);
        //Receiver
        holder.receiverLayout = view.findViewById(R.id.rc_img_receiver);
        holder.receiverTitle = (TextView) view.findViewById(R.id.tvMessageTitle_Receiver);
        holder.receiverAmount = (TextView) view.findViewById(R.id.tvMessageAmountSubtitle_Receiver);
        holder.receiverSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle_Receiver);

        // Only the receiver half has this button, so the sender branch of the bind never touches
        // it.
        holder.payButton = (TextView) view.findViewById(R.id.tvClick2Pay_Receiver);

        view.setTag(holder);
        return view;
    }

    /**
     * Caches the widget lookups from newView so that binding a recycled view needs no findViewById
     * calls.
     */
    class AliPayProofViewHolder {

        //Sender
        View senderLayout;
        TextView senderTitle;
        TextView senderAmount;
        TextView senderSubtitle;

        //Receiver
        View receiverLayout;
        TextView receiverTitle;
        TextView receiverAmount;
        TextView receiverSubtitle;

        TextView payButton;
    }
}
