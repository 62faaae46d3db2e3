/*
 * Renders a payment-rejection notice as a chat bubble in the Rong IM conversation view, and lets
 * the receiving side pay from it. newView inflates the layout once and stores a RejectViewHolder
 * in the view's tag. bindView reads that holder back and fills either the sender half or the
 * receiver half, depending on the message direction. On the receiver side a pay button posts a pay
 * confirmation. On a successful reply it sends a confirmation message to the group whose id is
 * stored in preferences, then opens the Alipay screen with the message's pay link. All seller,
 * user and group ids are read from PreferenceHelper, so they must be saved there before these
 * actions run.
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
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayNativeActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 货款驳回通知--messageProvider
 */

@ProviderTag(messageContent = MLPayFastRejectMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true,showSummaryWithName = false)
public class PayFastRejectMessageProvider extends IContainerItemProvider.MessageProvider<MLPayFastRejectMessage> {

    /**
     * Rong calls this with a view that newView produced, so its tag always holds a
     * RejectViewHolder; all the work is done in bindRejectMessage.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View v, int position, MLPayFastRejectMessage content, UIMessage message) {
        bindRejectMessage(v, position, content, message);
    }

    /**
     * Supplies the conversation-list summary text, built by buildSummary.
     */
    @Override
    public Spannable getContentSummary(MLPayFastRejectMessage data) {
        return buildSummary(data);
    }

    /**
     * Clicks are forwarded to onMessageClick, which currently does nothing.
     */
    @Override
    public void onItemClick(View view, int position, MLPayFastRejectMessage content, UIMessage message) {
        onMessageClick(view, position, content, message);
    }

