/*
 * Shows a list of payment bills, one row per bill, with the bill's status, payment method, time,
 * amount and an optional nested timeline of its detail steps. Bills arrive through setBills or
 * appendBills. onCreateViewHolder inflates a row and captures the parent's context, and
 * onBindViewHolder fills the row from the bill at that position. Return and confirm buttons, shown
 * for statuses other than 0, 2 and 3, either open the proof detail screen or, for bills without a
 * voucher, start a reject or pass the bill to the confirm listener. A successful reject posts to
 * the server, sends a group chat notice and finishes the hosting activity.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.hs.com.wovencloud.data.model.PayBillList;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastRejectMessage;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofDetailActivity;
import cn.hs.com.wovencloud.ui.pay.alipay.model.Orientation;
import cn.hs.com.wovencloud.ui.pay.alipay.model.TimeLineModel;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.dialog.InputDialog;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CurrentBillsAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent view when a holder is created and later used to launch screens and read
     * preferences. When a reject succeeds it is cast to Activity and finished, so binding depends
     * on holder creation having run first.
     */
    private Context context;
    private List<TimeLineModel> timeLineList = new ArrayList<>();
    /**
     * Backing list for the rows. setBills replaces it wholesale and appendBills grows it in place.
     */
    private List<BillItem> bills = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置数据内容等等
        bindBillViewHolder((TimeLineViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * Inflates the row without attaching it to the parent. This runs for every new holder, so
     * context and inflater are refreshed each time. viewType is ignored, so all rows share one
     * layout.
     */
    public TimeLineViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        this.inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_current_bills_layout, null, false);

        return new TimeLineViewHolder(v);
    }

    /**
     * Fills a new or recycled holder from bills.get(position). Every branch sets visibility and
     * click listeners explicitly, because a recycled holder still carries the values of the bill
     * it showed before.
     */
    public void bindBillViewHolder(final TimeLineViewHolder holder, final int position) {
        // The nested list is shown only when the bill has at least one detail entry. A new
        // timeline adapter is built on each bind, and the bill's remark is passed to it as shared
        // info for every step.
        if (bills != null && bills.size() > 0) {
            if (bills.get(position).getDetail_data() != null && bills.get(position).getDetail_data().size() > 0) {
                holder.mDisplayTimeLineList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
                holder.mDisplayTimeLineList.setLayoutManager(layoutManager);

                CurrentBillsTimeLineAdapter adapter = new CurrentBillsTimeLineAdapter(bills.get(position).getRemark(),bills.get(position).getDetail_data(), Orientation.VERTICAL, false);
                holder.mDisplayTimeLineList.setAdapter(adapter);
            } else {
                holder.mDisplayTimeLineList.setVisibility(View.GONE);
            }
        } else {
            holder.mDisplayTimeLineList.setVisibility(View.GONE);
        }
        holder.tvCurrentPayType.setText("线下付款："+payTypeName(bills.get(position).getPay_type()));
        holder.tvStarter2PayTitle.setText(bills.get(position).getRemark());
        // Status codes map to labels as follows: "0" is awaiting payment, "1" is awaiting receipt,
        // "2" is received, and any other value, such as "3", is shown as rejected.
        holder.tvCurrentPayStatus.setText(bills.get(position).getStatus().equals("0") ? "待付款" :
                bills.get(position).getStatus().equals("1") ? "待收款" :
                        bills.get(position).getStatus().equals("2") ? "已收款" : "已驳回");

        holder.tvCurrentPayTime.setText(bills.get(position).getCreate_time());
        // Only received bills show the amount. Statuses "0" and "3" hide both the amount and the
        // action buttons, and every other status shows the return and confirm buttons instead.
        if (bills.get(position).getStatus().equals("2")) {
            holder.tvRenMinBi.setVisibility(View.VISIBLE);
            holder.tvCurrentPayMoney.setVisibility(View.VISIBLE);
            String agoAmount = bills.get(position).getAmount();
            // The amount string counts hundredths. For example, "12345" parses to 12345.0,
            // dividing by 100 gives 123.45, and the value is formatted as "123.45" before going
            // into the currency string resource.
            String nowAmount = String.format("%.2f",(Double.parseDouble(agoAmount)/100));
            String amount = context.getString(R.string.string_value_payali_amount,nowAmount);
            holder.tvCurrentPayMoney.setText(amount);
            holder.llCurrentPayStatusArea.setVisibility(View.GONE);
        } else if (bills.get(position).getStatus().equals("0")){
            holder.tvRenMinBi.setVisibility(View.GONE);
            holder.tvCurrentPayMoney.setVisibility(View.GONE);
            holder.llCurrentPayStatusArea.setVisibility(View.GONE);
        } else if (bills.get(position).getStatus().equals("3")){
            holder.tvCurrentPayMoney.setVisibility(View.GONE);
            holder.tvRenMinBi.setVisibility(View.GONE);
            holder.llCurrentPayStatusArea.setVisibility(View.GONE);
        } else {
            holder.tvRenMinBi.setVisibility(View.GONE);
            holder.tvCurrentPayMoney.setVisibility(View.GONE);
            holder.llCurrentPayStatusArea.setVisibility(View.VISIBLE);
            // Both buttons share one listener class, which tells them apart by view id.
            holder.tvCurrentPayReturn.setOnClickListener(new PayActionClickListener(bills.get(position)));
            holder.tvCurrentPayConfirm.setOnClickListener(new PayActionClickListener(bills.get(position)));
        }

        // Tapping the row opens the proof detail screen only when the voucher flag is "1", and the
        // click reads bills.get(position) using the position captured at bind time. Otherwise the
        // listener is cleared, so a recycled row does not keep a previous bill's handler.
        if (bills.get(position).getIs_voucher().equals("1")) {
            holder.llSkip2ProofDetail.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    context.startActivity(new Intent(context, AliPayProofDetailActivity.class)
                            .putExtra(ParamKeys.EXTRA_SELLER_ID,bills.get(position).getSeller_id())
                            .putExtra("pay_id",bills.get(position).getPay_id()));
                }
            });
        } else {
            holder.llSkip2ProofDetail.setOnClickListener(null);
        }
    }

    /**
     * Maps a payment type code to its label: "2" is Alipay transfer, "3" is WeChat transfer and
     * "4" is bank transfer. "5" and any unknown code, such as "9", both give the label for other.
     */
    private String payTypeName(String payType) {
        String typeName = "";
        switch (payType) {
            case "2":
                typeName = "支付宝转账";
                break;
            case "3":
                typeName = "微信转账";
                break;
            case "4":
                typeName = "银行转账";
                break;
            case "5":
                typeName = "其他";
                break;
            default:
                typeName = "其他";
                break;
        }
        return typeName;
    }

    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty one.
        return bills != null && bills.size() > 0 ? bills.size() : 0;
    }

    /**
     * Replaces the list with the response's data and redraws every row.
     */
    public void setBills(PayBillList billList) {
        this.bills = billList.getData();
        this.notifyDataSetChanged();
    }

    /**
     * Adds the response's data after the existing rows of the current list. After setBills has
     * run, this therefore grows the list that setBills stored.
     */
    public void appendBills(PayBillList billList) {
        this.bills.addAll(billList.getData());
        this.notifyDataSetChanged();
    }

    /**
     * Holds the bill that was bound when the listener was created, so a click acts on that bill
     * even if the list changes later.
     */
    private class PayActionClickListener extends SafeClickListener {
        private BillItem bill;
        public  PayActionClickListener(BillItem item) {
            this.bill = item;
        }

        @Override
        protected void onSafeClick(View v) {
            // For voucher bills, both buttons just open the proof detail screen. Without a
            // voucher, return starts a reject and confirm passes the bill to the listener.
            switch (v.getId()) {
                case R.id.tvCurrentPayReturn:
                    if (bill.getIs_voucher().equals("1")) {
                        context.startActivity(new Intent(context, AliPayProofDetailActivity.class)
                                .putExtra(ParamKeys.EXTRA_SELLER_ID,bill.getSeller_id())
                                .putExtra("pay_id",bill.getPay_id()));
                    } else {
                        rejectBill(bill);
                    }
                    break;
                case R.id.tvCurrentPayConfirm:
                    if (bill.getIs_voucher().equals("1")) {
                        context.startActivity(new Intent(context, AliPayProofDetailActivity.class)
                                .putExtra(ParamKeys.EXTRA_SELLER_ID,bill.getSeller_id())
                                .putExtra("pay_id",bill.getPay_id()));
                    } else {
                        notifyConfirm(bill);
                    }

                    break;
            }
        }
    }

    /**
     * Does nothing when no listener is set, so confirm taps are silently ignored until
     * setOnToastConfirmListener is called.
     */
    private void notifyConfirm(BillItem item){
        if (confirmListener != null) {
            confirmListener.onConfirm(item);
        }
    }

    private ToastConfirmListener confirmListener;
    public interface ToastConfirmListener {
        void onConfirm(BillItem item);
    }

    public void setOnToastConfirmListener(ToastConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Asks for a reason in a dialog over the current top activity, then posts the reject request.
     * The user id and seller id in the request come from stored preferences, not from the bill;
     * only pay_id and the reason come from this call.
     */
    private void rejectBill(final BillItem item) {
        DialogManager.getInstance().showReasonDialog( Core.getInstance().getTopActivity(), new InputDialog.OnInputDialogClickListener() {
            @Override
            public void onPositiveClick(final String value) {
                // An empty reason shows a prompt and sends nothing.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils2.show("请输入驳回理由");
                    return;
                }
                //发送数据到App服务器
                ApiRequests.postRequest(ApiManager.getInstance().getRejectPayUrl())
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(context).getString("im_supplier_seller_id"))
                        .params("pay_id",item.getPay_id())
                        .params(ParamKeys.REASON,value)
                        .execute(new JsonCallback<BaseResponse>((Activity) context) {
                            @Override
                            public void onSuccess(BaseResponse response, Call call, Response response2) {
                                // A return state of 1 counts as success: the chat notice is sent
                                // first, then the activity behind this adapter's context is
                                // finished. Any other state shows an error and keeps the screen
                                // open.
                                if (response.getReturnState() == 1) { //发送消息
                                    sendRejectMessage(item,value);
                                    ((Activity)context).finish();
                                } else  {
                                    Toaster.showError(context,"驳回失败");
                                }
                            }
                        });



            }

            @Override
            public void onNegativeClick(String value) {

            }
        });

    }

    /**
     * Builds a reject notice from stored supplier and purchaser ids plus the bill's remark, pay
     * id, link, type and creation time. The notice carries the reject reason and a voucher flag
     * fixed to "0", and it goes to the group conversation whose id is stored under group_id.
     */
    private void sendRejectMessage(BillItem item,String value) {
        String supplierId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String supplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String purchaserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID);
        String purchaserSellerId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");
        String is_supplier = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.IS_SUPPLIER,-1)+"";
        if (is_supplier.equals("0")) {

        }

        String remark = item.getRemark();
        String pay_id = item.getPay_id();
        String pay_type = item.getPay_type();
        String pay_link = item.getPay_link();
        String group_id = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
        String isVoucher = "0";
        MLPayFastRejectMessage message = MLPayFastRejectMessage.build(supplierId,supplierSellerId,"货款驳回通知！",remark,value,purchaserId,purchaserSellerId,pay_id,pay_link,pay_type,item.getCreate_time(),isVoucher);
        // The message is sent only when both the chat instance and its client exist. Otherwise no
        // notice goes out and nothing reports it, and the results of a send are ignored as well.
        if (io.rong.imkit.RongIM.getInstance() != null && io.rong.imkit.RongIM.getInstance().getRongIMClient() != null) {
            io.rong.imkit.RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, group_id, message, null, null, new io.rong.imlib.RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {

                }

                @Override
                public void onError(Integer integer, io.rong.imlib.RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind through the generated view binding.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvDisplayTimeLineList)
        RecyclerView mDisplayTimeLineList;
        @BindView(R.id.llSkip2ProofDetail)
        LinearLayout llSkip2ProofDetail;
        @BindView(R.id.tvStarter2PayTitle)
        TextView tvStarter2PayTitle;
        @BindView(R.id.tvCurrentPayStatus)
        TextView tvCurrentPayStatus;
        @BindView(R.id.tvCurrentPayTime)
        TextView tvCurrentPayTime;
        @BindView(R.id.tvRenMinBi)
        ImageView tvRenMinBi;
        @BindView(R.id.tvCurrentPayMoney)
        TextView tvCurrentPayMoney;
        @BindView(R.id.llCurrentPayStatusArea)
        LinearLayout llCurrentPayStatusArea;
        @BindView(R.id.tvCurrentPayReturn)
        TextView tvCurrentPayReturn;
        @BindView(R.id.tvCurrentPayConfirm)
        TextView tvCurrentPayConfirm;
        @BindView(R.id.tvCurrentPayType)
        TextView tvCurrentPayType;

        public TimeLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
