/*
 * Lets the seller send a payment request into the group chat: tapping send posts the seller id to
 * the pay-link endpoint, and a non-empty link in the reply is packed, with the remark typed here
 * and the supplier and purchaser ids kept in preferences, into an MLPayFastRequestMessage sent to
 * the group, after which the screen closes. Nothing is kept between taps except the remark field,
 * so each tap makes a fresh request.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.PayLink;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRequestMessage;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;

/**
 * 发送收款码：卖家取自己的支付宝收款链接，在群聊里向买家发起付款请求
 */
public class AliPaySendCodeActivity extends BaseSwipeBackActivity {

    private EditText etPayRemark;

    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        super.setToolBar(isShowBack, "发送收款码");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_send_code;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        etPayRemark = (EditText) findViewById(R.id.etPayRemark);
        findViewById(R.id.tvSendPayCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayLink();
            }
        });
    }

    /**
     * 取卖家的收款链接，没有绑定支付宝时只提示
     */
    private void requestPayLink() {
        // Only the seller id is sent; the pay id and link both come back in the reply.
        ApiRequests.postRequest(ApiManager.getInstance().getPayLinkUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                .execute(new JsonCallback<PayLink>(this) {
                    @Override
                    protected void onSuccess(PayLink payLink, Call call) {
                        // A null reply and an empty link are treated alike: a toast, nothing sent,
                        // and the screen stays open.
                        if (payLink == null || TextUtils.isEmpty(payLink.getPay_link())) {
                            ToastUtils2.showToast("您还未绑定支付宝收款");
                            return;
                        }
                        // finish() runs right after the send is started, without waiting for its
                        // callback, so the send's outcome is only logged.
                        sendPayRequestMessage(payLink);
                        finish();
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        // The failure message is shown as it arrives and the screen stays open for
                        // another try.
                        ToastUtils2.showToast(msg);
                    }
                });
    }

    /**
     * 在群聊里发送付款请求消息
     */
    private void sendPayRequestMessage(PayLink payLink) {
        String supplierUserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String supplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String purchaserUserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id");
        String purchaserSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        String groupId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
        // Read when the reply arrives, not when the button was tapped; an empty field gives an
        // empty remark.
        String remark = etPayRemark.getText().toString().trim();
        // Argument order must match createMessage: supplier ids, an empty third slot, the remark,
        // purchaser ids, then the pay id and link from the reply.
        MLPayFastRequestMessage requestMessage = MLPayFastRequestMessage.createMessage(supplierUserId, supplierSellerId, "", remark,
                purchaserUserId, purchaserSellerId, payLink.getPay_id(), payLink.getPay_link());
        // When RongIM or its client is missing nothing is sent, yet the activity still finishes.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, requestMessage, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {
                    Log.d("onSuccess", "onSuccess: " + integer);
                }

                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    Log.d("onError", "onError: " + integer);
                }
            });
        }
    }
}
