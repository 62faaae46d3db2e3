/*
 * Shows AccountRecord payments as rows with memo, seller name, amount, a payment-date line and a
 * status label. The list passed to the constructor is used directly for every position lookup. Row
 * taps are forwarded as the holder's current adapter position to an optional OnChildClickListener.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.AccountRecord;
import cn.hs.com.wovencloud.util.DisplayUtils;

import java.util.List;

public class AccountchildAdapter extends RecyclerView.Adapter<AccountchildAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<AccountRecord> payments;
    private OnChildClickListener itemClickListener;
    private Intent intent;

    public AccountchildAdapter(Context context, List<AccountRecord> payments) {
        this.context = context;
        this.payments = payments;
    }


    @Override
    public AccountchildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_account, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.tvProduct.setText(payments.get(position).getMemo());
        holder.tvName.setText(payments.get(position).getSeller_name());
        holder.tvMoney.setText(payments.get(position).getAmount());

        // When the formatted pay_path is empty, tvTime is cleared.
        if (!TextUtils.isEmpty(DisplayUtils.formatValue(payments.get(position).getPay_path()))) {
            if ("1".equals(payments.get(position).getPay_path())) {
                holder.tvTime.setText(payments.get(position).getPay_date() + " " + "通过线下付款");
            } else {
                String payment_mode = "";
                // pay_type "1" to "5" each map to one method label. Any other value leaves
                // payment_mode empty, so the line becomes the date followed by a single space.
                if ("1".equals(payments.get(position).getPay_type())) {
                    payment_mode = "通过余额付款";
                } else if ("2".equals(payments.get(position).getPay_type())) {
                    payment_mode = "通过支付宝付款";
                } else if ("3".equals(payments.get(position).getPay_type())) {
                    payment_mode = "通过微信付款";
                } else if ("4".equals(payments.get(position).getPay_type())) {
                    payment_mode = "通过银行转账";
                } else if ("5".equals(payments.get(position).getPay_type())) {
                    payment_mode = "通过其他付款";
                }

                holder.tvTime.setText(payments.get(position).getPay_date() + " " + payment_mode);
            }
        } else {
            holder.tvTime.setText("");
        }

        String state;
        // Status "1" and "2" get their own labels. Every other value, null included, shows the
        // third label.
        if ("1".equals(payments.get(position).getStatus())) {
            state = "待收款";
        } else if ("2".equals(payments.get(position).getStatus())) {
            state = "已收款";
        } else {
            state = "已驳回";
        }
        holder.tvState.setText(state);

        // The listener is set on every bind, replacing the one from the row's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    // getAdapterPosition gives the position at click time, not at bind time. It
                    // returns RecyclerView.NO_POSITION when the row is no longer tied to an item.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return payments == null ? 0 : payments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutRoot;
        private TextView tvProduct;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvMoney;
        private TextView tvState;

        /**
         * Views are looked up by id and cast. A missing id leaves the field null, and
         * onBindViewHolder then fails on it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_ll);
            tvProduct = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    public void setOnItemClickListener(OnChildClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnChildClickListener {
        void onItemClick(int position);
    }
}
