/*
 * Renders a payment-request message as a chat bubble in the Rong IM conversation view. The title
 * comes from the stored user role, not from the message. newView stores a RequestViewHolder as the
 * view's tag, and bindView fills the sender or receiver half depending on message direction. On
 * the receiver side a pay button posts a pay confirmation. On success it sends a confirmation
 * message carrying the request's remark to the stored group, then opens the Alipay screen with the
 * pay link. The list summary is also chosen only by role.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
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
 * 发起付款请求--messageProvider
 */

@ProviderTag(messageContent = MLPayFastRequestMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true,showSummaryWithName = false)
public class PayFastRequestMessageProvider extends IContainerItemProvider.MessageProvider<MLPayFastRequestMessage> {

    /**
     * Rong passes a view made by newView; the work is done in bindRequestMessage.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View v, int position, MLPayFastRequestMessage content, UIMessage message) {
        bindRequestMessage(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(MLPayFastRequestMessage data) {
        // The summary ignores the message content; see buildSummary.
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, MLPayFastRequestMessage content, UIMessage message) {
        onMessageClick(view, position, content, message);
    }

    /**
     * Each branch sets both side images' visibility, so a reused view shows only the half for the
     * current direction.
     */
    @SuppressLint("SetTextI18n")
    public void bindRequestMessage(View v, int position, final MLPayFastRequestMessage message, UIMessage uiMessage) {
        RequestViewHolder holder = (RequestViewHolder) v.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            String title;
            //我为发送方
            holder.senderImage.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderImage.setVisibility(View.VISIBLE);
            holder.receiverImage.setVisibility(View.GONE);

            //判断身份
            int position1 = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
            // Role 0 (buyer) gets the seller-requests-payment title. Any other value, including
            // the -1 default, gets the I-requested-payment title.
            if (position1 == 0) {
                //买家角色
                title = "卖家请求付款";
            } else {
                //卖家
                title = "我发起付款请求";
            }

            if (message != null) {
                holder.senderTitle.setText(title);
                // An empty remark shows the label with the placeholder word. A remark that already
                // contains the label is shown unchanged, so "备注：deposit" stays as it is, while
                // "deposit" becomes "备注：deposit" and the label is never doubled.
                String content = TextUtils.isEmpty(message.getRemark()) ? "备注：暂无" : (message.getRemark().contains("备注") ? message.getRemark() : "备注：" + message.getRemark());
                holder.senderSubtitle.setText(content);
            } else {
                // A null message still gets the role-based title, and the subtitle keeps its
                // previous text.
                holder.senderTitle.setText(title);
            }

        } else {
            String title;
            //我为接受方
            holder.receiverImage.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.senderImage.setVisibility(View.GONE);
            holder.receiverImage.setVisibility(View.VISIBLE);

            //判断身份
            int position1 = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
            if (position1 == 0) {
                //买家角色
                title = "卖家请求付款";
            } else {
                //卖家
                title = "我发起付款请求";
            }

            if (message != null) {
                holder.receiverTitle.setText(title);
                String content = TextUtils.isEmpty(message.getRemark()) ? "备注：暂无" : (message.getRemark().contains("备注") ? message.getRemark() : "备注：" + message.getRemark());
                holder.receiverSubtitle.setText(content);
            } else {
                holder.receiverTitle.setText(title);
            }

            // This listener is set on every receiver-side bind and replaces the earlier one,
            // capturing the message now shown.
            holder.receiverPayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the seller id stored under "im_supplier_seller_id" and this message's
                    // pay id.
                    PostRequest confirmRequest = ApiRequests.postRequest(ApiManager.getInstance().getPayConfirmUrl())
                            .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                            .params("pay_id",message.getPayId());
                    confirmRequest.execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                            // Only a return state of 1 counts as success; any other state shows
                            // returnData's text as a toast.
                            if (baseResponse.getReturnState() == 1) {
                                //成功
                                //发送确认付款消息
                                sendConfirmMessage(message);
                                // The confirmation is sent without waiting for its result, and
                                // then the Alipay activity opens with the pay link under
                                // "payali_target_link".
                                Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(),AliPayNativeActivity.class)
                                        .putExtra("payali_target_link", message.getPayLink()));
                            } else {
                                //失败
                                ToastUtils2.showToast(baseResponse.getReturnData().toString());
                            }

                        }
                    });
                }
            });
        }

    }



    /**
     * Unlike the rejection provider, the receiver user id comes from ParamKeys.USER_ID, and the
     * request's remark is passed as the fourth field.
     */
    private void sendConfirmMessage(MLPayFastRequestMessage message) {
        String senderId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String senderSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String receiverId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID);
        String receiverSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        String title = "";

        //判断身份
        int position1 = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
        // Role 0 yields the ask-seller-to-confirm title; every other value yields the
        // buyer-has-paid title.
        title = position1 == 0 ? "请求卖家确认收款" : "买家已付款";

        String reservedB = message.getRemark();
        String reservedA = message.getPayId();
        //发送到服务端会话
        String sendId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");

        MLPayFastComfirmMessage comfirmMessage = MLPayFastComfirmMessage.build(senderId,senderSellerId, title,reservedB, receiverId,receiverSellerId, reservedA);
        // If RongIM or its client is null, nothing is sent and nothing is logged.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            // Sent into the GROUP conversation with the id stored under "group_id", with null push
            // content and null push data.
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, sendId, comfirmMessage, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    // Errors are only logged, together with the Integer that Rong passes back.
                    Log.d("onError","onError: " + integer);
                }

                @Override
                public void onSuccess(Integer integer) {
                    // Success is only logged; the user sees no change.
                    logSuccess(integer);
                }

                public void logSuccess(Integer integer) {
                    Log.d("onSuccess","onSuccess: " + integer);
                }

            });
        }
    }




    /**
     * 定制会话列表中该Provider对应的消息展示
     *
     * @param data 消息内容。
     * @return 会话列表中显示的内容。
     */
    public Spannable buildSummary(MLPayFastRequestMessage data) {
        // Picks the text from the stored role alone. Role 0 gives the seller-requests-payment
        // text, and any other value, including -1, gives the I-requested-payment text.
        String localContent;
        int position = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE,-1);
        if (position == 0) {
            localContent = "卖家请求付款";
        } else {
            localContent = "我发起付款请求";
        }
        return new SpannableString(localContent);
    }

    /**
     * 点击会话界面中 Provider 对应的消息的响应事件。
     *
     * @param view       触发点击的 View。
     * @param data       被点击的消息的实体信息。
     */
    public void onMessageClick(View view, int portraitId, MLPayFastRequestMessage data, UIMessage message) {
       //预留处理事件
    }

    /**
     * This layout has no sender-side pay button, so only the receiver half gets one in the holder.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_alipay_purchase_message, null);
        RequestViewHolder holder = new RequestViewHolder();

        //发送者
        holder.senderImage = view.findViewById(R.id.rc_img_sender);
        holder.senderTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        holder.senderSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle);

        //接收者
        holder.receiverImage = view.findViewById(R.id.rc_img_receiver);
        holder.receiverTitle = view.findViewById(R.id.tvMessageTitle_Receiver);
        holder.receiverSubtitle = view.findViewById(R.id.tvMessageSubtitle_Receiver);
        holder.receiverPayButton = view.findViewById(R.id.tvClick2Pay_Receiver);



        // bindRequestMessage reads this tag back with a cast, so it must be set here.
        view.setTag(holder);

        return view;
    }

    /**
     * Holds the views for each side; only the receiver side has a pay button.
     */
    class RequestViewHolder {
        View senderImage;
        TextView senderTitle;
        TextView senderSubtitle;

        View receiverImage;
        TextView receiverTitle;
        TextView receiverSubtitle;
        TextView receiverPayButton;
    }
}