    /**
     * Fills one bubble. Each branch sets the visibility of both side images, so a view last bound
     * for the other direction still shows only the correct half.
     */
    @SuppressLint("SetTextI18n")
    public void bindRejectMessage(View v, int position, final MLPayFastRejectMessage message, UIMessage uiMessage) {
        // This cast fails if the view did not come from newView, because only newView sets this
        // tag.
        RejectViewHolder holder = (RejectViewHolder) v.getTag();
        // SEND means the current user sent this message; any other direction takes the receiver
        // branch.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            //我为发送方
            holder.senderImage.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderImage.setVisibility(View.VISIBLE);
            holder.receiverImage.setVisibility(View.GONE);

            // When the message is null, only the background and visibility change, and the text
            // views keep whatever they last showed.
            if (message != null) {
                //判断身份
                int position1 = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
                if (position1 == 0) {
                    //买家角色
                }

                holder.senderTitle.setText("货款驳回通知！");
                holder.senderSubtitle.setText(message.getRejectRemark());
                // TextUtils.isEmpty treats null and "" alike. Either one shows the label followed
                // by the placeholder word, while a remark such as "late" shows the label followed
                // by "late".
                holder.senderRemark.setText("备注：" + (TextUtils.isEmpty(message.getRemark()) ? "暂无" : message.getRemark()));
                // The create time is shown exactly as the message carries it, with no formatting.
                holder.senderTime.setText(message.getCreateTime());
            }
        } else {
            //我为接受方
            holder.receiverImage.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.senderImage.setVisibility(View.GONE);
            holder.receiverImage.setVisibility(View.VISIBLE);

            if (message != null) {
                //判断身份
                int position1 = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
                if (position1 == 0) {
                    //买家角色
                }

                holder.receiverTitle.setText("货款驳回通知！");
                holder.receiverSubtitle.setText(message.getRejectRemark());
                holder.receiverRemark.setText("备注：" + (TextUtils.isEmpty(message.getRemark()) ? "暂无" : message.getRemark()));
                holder.receiverTime.setText(message.getCreateTime());

                // The pay button appears only for a non-empty voucher flag other than "1". For
                // example, "0" shows the button, while "1", "" or null hide it.
                if (message != null && !TextUtils.isEmpty(message.getIsVoucher()) && !message.getIsVoucher().equals("1")) {
                    holder.receiverPayButton.setVisibility(View.VISIBLE);
                    // The listener is replaced on every bind and captures the current message, so
                    // a reused view pays for the message it now shows.
                    holder.receiverPayButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestPayment(message);
                        }
                    });
                } else {
                    //无需支付时隐藏支付按钮
                    holder.receiverPayButton.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Posts the seller id (from "im_supplier_seller_id") and the message's pay id to the
     * pay-confirm URL. The JsonCallback is tied to whichever activity is current when the request
     * starts.
     */
    private void requestPayment(final MLPayFastRejectMessage message) {
        PostRequest confirmRequest = ApiRequests.postRequest(ApiManager.getInstance().getPayConfirmUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                .params("pay_id",message.getPayId());
        confirmRequest.execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                // A return state of 1 is the only success value. Any other value shows
                // returnData's text as a toast and stops.
                if (baseResponse.getReturnState() == 1) {
                    //成功
                    //发送确认付款消息
                    sendConfirmMessage(message);
                    // The confirmation send is fired without waiting for its result, and the
                    // Alipay activity receives the pay link under "payali_target_link".
                    Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(),AliPayNativeActivity.class)
                            .putExtra("payali_target_link", message.getPayLink()));
                } else {
                    //失败
                    ToastUtils2.showToast(baseResponse.getReturnData().toString());
                }

            }
        });
    }

    /**
     * Builds the confirmation message with the supplier user and seller ids as the sender and the
     * purchaser ids as the receiver. It carries a fixed text as its fourth field and the pay id as
     * its last field.
     */
    private void sendConfirmMessage(MLPayFastRejectMessage message) {
        String senderId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String senderSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String receiverId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id");
        String receiverSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        String title = "";
        //判断身份
        int position1 = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
        // Role 0 picks the request-seller-to-confirm title. Any other value, including the -1
        // default for a missing role, picks the buyer-has-paid title.
        title = position1 == 0 ? "请求卖家确认收款" : "买家已付款";
        String reservedA = message.getPayId();
        String reservedC = message.getPayLink();
        //发送到服务端会话
        String sendId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");

        MLPayFastComfirmMessage comfirmMessage = MLPayFastComfirmMessage.build(senderId,senderSellerId, title,"货款", receiverId,receiverSellerId, reservedA);
        // If RongIM or its client is null, the message is silently not sent.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            // Sent into the GROUP conversation whose id is stored under "group_id", with null push
            // content and null push data.
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, sendId, comfirmMessage, null, null, new RongIMClient.SendMessageCallback() {
                // Send failures and successes produce no visible effect here.
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                }

                @Override
                public void onSuccess(Integer integer) {
                    logSuccess(integer);
                }

                public void logSuccess(Integer integer) {}

            });
        }
    }

    /**
     * 定制会话列表中该Provider对应的消息展示
     *
     * @param data 消息内容。
     * @return 会话列表中显示的内容。
     */
    public Spannable buildSummary(MLPayFastRejectMessage data) {
        int position = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
        if (position == 0) {

        }
        // Defaults to the fixed notice text. A non-empty reservedC replaces it: for example,
        // reservedC "X" yields the summary "X", while null data or an empty reservedC yields the
        // default.
        String content = "货款驳回通知";
        if (data != null && !TextUtils.isEmpty(data.getReservedC())) {
            content = data.getReservedC();
            return new SpannableString(content);
        }
        return new SpannableString(content);
    }

    /**
     * 点击会话界面中 Provider 对应的消息的响应事件。
     *
     * @param view       触发点击的 View。
     * @param data       被点击的消息的实体信息。
     */
    public void onMessageClick(View view, int portraitId, MLPayFastRejectMessage data, UIMessage message) {
       //预留处理事件
    }

    /**
     * Inflates with a null parent and looks up every child view once, so that binds reuse them
     * through the holder.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_alipay_customer_deny_message, null);
        RejectViewHolder holder = new RejectViewHolder();

        //发送者
        holder.senderImage = view.findViewById(R.id.rc_img_sender);
        // These sender-side ids have no suffix, while the receiver-side ones below end in
        // _Receiver.
        holder.senderTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        holder.senderSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle);
        holder.senderRemark = (TextView) view.findViewById(R.id.tvRemarkMessageSubtitle);
        holder.senderTime = (TextView) view.findViewById(R.id.tvCreateTimeMessage);
        holder.senderPayButton = (TextView) view.findViewById(R.id.tvClick2Pay);

        //接收者
        holder.receiverImage = view.findViewById(R.id.rc_img_receiver);
        // The receiver half includes the pay button that bindRejectMessage shows or hides.
        holder.receiverTitle = view.findViewById(R.id.tvMessageTitle_Receiver);
        holder.receiverSubtitle = view.findViewById(R.id.tvMessageSubtitle_Receiver);
        holder.receiverRemark = view.findViewById(R.id.tvRemarkMessageSubtitle_Receiver);
        holder.receiverTime = view.findViewById(R.id.tvCreateTimeMessage_Receiver);
        holder.receiverPayButton = view.findViewById(R.id.tvClick2Pay_Receiver);


        // The holder must be stored as the tag, because bindRejectMessage reads it back with a
        // cast.
        view.setTag(holder);

        return view;
    }

    /**
     * Holds one set of views for each side of the bubble; only the side that matches the message
     * direction is made visible.
     */
    class RejectViewHolder {
        View senderImage;
        TextView senderTitle;
        TextView senderSubtitle;
        TextView senderRemark;
        TextView senderTime;
        TextView senderPayButton;

        View receiverImage;
        TextView receiverTitle;
        TextView receiverSubtitle;
        TextView receiverRemark;
        TextView receiverTime;
        TextView receiverPayButton;
    }
}
