/*
 * Lists bank names as plain text rows and reports which row was tapped. RecyclerView's create and
 * bind calls go through inflateViewHolder and bindItem. Taps reach the caller only after
 * setOnItemClickListener has stored a listener. No selection state is kept here.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import java.util.List;

public class BankSetAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * Null until setOnItemClickListener is called, so taps before then are ignored.
     */
    private BankSetItemClickListener listener;

    public BankSetAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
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
        return new ViewHolder(this.inflater.inflate(R.layout.item_bank_set, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.tvBank.setText(this.items.get(position));
        // Each rebind of a recycled holder replaces the row's click handler, so no stale handler
        // stays on the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BankSetAdapter.this.listener != null) {
                    // Reports the holder's position at tap time, not the bound one. That value may
                    // be NO_POSITION (-1) during a data change.
                    BankSetAdapter.this.listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(BankSetItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBank;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BankSetItemClickListener {
        void onItemClick(int i);
    }
}
