/*
 * Lets the seller confirm an amount received: the screen takes the pay id, amount and remark from
 * whichever of three intent extras is present, lets the seller edit the amount, posts it to the
 * confirm-receipt endpoint, and on a return state of 1 sends a finish message into the group chat
 * and closes. payId is the state shared by setup and both later steps, so initUiAndListener must
 * run before either button handler. The seller id and group id come from preferences under the
 * im_supplier_* and group_id keys, not from the intent.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.BillItem;
import cn.hs.com.wovencloud.data.model.bean.ProofBean;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastComfirmMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastFinishMessage;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;

/**
 * 卖家确认收款金额：来自往来账单（current_bills_bean）、付款凭证（current_proof_bean）
 * 或聊天里的付款确认消息（not_current_bills_bean），确认后通知群聊
 */
public class AliPayAmountConfirmActivity extends BaseSwipeBackActivity {

    private EditText etConfirmAmount;
    private TextView tvConfirmRemark;
    /**
     * Set once in initUiAndListener and read by confirmReceipt and sendFinishMessage; it stays
     * null when no extra is present and is then posted as null.
     */
    private String payId;

    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        super.setToolBar(isShowBack, "确认收款");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_amount_confirm;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        etConfirmAmount = (EditText) findViewById(R.id.etConfirmAmount);
        tvConfirmRemark = (TextView) findViewById(R.id.tvConfirmRemark);

        String amount = null;
        String remark = null;
        // Only the first non-null extra in the order bill, proof, message is used, so an intent
        // carrying several takes its values from the bill.
        BillItem billItem = (BillItem) getIntent().getSerializableExtra("current_bills_bean");
        ProofBean proofBean = (ProofBean) getIntent().getSerializableExtra("current_proof_bean");
        MLPayFastComfirmMessage message = getIntent().getParcelableExtra("not_current_bills_bean");
        if (billItem != null) {
            payId = billItem.getPay_id();
            amount = billItem.getAmount();
            remark = billItem.getRemark();
        } else if (proofBean != null) {
            payId = proofBean.getPay_id();
            amount = proofBean.getAmount();
            remark = proofBean.getRemark();
        } else if (message != null) {
            // 消息里没有金额，由卖家填写
            payId = message.getPayId();
            remark = message.getRemark();
        }
        // When no extra supplied an amount it is still null, and setText(null) leaves the field
        // empty for the seller to fill in.
        etConfirmAmount.setText(amount);
        // A remark already containing the label is shown as is, otherwise the label is prefixed:
        // "急" becomes "备注：急", "备注：急" stays unchanged, and null or "" shows the no-remark text.
        tvConfirmRemark.setText(TextUtils.isEmpty(remark) ? "备注：暂无" : (remark.contains("备注") ? remark : "备注：" + remark));

        findViewById(R.id.tvCancelConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvAmountConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceipt();
            }
        });
    }

    /**
     * 确认收款：服务端返回 1 才算收款成功
     */
    private void confirmReceipt() {
        // Final so the callback can read it after this method returns; trimming makes input of
        // only spaces count as empty and be rejected.
        final String amount = etConfirmAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils2.showToast("请输入收款金额");
            return;
        }
        ApiRequests.postRequest(ApiManager.getInstance().getConfirmReceiptUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                .params("pay_id", payId)
                .params("amount", amount)
                .execute(new JsonCallback<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse response, Call call) {
                        if (response.getReturnState() == 1) {
                            // Runs only after the server reports 1, so a rejected confirmation
                            // never reaches the chat; it carries the same trimmed amount that was
                            // posted.
                            sendFinishMessage(amount);
                            ToastUtils2.showToast("收款成功");
                            finish();
                        } else {
                            ToastUtils2.showToast("确认失败");
                        }
                    }
                });
    }

    /**
     * 在群聊里发送已确认收款的消息
     */
    private void sendFinishMessage(String amount) {
        String supplierUserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String supplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String groupId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
        // Only the supplier ids, payId and amount are filled; the other slots get empty strings.
        MLPayFastFinishMessage finishMessage = MLPayFastFinishMessage.build(supplierUserId, supplierSellerId, "", "", "", "", payId, "", amount);
        // Without a RongIM instance and client no message is sent, while the confirmation has
        // already succeeded on the server.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, finishMessage, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {
                    // Send results are only logged; neither outcome touches the screen, which may
                    // already be finished by then.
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
