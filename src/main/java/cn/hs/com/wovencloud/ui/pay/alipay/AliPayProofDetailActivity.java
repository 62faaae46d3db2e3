/*
 * Shows one offline payment proof. On start it posts the trade and pay ids to the proof-detail
 * endpoint, fills the amount, remark, date and voucher images from the returned ProofBean, and
 * keeps that bean in proofBean for the two action buttons. The reject and confirm buttons are
 * shown and made clickable only when the stored role is not 0 and the proof status is "1". Confirm
 * hands the bean to AliPayAmountConfirmActivity. Reject asks for a reason and posts it; on success
 * it sends a group chat notice through RongIM and closes the screen.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.bean.ProofBean;
import cn.hs.com.wovencloud.data.model.VoucherInfo;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRejectMessage;
import cn.hs.com.wovencloud.ui.pay.alipay.adapter.PayProofShowAdapter;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.dialog.InputDialog;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe ：支付宝凭证详情页面
 */
public class AliPayProofDetailActivity extends BaseSwipeBackActivity {
    /**
     * Ids read from the launching intent in initUiAndListener and sent back as the detail
     * request's parameters.
     */
    private String tradeId;
    private String payId;
    /**
     * Adapter for the voucher image list; initProofList creates it before the request starts, so
     * showVouchers always has an adapter to fill.
     */
    private PayProofShowAdapter proofAdapter;
    /**
     * Last bean returned by the detail request. It stays null until the response arrives, and the
     * reject and confirm handlers act on it.
     */
    private ProofBean proofBean;

    @BindView(R.id.rvDisplayProofPicList)
    RecyclerView rvDisplayProofPicList;
    @BindView(R.id.tvPaybackAmount)
    TextView tvPaybackAmount;
    @BindView(R.id.tvPaybackRemark)
    TextView tvPaybackRemark;
    @BindView(R.id.tvPaybackCreateTime)
    TextView tvPaybackCreateTime;
    /**
     * Container of the reject and confirm buttons; the detail callback switches its visibility by
     * role and status.
     */
    @BindView(R.id.llRoleDiffArea)
    LinearLayout llRoleDiffArea;
    @BindView(R.id.tvRejectOption)
    TextView tvRejectOption;
    @BindView(R.id.tvConfirmOption)
    TextView tvConfirmOption;

    @Override
    protected void setToolBar(boolean isBack, String centerTxt) {
        // The passed title is ignored, and the fixed title is always used.
        super.setToolBar(isBack, "线下付款");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_proof_detail;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The value is read from the SELLER_ID extra the callers put and sent under SUPPLIER_SELLER_ID.
        tradeId = getIntent().getStringExtra(ParamKeys.SELLER_ID);
        // The pay id arrives under the plain key "pay_id" and is sent back under the same key.
        payId = getIntent().getStringExtra("pay_id");
        // The list must be set up before the request starts, because the response callback fills
        // proofAdapter.
        initProofList();
        loadProofDetail();
    }

