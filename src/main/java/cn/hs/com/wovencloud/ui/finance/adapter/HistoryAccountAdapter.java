/*
 * Binds a list of AccountRecord objects to rows inflated from item_history_account. Each row shows
 * the memo, the amount, a payment line and a status label. The mode given at construction decides
 * where a row tap leads: mode 0 opens AccountDetailActivity and any other value opens
 * AccountOrderActivity, each with ids taken from the tapped record. onCreateViewHolder and
 * onBindViewHolder only forward to createHolder and bindItem, so those two public methods do the
 * work.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.AccountRecord;
import cn.hs.com.wovencloud.ui.finance.purchaser.AccountDetailActivity;
import cn.hs.com.wovencloud.ui.finance.supplier.AccountOrderActivity;
import cn.hs.com.wovencloud.util.DisplayUtils;

import java.util.List;

/**
 * 历史对账单列表适配器
 */
public class HistoryAccountAdapter extends RecyclerView.Adapter<HistoryAccountAdapter.ViewHolder> {

    private Context context;
    private List<AccountRecord> items;
    /**
     * Only 0 is tested, so every other value, not just 1, takes the non-zero branch of the row
     * tap.
     */
    private int mode;  // 0 采购商 1 供应商

    /* 点击item接口 */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HistoryAccountAdapter(Context context, List<AccountRecord> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }


    /**
     * Caches the row's views once per inflated layout so each bind does not repeat findViewById;
     * layout_ll is the tap target set up in bindItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private TextView productName, timeText, moneyText, stateText;

        public ViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.layout_ll);
            productName = (TextView) view.findViewById(R.id.tv_product_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
            stateText = (TextView) view.findViewById(R.id.tv_state);
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, final int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_account, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * When pay_path is empty or null, timeText is cleared here.
     */
    public void bindItem(final ViewHolder holder, int position) {
        holder.productName.setText(items.get(position).getMemo());
        holder.moneyText.setText(items.get(position).getAmount());

        if(!TextUtils.isEmpty(DisplayUtils.safeString(items.get(position).getPay_path()))){
            // Pay path "1" puts the offline-payment phrase after the date and ignores pay_type;
            // any other non-empty path picks its phrase from pay_type.
            if("1".equals(items.get(position).getPay_path())) {
                holder.timeText.setText(items.get(position).getPay_date()+" 通过线下付款");
            }else {
                // pay_type values "1" to "5" each map to a phrase; any other value, including
                // null, leaves str empty, so the row shows only the pay date followed by one
                // space.
                String str = "";
                if("1".equals(items.get(position).getPay_type())){
                    str = "通过余额付款";
                }else if("2".equals(items.get(position).getPay_type())){
                    str = "通过支付宝付款";
                }else if("3".equals(items.get(position).getPay_type())){
                    str = "通过微信付款";
                }else if("4".equals(items.get(position).getPay_type())){
                    str = "通过银行转账";
                }else if("5".equals(items.get(position).getPay_type())){
                    str = "通过其他付款";
                }
                holder.timeText.setText(items.get(position).getPay_date()+" "+str);
            }
        }else{
            holder.timeText.setText("");
        }

        // Status "1" and "2" get their own labels; every other value, null included, falls through
        // to the rejected label.
        String state = "";
        if("1".equals(items.get(position).getStatus())){
            state = "待收款";
        }else if("2".equals(items.get(position).getStatus())){
            state = "已收款";
        }else{
            state = "已驳回";
        }

        holder.stateText.setText(state);
        // The listener is replaced on every bind, and the position it reads is the one captured
        // when the row was bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if(mode == 0){  //采购商
                        // Purchaser rows pass seller_id, pay_id and flow_uuid from the tapped
                        // record.
                        context.startActivity(new Intent(context,AccountDetailActivity.class).putExtra("seller_id",items.get(position).getSeller_id())
                                .putExtra("pay_id",items.get(position).getPay_id()).putExtra("flow_uuid",items.get(position).getFlow_uuid()));

                    }else{
                        // Rows in any other mode pass customer_id, customer_user_id and pay_id
                        // instead.
                        context.startActivity(new Intent(context,AccountOrderActivity.class).putExtra("customer_id",items.get(position).getCustomer_id())
                                .putExtra("customer_user_id",items.get(position).getCustomer_user_id()).putExtra("pay_id",items.get(position).getPay_id()));
                    }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

}
