/*
 * Shows a list of pay-method labels, each with an icon from a fixed table and a check mark on one
 * selected row. RecyclerView's create and bind calls go through inflateViewHolder and bindItem.
 * bindItem reads the label and icon at the same index and sends row taps to the registered
 * listener. A tap only reports its position. The caller must pass that position back through
 * setSelectedPosition for the check mark to move.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import java.util.ArrayList;
import java.util.List;

public class BankPopAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private BankPopItemClickListener listener;
    /**
     * Icons line up with items by index, so the items list must not hold more than these four
     * entries.
     */
    private List<Integer> payIcons = new ArrayList<>();
    /**
     * Starts at 0, so the first row is checked before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public BankPopAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        this.payIcons.add(Integer.valueOf(R.drawable.wechat));
        this.payIcons.add(Integer.valueOf(R.drawable.icon_alipay));
        this.payIcons.add(Integer.valueOf(R.drawable.yin_lian));
        this.payIcons.add(Integer.valueOf(R.drawable.under_line));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_select_pay, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.tvPayType.setText(this.items.get(position));
        holder.ivBank.setImageResource(this.payIcons.get(position).intValue());
        if (position == this.selectedPosition) {
            holder.ivRight.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned whether or
            // not they are checked.
            holder.ivRight.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BankPopAdapter.this.listener != null) {
                    // Reads the holder's position at tap time rather than the bound one, since the
                    // holder may have been rebound. During a data change this can be NO_POSITION
                    // (-1).
                    BankPopAdapter.this.listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so both the old and the new check mark redraw.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BankPopItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank)
        ImageView ivBank;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BankPopItemClickListener {
        void onItemClick(int i);
    }
}