    /**
     * Sets a vertical layout manager and a PayProofShowAdapter on the voucher list; showVouchers
     * later gives the adapter its images.
     */
    private void initProofList() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.VERTICAL, false);
        rvDisplayProofPicList.setLayoutManager(layoutManager);
        proofAdapter = new PayProofShowAdapter(this);
        rvDisplayProofPicList.setAdapter(proofAdapter);
    }

    /**
     * Posts the two ids to the proof-detail endpoint without a loading indicator. On a result it
     * first decides button visibility, then fills the images and text. Failure and error leave the
     * views untouched.
     */
    private void loadProofDetail() {
        ApiRequests.<ProofBean>postRequest(ApiManager.getInstance().getPayProofDetailUrl())
                .params(ParamKeys.SUPPLIER_SELLER_ID, tradeId)
                .params("pay_id", payId)
                .execute(new JsonCallback<ProofBean>(this) {
                    @Override
                    protected void onResult(ProofBean bean, Call call) {
                        proofBean = bean;
                        // Role value 0 counts as purchaser. -1 is the default when no role is
                        // stored, so a missing role counts as non-purchaser and goes on to the
                        // status check.
                        boolean isPurchaser = PreferenceHelper.getInstance(AliPayProofDetailActivity.this).getInt(ParamKeys.USER_ROLE, -1) == 0;
                        // Example: role 1 with status "1" shows the buttons. Role 1 with status
                        // "2", role 0 with any status, or a null bean hides them.
                        if (!isPurchaser){
                            if (bean != null && "1".equals(bean.getStatus())){
                                llRoleDiffArea.setVisibility(View.VISIBLE);
                                tvRejectOption.setClickable(true);
                                tvConfirmOption.setClickable(true);
                            }else {
                                // INVISIBLE rather than GONE hides the area but keeps its space in
                                // the layout; clickability is switched off as well.
                                llRoleDiffArea.setVisibility(View.INVISIBLE);
                                tvRejectOption.setClickable(false);
                                tvConfirmOption.setClickable(false);
                            }
                        }else {
                            llRoleDiffArea.setVisibility(View.INVISIBLE);
                            tvRejectOption.setClickable(false);
                            tvConfirmOption.setClickable(false);
                        }
                        // Vouchers are passed on only when the list is non-empty, so an empty or
                        // missing list leaves the adapter as it was.
                        if (bean != null && bean.getVoucher_info() != null && bean.getVoucher_info().size() > 0) {
                            showVouchers(bean.getVoucher_info());
                        }
                        // A null bean skips the text fields, so they keep whatever they showed
                        // before.
                        if (bean != null) {
                            bindProofInfo(bean);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    private void bindProofInfo(ProofBean bean) {
        // The amount is formatted through the string resource, with the bean's amount as its
        // argument.
        String payStr = getString(R.string.string_value_pay_amount, bean.getAmount());
        tvPaybackAmount.setText(payStr);
        // A null or empty remark shows "暂无" instead of a blank line.
        tvPaybackRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "暂无" : bean.getRemark());
        // The pay date is shown as received, without formatting.
        tvPaybackCreateTime.setText(bean.getPay_date());
    }

    /**
     * Maps each voucher to an ImageItem that carries only its URL as path, in list order, and
     * hands the result to the adapter. For example, three vouchers give three items whose paths
     * are the three voucher URLs.
     */
    private void showVouchers(List<VoucherInfo> voucherList) {
        ArrayList<ImageItem> imgItem = new ArrayList<>();
        for (int i = 0; i < voucherList.size(); i++) {
            ImageItem item = new ImageItem();
            item.path = voucherList.get(i).getVoucher_url();
            imgItem.add(item);
        }
        proofAdapter.setData(imgItem);
    }

    /**
     * Both buttons share one handler that dispatches on the view id and passes the stored
     * proofBean.
     */
    @OnClick({R.id.tvRejectOption, R.id.tvConfirmOption})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvRejectOption:
                showRejectDialog(proofBean);
                break;
                case R.id.tvConfirmOption:
                startConfirm(proofBean);
                break;
        }
    }

    /**
     * Sends the bean to AliPayAmountConfirmActivity as the "current_proof_bean" extra; this screen
     * stays open underneath.
     */
    private void startConfirm(ProofBean bean) {
             startActivity(new Intent(AliPayProofDetailActivity.this, AliPayAmountConfirmActivity.class).putExtra("current_proof_bean", bean));
        // The transition override must come right after startActivity to replace the default
        // animation with the pop-up one.
        overridePendingTransition(R.anim.pop_up_anim, R.anim.pop_no_anim);
    }

    /**
     * Shows a reason dialog on the current activity. The positive button posts the user id, the
     * stored supplier seller id, the bean's pay id and the typed reason to the reject endpoint.
     * Only a return state of 1 counts as rejected: it sends the chat notice and closes this
     * screen. Any other state shows an error toast, and the negative button does nothing.
     */
    private void showRejectDialog(ProofBean bean) {
        DialogManager.getInstance().showReasonDialog(Core.getInstance().getCurrentActivity(), new InputDialog.OnInputDialogClickListener() {
            @Override
            public void onPositiveClick(String business_reason) {
                ApiRequests.<BaseResponse>postRequest(ApiManager.getInstance().getRejectPayProofUrl())
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID))
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(mContext).getString("im_supplier_seller_id"))
                        .params("pay_id", bean.getPay_id())
                        .params(ParamKeys.REASON, business_reason)
                        .execute(new com.app.framework.http.callback.BaseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    public void onSuccess(BaseResponse o, Call call, Response response) {
                        if (o.getReturnState() == 1) {
                            // REJECTED!
                            sendRejectMessage(bean, business_reason);
                            // Closing after a successful reject returns the user to the previous
                            // screen; the proof is not reloaded here.
                            finish();
                        } else {
                            Toaster.showError(mContext,
                                    "驳回失败");
                        }
                    }
                });
            }

            @Override
            public void onNegativeClick(String back_reason) {

            }
        });
    }

    /**
     * Builds an MLPayFastRejectMessage and sends it to the group conversation whose id is stored
     * under "group_id". The message is built from the stored chat ids, the bean's remark, pay id,
     * pay type and pay date, and the reject reason. The sender id is the stored supplier user id.
     */
    private void sendRejectMessage(ProofBean bean, String rejectReason) {
        final String suppRon_userId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        final String supRon_sellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        final String purRon_userId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID);
        final String purRon_sellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        final boolean isPurchaser = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1) == 0;
        final String remark = bean.getRemark();
        final String pay_id = bean.getPay_id();
        final String pay_type = bean.getPay_type();
        final String oppRonGroup = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
        String currentUserId;
        if (isPurchaser) {
            currentUserId = suppRon_userId;
        } else {
            currentUserId = suppRon_userId;
        }

        final String senderId = currentUserId;
        // Arguments must follow the parameter order of MLPayFastRejectMessage.build; the title
        // text is fixed here and the last argument is the literal "1".
        MLPayFastRejectMessage message = MLPayFastRejectMessage.build(senderId,
                supRon_sellerId,
                "货款驳回通知！",
                remark,
                rejectReason,
                purRon_userId,
                purRon_sellerId,
                pay_id,
                "",
                pay_type,
                bean.getPay_date(),
                "1"
        );

        // The RongIM instance and its client are both checked first; if either is null, nothing is
        // sent.
        if (RongIM.getInstance() != null) {
            if (RongIM.getInstance().getRongIMClient() != null) {
                // PAYMENT Messages SESSION TYPE :: GROUP_CHAT

                Conversation.ConversationType c_type = Conversation.ConversationType.GROUP;

                // Payment notices go to a group conversation addressed by the stored group id, not
                // to a private chat. The two null arguments are the push content and the push
                // data.
                RongIM.getInstance().sendMessage(c_type, oppRonGroup, message, null, null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {

                    }
                });
            }
        }
    }
}
