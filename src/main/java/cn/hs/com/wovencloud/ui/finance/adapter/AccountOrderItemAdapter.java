/*
 * Shows the goods lines of a single SettleBill, one row per getOrder_info entry, with a summary on
 * the last row and an amount dialog behind each row's add icon. The bill must be set through
 * setOrderAndRefresh or setOrder before RecyclerView asks for the item count, because getItemCount
 * reads order without a null check. The dialog view is inflated once in the constructor and shared
 * by every row. Its confirm and cancel buttons write hex_amount on the bill. Tapping a row opens
 * SupplyOrderDetailAdjustActivity for the bill.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.util.DisplayUtils;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.dou361.dialogui.DialogUIUtils;

public class AccountOrderItemAdapter extends RecyclerView.Adapter<AccountOrderItemAdapter.MyOrderViewHolder> {

    private Context context;

    private SettleBill order;

    private OnOrderChangeListener listener;

    public AccountOrderItemAdapter(Context context) {
        this.context = context;
        // One dialog layout exists per adapter. The views looked up here are kept in the fields at
        // the end of the class for every row to reuse.
        dialogView = View.inflate(this.context, R.layout.custom_dialog_accout, null);
        amountInput = (EditText) dialogView.findViewById(R.id.etMoney);
        confirmView = (TextView) dialogView.findViewById(R.id.tv_confirm);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
    }

    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tvOrderTotal)
        TextView tvNum;
        @BindView(R.id.iv_goodsimg)
        ImageView ivGoods;
        @BindView(R.id.tvGoodNo)
        TextView tvHuohao;
        @BindView(R.id.tvPrice)
        TextView tv_price;
        @BindView(R.id.tvHasPay)
        TextView tvHasPay;
        @BindView(R.id.tvEndPay)
        TextView tvEndPay;
        @BindView(R.id.tvHex)
        TextView tvHex;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        /**
         * The row's root view, kept so the whole row can receive the detail click.
         */
        private View itemRoot;

        public MyOrderViewHolder(final View view) {
            super(view);
            itemRoot = view;
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderViewHolder(LayoutInflater.from(Core.getInstance().getContext()).inflate(R.layout.item_account_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyOrderViewHolder holder, final int position) {
        // Each row reads its own goods entry, while the totals and paid amounts below come from
        // the shared bill.
        SettleBill.SettleGoods order_info = order.getOrder_info().get(position);
        // Only the last row shows the summary; all other rows hide it. For example, with 3 entries
        // only position 2 shows it.
        if (position == (order.getOrder_info().size() - 1)) {
            holder.tvNum.setVisibility(View.VISIBLE);
            String str = "共:" + order.getOrder_info().size() + "款商品, 合计金额" + order.getAmount() + "元";
            // Start index 12 lines up with the amount only when the item count has one digit: 2
            // characters before the count, 1 digit, then 9 characters. With 10 or more items the
            // amount starts one character later. The end, length - 1, excludes the final unit
            // character.
            SpannableString sstr = DisplayUtils.highlightText(context, str, 12, str.length() - 1, 13, R.color.bcx_red);
            holder.tvNum.setText(sstr);
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        // Paid and remaining amounts belong to the bill, not to the goods entry, so every row
        // shows the same two values.
        holder.tvHasPay.setText("已付: " + order.getAssign_amount() + "");
        holder.tvEndPay.setText("尾款: " + order.getUnassign_amount() + "");
        // If the entry is null, the name, image, goods number and price keep whatever a recycled
        // row last showed.
        if (order_info != null) {
            holder.tvProductName.setText(order_info.getGoods_name());
            ImageLoader.getInstance().displayImage(context, holder.ivGoods, order_info.getGoods_pic_url());
            holder.tvHuohao.setText("货号:" + order_info.getGoods_no());
            String str2 = "金额: " + order_info.getAmount() + "元";
            // Index 4 is just past the 4-character label prefix, so the highlighted span covers
            // the amount and stops before the trailing unit character.
            SpannableString sstr2 = DisplayUtils.highlightText(context, str2, 4, str2.length() - 1, 13, R.color.bcx_red);
            holder.tv_price.setText(sstr2);
        }
        // The confirm and cancel buttons are shared, so each bind replaces their listeners. Every
        // version of those listeners writes to the same bill, so the latest one is enough.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the trimmed text as typed, with no number check; an empty field stores an
                // empty string.
                order.setHex_amount(amountInput.getText().toString().trim());
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling resets hex_amount to "0" rather than leaving the previous value.
                order.setHex_amount("0");
                dialog.dismiss();
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on the first tap and then reused for later taps on any row.
                if (null == dialog) {
                    dialog = DialogUIUtils.showCustomAlert(context, dialogView, Gravity.CENTER, true, true).show();
                }
                dialog.show();
            }
        });
        holder.itemRoot.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getActivity(), SupplyOrderDetailAdjustActivity.class);
                // The "assign_amount" extra is filled from getUnassigned_amount, and
                // "is_from_adjust" is false while "is_fance" is true.
                intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id())
                        .putExtra(ParamKeys.USER_ID, order.getUser_id()).putExtra("is_from_adjust", false)
                        .putExtra("is_fance", true).putExtra("assign_amount", order.getUnassigned_amount()).putExtra(ParamKeys.ORDER_ID, order.getOrder_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty goods list gives zero rows, but order itself must already be set.
        return (order.getOrder_info() != null && order.getOrder_info().size() > 0) ? order.getOrder_info().size() : 0;
    }

    /**
     * Has the same effect as setOrder: it stores the bill and redraws all rows.
     */
    public void setOrderAndRefresh(SettleBill order, int mode) {
        this.order = order;
        this.notifyDataSetChanged();
    }

    public void setOrder(SettleBill order) {
        this.order = order;
        this.notifyDataSetChanged();
    }

    public interface OnOrderChangeListener {
        void onChanged();
    }

    public OnOrderChangeListener getListener() {
        return listener;
    }

    public void setListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Dialog state shared by all rows. dialog stays null until the first add-icon tap.
     */
    View dialogView;
    Dialog dialog;
    EditText amountInput;
    TextView confirmView;
    TextView cancelView;
}
