/*
 * Shows month rows, each with a label from data and a nested InandOutAdapter list. Every row's
 * nested list gets the same three fixed strings from items, so all months show identical entries.
 * Tapping any entry opens InOutDetailActivity with no extras. RecyclerView's create and bind calls
 * go through inflateViewHolder and bindItem, which rebuilds the nested adapter on every bind.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.finance.supplier.InOutDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FinanceMonthSupplyAdapter extends RecyclerView.Adapter {
    private InandOutAdapter childAdapter;
    private Context context;
    private List<String> data;
    private LayoutInflater inflater;
    /**
     * Filled once in the constructor and shared by every row's nested adapter.
     */
    private List<String> items = new ArrayList<>();
    private SupplyItemClickListener listener;

    public FinanceMonthSupplyAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(this.context);
        this.items.add("温州张先生");
        this.items.add("温州刘先生");
        this.items.add("湖州张先生");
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
        return new ViewHolder(this.inflater.inflate(R.layout.item_month, parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows data, not items; items only feeds the nested lists.
        return this.data.size();
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.tv_select.setText(this.data.get(position));
        // childAdapter keeps only the most recent row's adapter; each row's RecyclerView holds its
        // own.
        this.childAdapter = new InandOutAdapter(this.context, this.items);
        holder.accountLV.setLayoutManager(new LinearLayoutManager(this.context));
        holder.accountLV.setAdapter(this.childAdapter);
        this.childAdapter.setOnItemClickListener(new InandOutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped entry's position is not passed on, so every entry opens the same
                // screen without identifying data.
                FinanceMonthSupplyAdapter.this.context.startActivity(new Intent(FinanceMonthSupplyAdapter.this.context, InOutDetailActivity.class));
            }
        });
    }

    public void setOnItemClickListener(SupplyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same item_month layout and ids as FinanceAccountAdapter's holder, bound through its
     * own binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.account_lv)
        RecyclerView accountLV;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_select)
        TextView tv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SupplyItemClickListener {
        void onItemClick(int i);
    }
}
