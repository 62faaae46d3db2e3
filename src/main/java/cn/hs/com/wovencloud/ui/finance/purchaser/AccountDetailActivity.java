/*
 * Shows one bill's details and offers actions to confirm receipt of its payment or to reject it.
 * On setup, the user role is read from preferences and the seller, pay and flow ids from the
 * launching intent. A list refresh then runs loadDetail, which picks the buyer or seller detail
 * endpoint by role and fills the list through an AccountDetailAdapter. Confirming goes through a
 * centered dialog built once from dialogView, whose confirm button calls confirmReceipt. Rejecting
 * opens a remark dialog whose confirm button calls rejectPayment. Both requests refresh the list
 * when they succeed, so the bill is reloaded from the server.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.Bill;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.finance.adapter.AccountDetailAdapter;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;
import com.dou361.dialogui.DialogUIUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账单详情页
 */

public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.item_rv)
    XRecyclerView itemRv;
    /**
     * Replaced by a new adapter on each successful load that carries order info.
     */
    private AccountDetailAdapter adapter;
    /**
     * Last bill loaded by loadDetail; null until the first successful load. The history row and
     * confirmReceipt read from it.
     */
    private Bill detail;
    /**
     * The empty defaults of these three ids are overwritten in initListener, with null when the
     * intent lacks the extra. All three are sent as parameters by loadDetail.
     */
    private String sellerId = "";
    private String flowUuid = "";
    private String payId = "";
    /**
     * Role 0 selects the buyer endpoints; any other value, including -1 when no role is stored,
     * selects the seller ones.
     */
    private int role = 0;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layoutHis)
    RelativeLayout layoutHis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public void initListener() {
        setTitle("账单详情");
        // Read before the refresh below is requested, since loadDetail chooses its endpoint from
        // role.
        role = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1);
        sellerId = getIntent().getStringExtra("seller_id");
        payId = getIntent().getStringExtra("pay_id");
        flowUuid = getIntent().getStringExtra("flow_uuid");

        // Refreshing reloads the whole bill through loadDetail; load-more does nothing, and it is
        // switched off just below.
        itemRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }

            @Override
            public void onLoadMore() {

            }
        });
        itemRv.refresh();
        itemRv.setLoadingMoreEnabled(false);
        itemRv.setLayoutManager(new LinearLayoutManager(getContext2()));

        // The confirm dialog's view is inflated once here and reused; bottomDialog itself is only
        // built on the first tap of tvPay.
        dialogView = View.inflate(getActivity(), R.layout.custom_dialog_accout, null);
        moneyText = (TextView) dialogView.findViewById(R.id.tvMoney);
        confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
        cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);

        // confirmReceipt only sends the request, so the dialog closes at once without waiting for
        // the server's answer.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认收款
                confirmReceipt();
                bottomDialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Holds the remark dialog most recently opened by registerHomeWatcher; null until the reject
     * action is first used.
     */
    AlertDialog remarkDialog;

    /**
     * Builds and shows a new remark dialog on each call. Clear only dismisses it. Confirm sends
     * the trimmed remark to rejectPayment, which dismisses the dialog once the server answers.
     */
    public void registerHomeWatcher() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        // 获取布局
        View hContentView = LayoutInflater.from(this).inflate(R.layout.pop_account_detail_s, null);
        // 设置布局
        builder.setView(hContentView);
        remarkDialog = builder.show();
        TextView clearButton = (TextView) hContentView.findViewById(R.id.tv_clear);
        TextView confirmButton = (TextView) hContentView.findViewById(R.id.tv_confirm);
        final EditText remarkText = (EditText) hContentView.findViewById(R.id.etRemark);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is trimmed, and an empty remark is still sent.
                rejectPayment(remarkText.getText().toString().trim());
            }
        });
    }

    private void loadDetail() {
        // Both endpoints take the same parameters; only the URL depends on role.
        PostRequest request = role == 0 ? ApiRequests.postRequest(ApiManager.getInstance().getBuyerBillDetailUrl()) : ApiRequests.postRequest(ApiManager.getInstance().getSellerBillDetailUrl());
        // Page size comes from retryCount and the page from defaultPage, both fields of
        // BaseActivity.
        request.params(ParamKeys.PAGE_SIZE, retryCount).params(ParamKeys.PAGE, defaultPage)
                .params("seller_id", sellerId)
                .params("flow_uuid", flowUuid)
                .params("pay_id", payId)
                .execute(new JsonCallback<Bill>(AccountDetailActivity.this) {
                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        itemRv.refreshComplete();
                        Toaster.showError(AccountDetailActivity.this, "加载失败");
                    }

                    @Override
                    protected void onSuccess(Bill info, Call call) {
                        if (info != null) {
                            detail = info;
                            itemRv.refreshComplete();
                            // Without order info, no new adapter is set, so the list keeps
                            // whatever adapter it already had.
                            if (info.getOrder_info() != null) {
                                adapter = new AccountDetailAdapter(AccountDetailActivity.this, info, role);
                                itemRv.setAdapter(adapter);
                            }
                            // The action bar is shown, and the history row hidden, only when the
                            // bill status is 1 and the role is 1.
                            if (1 == info.getStatus() && 1 == role) {
                                layoutBottom.setVisibility(View.VISIBLE);
                                layoutHis.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        itemRv.refreshComplete();
                        Toaster.showError(AccountDetailActivity.this, "加载失败");
                    }
                });
    }

    Dialog bottomDialog;
    View dialogView;
    private TextView moneyText, confirmText, cancelText;

    @OnClick({R.id.layoutHis, R.id.payBack, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutHis:  //历史账单
                // Taps on the history row before any bill has loaded are ignored, because the ids
                // come from detail.
                if (detail == null) {
                    break;
                }
                Intent intent = new Intent(this, HistoryAccountActivity.class);
                // The bill's user id and seller id become the customer ids that
                // HistoryAccountActivity sends to its history endpoint.
                intent.putExtra("customer_user_id", detail.getUser_id());
                intent.putExtra("customer_id", detail.getSeller_id());
                startActivity(intent);
                break;
            case R.id.payBack:  //驳回
                registerHomeWatcher();
                break;
            case R.id.tvPay:  //确认收款
                // The dialog is created from the shared dialogView on the first tap and reused for
                // every tap after that.
                if (bottomDialog == null) {
                    bottomDialog = DialogUIUtils.showCustomAlert(AccountDetailActivity.this.getActivity(), dialogView, Gravity.CENTER, true, true).show();
                }
                bottomDialog.show();
                break;
        }
    }

    /**
     * 确认收款
     */
    private void confirmReceipt() {
        // Sends the logged-in user id and the stored own SELLER_ID rather than the
        // intent's sellerId, plus the bill total. This needs detail to be loaded.
        ApiRequests.postRequest(ApiManager.getInstance().getConfirmReceiptUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params("pay_id", payId)
                .params("amount", detail.getTotal_amount())
                .execute(new ResponseCallback<BaseResponse>(Core.getInstance().getAppContext()) {
                    @Override
                    public void onSuccess(BaseResponse d, Call call, Response response) {
                        // A return state of 1 means success. The refresh then reloads the bill
                        // through loadDetail, so its status and the bottom bar update.
                        if (d.getReturnState() == 1) {  //收款成功
                            Toaster.showSeekBar(AccountDetailActivity.this, "收款成功");
                            itemRv.refresh();
                        } else {
                            Toaster.showError(AccountDetailActivity.this, "确认失败");
                        }
                        // the remark dialog only exists once the reject dialog has been opened
                        if (remarkDialog != null) {
                            remarkDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 驳回
     */
    private void rejectPayment(final String remark) {
        // Sends the same preference-stored user and seller ids as confirmReceipt, plus the pay id
        // and the remark.
        ApiRequests.postRequest(ApiManager.getInstance().getRejectPaymentUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params("pay_id", payId)
                .params(ParamKeys.REMARK, remark)
                .execute(new ResponseCallback<BaseResponse>(Core.getInstance().getAppContext()) {
                    @Override
                    public void onSuccess(BaseResponse d, Call call, Response response) {
                        if (d.getReturnState() == 1) {  //驳回成功
                            itemRv.refresh();
                        } else {
                            Toaster.showError(AccountDetailActivity.this, "驳回失败");
                        }
                        // Runs on either outcome. remarkDialog is set by the time this runs,
                        // because only that dialog's confirm button calls rejectPayment.
                        remarkDialog.dismiss();
                    }
                });
    }
}
