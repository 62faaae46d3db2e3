/*
 * Shows payment records as list rows. Each row holds a remark title, a pay-type label, a status
 * text, a creation time, an amount for received payments, and a nested timeline of the record's
 * detail entries. setRecords replaces the data and addRecords appends to it, and both redraw every
 * row. A row in the awaiting-payment state gets a retry listener. That listener posts a
 * pay-confirm request, and on success sends a group IM confirm message and opens the native pay
 * screen with the record's pay link. Seller ids, role, confirm mode and group id are read from
 * shared preferences each time a request or message is built.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.BillItem;
import cn.hs.com.wovencloud.data.model.PayRecord;
import cn.hs.com.wovencloud.data.model.PayRecordListResponse;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastComfirmMessage;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRejectMessage;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayNativeActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofDetailActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.model.Orientation;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.dialog.InputDialog;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @描述 <往来帐单条目>
 */
public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.TimeLineViewHolder> {

    /**
     * Taken from the parent in inflateViewHolder, so it stays null until the first row is created;
     * binding uses it for the amount string, the nested layout manager and starting the
     * proof-detail screen.
     */
    private Context context;

    /**
     * Starts as an empty list so addRecords can append before any setRecords; after setRecords it
     * holds whatever list the response returned, and later appends go into that list.
     */
    private List<PayRecord> records = new ArrayList<>();

    private LayoutInflater inflater;
    /**
     * Set through setOnToastConfirmListener and read only by dispatchConfirm; null means no
     * callback.
     */
    private OnToastConfirmListener confirmListener;

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        bindRecord(holder, position);
    }

    /**
     * Refreshes context and inflater from the parent on every create call, and inflates the row
     * without attaching it to the parent.
     */
    public TimeLineViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_alipay_record_layout, null, false);
        return new TimeLineViewHolder(view);
    }

    /**
     * Binds one row in four steps: the nested timeline, the text fields, the status-dependent
     * amount and retry area, and then the proof-detail click. Each step sets visibility or
     * listeners in both directions because holders are reused for other rows.
     */
    public void bindRecord(TimeLineViewHolder holder, int position) {
        if (records != null && records.size() > 0) {
            // A new layout manager and a new PayRecordTimeLineAdapter are built on every bind, and
            // the record's remark serves as the title of every timeline entry.
            if (records.get(position).getDetail_data() != null && records.get(position).getDetail_data().size() > 0) {
                holder.mDisplayTimeLineList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holder.mDisplayTimeLineList.setLayoutManager(layoutManager);
                PayRecordTimeLineAdapter adapter = new PayRecordTimeLineAdapter(records.get(position).getRemark(), records.get(position).getDetail_data(), Orientation.VERTICAL, false);
                holder.mDisplayTimeLineList.setAdapter(adapter);
            } else {
                holder.mDisplayTimeLineList.setVisibility(View.GONE);
            }
        } else {
            holder.mDisplayTimeLineList.setVisibility(View.GONE);
        }


//        信息
        holder.tvStarter2PayTitle.setText(records.get(position).getRemark());
        // The label comes from getPayTypeText; for example, pay_type "3" gives "线下付款：微信转账".
        holder.tvCurrentPayType.setText("线下付款：" + getPayTypeText(records.get(position).getPay_type()));
        // "0" shows awaiting payment, "1" awaiting receipt and "2" received; any other value, "3"
        // included, shows rejected. A null status throws here.
        holder.tvCurrentPayStatus.setText(records.get(position).getStatus().equals("0") ? "待付款" : records.get(position).getStatus().equals("1") ?
                "待收款" : records.get(position).getStatus().equals("2") ? "已收款" : "已驳回");
        holder.tvCurrentPayTime.setText(records.get(position).getCreate_time());

        // Only status "2" shows the amount, which is stored in cents: "12345" becomes 12345 / 100
        // = 123.45 and is formatted as "123.45" into the amount string resource. A null or
        // non-numeric amount makes parseDouble throw.
        if (records.get(position).getStatus().equals("2")) {
            holder.tvCurrentPayMoney.setVisibility(View.VISIBLE);
            holder.tvRenMinBi.setVisibility(View.VISIBLE);
            String sAmount = context.getString(R.string.string_value_payali_amount,
                    String.format("%.2f", Double.parseDouble(records.get(position).getAmount()) / 100));
            holder.tvCurrentPayMoney.setText(sAmount);

            holder.llCurrentPayStatusArea.setVisibility(View.GONE);

        } else if (records.get(position).getStatus().equals("0")) {
            holder.tvCurrentPayMoney.setVisibility(View.GONE);
            holder.tvRenMinBi.setVisibility(View.GONE);

            holder.llCurrentPayStatusArea.setVisibility(View.VISIBLE);
//            重新发起支付
            holder.tvCurrentPayReturn.setOnClickListener(new ReturnClickListener(records.get(position)));

        } else if (records.get(position).getStatus().equals("3")) {
            holder.tvCurrentPayMoney.setVisibility(View.GONE);
            holder.tvRenMinBi.setVisibility(View.GONE);

            holder.llCurrentPayStatusArea.setVisibility(View.GONE);
        } else {
            holder.tvCurrentPayMoney.setVisibility(View.GONE);
            holder.tvRenMinBi.setVisibility(View.GONE);

            holder.llCurrentPayStatusArea.setVisibility(View.GONE);
        }


        // A voucher flag of "1" makes the row open the proof-detail screen; otherwise the listener
        // is removed so a reused holder does not keep a previous row's click.
        if (records.get(position).getIs_voucher().equals("1")) {
            holder.llSkip2ProofDetail.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // position is fixed when the row is bound, but the record is looked up in the
                    // current list when the click happens; the seller id and pay id go along as
                    // extras.
                    context.startActivity(new Intent(context, AliPayProofDetailActivity.class)
                            .putExtra(ParamKeys.SELLER_ID, records.get(position).getSeller_id())
                            .putExtra("pay_id", records.get(position).getPay_id()));
                }
            });
        } else {
            holder.llSkip2ProofDetail.setOnClickListener(null);
        }


    }

    /**
     * Codes "2", "3" and "4" each map to their own transfer label; "5" and any unknown code give
     * "其他". A null code throws, because a switch on a null string throws.
     */
    private String getPayTypeText(String pay_type) {
        String sText = "";
        switch (pay_type) {
            case "2":
                sText = "支付宝转账";
                break;
            case "3":
                sText = "微信转账";
                break;
            case "4":
                sText = "银行转账";
                break;
            case "5":
                sText = "其他";
                break;
            default:
                sText = "其他";
                break;
        }
        return sText;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so no row is bound then.
        return records != null && records.size() > 0 ? records.size() : 0;
    }

    /**
     * Replaces the whole list with the response's data and redraws every row; null data leaves
     * getItemCount at 0.
     */
    public void setRecords(PayRecordListResponse response) {
        records = response.getData();
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the current list; null response data makes addAll throw.
     */
    public void addRecords(PayRecordListResponse response) {
        records.addAll(response.getData());
        notifyDataSetChanged();
    }

    /**
     * 开始支付宝Web支付
     */
    private void startAliPayLink(final PayRecord record) {
        // Posts the supplier seller id from preferences and the record's pay id to the pay-confirm
        // endpoint. The callback is tied to whatever activity is on top when the request starts.
        ApiRequests.postRequest(ApiManager.getInstance().getPayConfirmUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                .params("pay_id", record.getPay_id())
                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                    @Override
                    public void onSuccess(BaseResponse ret, Call call, Response response) {
                        // A return state of 1 means success. The confirm message is sent first,
                        // and then the native pay screen opens with the pay link under
                        // "payali_target_link". Any other state shows the response's return data
                        // as a toast.
                        if (ret.getReturnState() == 1) {
                            sendPayConfirmMessage(record);
                            Core.getInstance().getTopActivity().startActivity(new Intent(Core.getInstance().getTopActivity(), AliPayNativeActivity.class).putExtra("payali_target_link", record.getPay_link()));
                        } else {
                            ToastUtils2.showToast(ret.getReturnData().toString());
                        }
                    }
                });
    }

    /**
     * 发动已付款通知
     */
    private void sendPayConfirmMessage(PayRecord record) {
        // The sender, supplier seller, role and buyer seller ids are read from preferences at send
        // time, so they follow the current session.
        String sMyID = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String sSupplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");

        String roleType = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ROLE);
        String sBuySellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        String statusContent;


        // Confirm mode 0 asks the seller to confirm receipt; any other value, including the
        // default -1 when it is unset, reports that the buyer has paid.
        if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.PAY_CONFIRM_MODE, -1) == 0) {
            statusContent = "请求卖家确认收款";
        } else {
            statusContent = "买家已付款";
        }

        String remark = record.getRemark();
        String pay_id = record.getPay_id();
        // The message goes to the group whose id is stored under "group_id".
        String mTargetId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");

        MLPayFastComfirmMessage content = MLPayFastComfirmMessage.build(sMyID, sSupplierSellerId, statusContent, remark, roleType, sBuySellerId, pay_id);
        // Sends only when the IM instance and its client both exist; otherwise nothing is sent and
        // nothing is reported. Send results are only logged.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, mTargetId, content, null, null, new RongIMClient.SendMessageCallback() {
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

    /**
     * 付款记录条目视图
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvDisplayTimeLineList)
        RecyclerView mDisplayTimeLineList;
        @BindView(R.id.tvStarter2PayTitle)
        TextView tvStarter2PayTitle;
        @BindView(R.id.tvCurrentPayType)
        TextView tvCurrentPayType;
        @BindView(R.id.tvCurrentPayStatus)
        TextView tvCurrentPayStatus;
        @BindView(R.id.tvCurrentPayTime)
        TextView tvCurrentPayTime;
        @BindView(R.id.tvCurrentPayMoney)
        TextView tvCurrentPayMoney;
        @BindView(R.id.tvRenMinBi)
        ImageView tvRenMinBi;
        @BindView(R.id.llCurrentPayStatusArea)
        LinearLayout llCurrentPayStatusArea;
        @BindView(R.id.tvCurrentPayReturn)
        TextView tvCurrentPayReturn;
        @BindView(R.id.llSkip2ProofDetail)
        LinearLayout llSkip2ProofDetail;

        /**
         * Fills the annotated fields through ButterKnife, so every annotated id must exist in the
         * row layout.
         */
        public TimeLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one record and acts only when the clicked view is the retry text view, starting the
     * pay-confirm request for that record.
     */
    private class ReturnClickListener extends SafeClickListener {
        private PayRecord record;

        public ReturnClickListener(PayRecord record) {
            this.record = record;
        }

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tvCurrentPayReturn:
                    startAliPayLink(record);
                    break;
                default:
                    break;
            }
        }
    }

    //回调

    public interface OnToastConfirmListener {
        /**
         * Receives the bill item to be confirmed.
         */
        void onConfirm(BillItem item);
    }

    /**
     * Forwards the item only when a listener is set; otherwise the call does nothing.
     */
    private void dispatchConfirm(BillItem item) {
        if (confirmListener != null) {
            confirmListener.onConfirm(item);
        }
    }

    public void setOnToastConfirmListener(OnToastConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 付款驳回
     */
    private void showRejectDialog(final BillItem billItem) {
        // Asks for a reject reason. An empty reason only shows a prompt toast and sends nothing. A
        // non-empty reason is posted together with the role, the supplier seller id and the pay
        // id. The callback casts context to Activity, so the rows must be inflated under an
        // Activity.
        DialogManager.getInstance().showReasonDialog(Core.getInstance().getTopActivity(), new InputDialog.OnInputDialogClickListener() {
            @Override
            public void onPositiveClick(final String text) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils2.showToast("请输入驳回理由");
                } else {
                    ApiRequests.postRequest(ApiManager.getInstance().getPayRejectUrl())
                            .params(ParamKeys.ROLE_TYPE, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ROLE))
                            .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(context).getString("im_supplier_seller_id"))
                            .params("pay_id", billItem.getPay_id())
                            .params(ParamKeys.REJECT_REASON, text)
                            .execute(new JsonCallback<BaseResponse>((Activity) context) {
                                @Override
                                public void onSuccess(BaseResponse ret, Call call, Response response) {
                                    // Return state 1 sends the reject message with the entered
                                    // reason and then finishes the activity; any other state shows
                                    // an error toast and the activity stays open.
                                    if (ret.getReturnState() == 1) {
                                        sendPayRejectMessage(billItem, text);
                                        ((Activity) context).finish();
                                    } else {
                                        Toaster.showError(context, "驳回失败");
                                    }
                                }
                            });

                }
            }

            @Override
            public void onNegativeClick(String text) {

            }
        });

    }

    /**
     * 发送收款驳回通知
     */
    private void sendPayRejectMessage(BillItem payRecord, String erroSmg) {

        // As with the confirm message, the ids and the role come from preferences at send time.
        String sMyID = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String sSupplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");


        String pay_type = payRecord.getPay_type();
        String sBuySellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        // The status line of a reject message is the same fixed text whatever the confirm mode is.
        String statusContent = "货款驳回通知！";

        String roleType = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ROLE);
        if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.PAY_CONFIRM_MODE, -1) == 0) {
        }

        String remark = payRecord.getRemark();
        String pay_id = payRecord.getPay_id();
        String statTime = payRecord.getCreate_time();
        String sBackErro = erroSmg;

        String mTargetId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");

        // Builds the message from the record's remark, pay id, pay link, pay type and creation
        // time, the reject reason, the preference values and the constant "0" as the last
        // argument.
        MLPayFastRejectMessage content = MLPayFastRejectMessage.build(sMyID, sSupplierSellerId, statusContent, remark, sBackErro, roleType, sBuySellerId, pay_id, payRecord.getPay_link(), pay_type, statTime, "0");
        // Sends only when the IM instance and its client exist, and the result is ignored either
        // way.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, mTargetId, content, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {

                }

                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }
}
