/*
 * Shows account history grouped by month. Each row carries a month label, a total and a nested
 * list of that month's records drawn by AccountchildAdapter. The stored user role decides whether
 * totals are labelled as spending or income. bindItem builds a fresh record list and child adapter
 * on every bind and attaches them to the row's inner RecyclerView. Tapping a record opens
 * AccountDetailActivity with that record's ids.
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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BillPage;
import cn.hs.com.wovencloud.data.model.AccountRecord;
import cn.hs.com.wovencloud.ui.finance.purchaser.AccountDetailActivity;

import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户记录
 */

public class FinanceAccountAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the adapter made for the most recently bound row; each row's RecyclerView keeps
     * its own.
     */
    private AccountchildAdapter childAdapter;
    private List<AccountRecord> childItems = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private List<BillPage.BillMonth> items;
    private AccountItemClickListener listener;
    // 0 shows payments made, any other value shows income received
    private int accountType = 0;
    private String searchKey = "";

    public FinanceAccountAdapter(Context context, List<BillPage.BillMonth> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        // A missing role preference yields -1, which is not 0 and so shows the income labels.
        this.accountType = PreferenceHelper.getInstance(Core.getInstance().getContext()).getInt(ParamKeys.USER_ROLE,-1);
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
        return this.items.size();
    }

    public void bindItem(final ViewHolder holder, int position) {
        // For example, a month with amount 120 reads "支出 : ¥120" when accountType is 0 and "收入 :
        // ¥120" otherwise.
        if (accountType == 0) {
            holder.tv_money.setText("支出 : ¥" + this.items.get(position).getAmount());
        } else {
            holder.tv_money.setText("收入 : ¥" + this.items.get(position).getAmount());
        }
        this.childItems = new ArrayList<>();
        this.childItems.addAll(this.items.get(position).getData());
        // each row keeps its own month's records for clicks
        final List<AccountRecord> rowItems = this.childItems;
        holder.tv_select.setText(this.items.get(position).getPay_date_month());
        this.childAdapter = new AccountchildAdapter(this.context, this.childItems);
        // The layout manager and adapter are set anew on each bind, so a recycled row shows the
        // new month instead of the one it last held.
        holder.accountLV.setLayoutManager(new LinearLayoutManager(this.context));
        holder.accountLV.setAdapter(this.childAdapter);
        this.childAdapter.setOnItemClickListener(new AccountchildAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(int position) {
                // Either role opens the same detail screen with the record's seller_id, pay_id and
                // flow_uuid extras.
                if (accountType == 0) {
                    FinanceAccountAdapter.this.context.startActivity(new Intent(FinanceAccountAdapter.this.context, AccountDetailActivity.class)
                            .putExtra("seller_id", rowItems.get(position).getSeller_id())
                            .putExtra("pay_id", rowItems.get(position).getPay_id())
                            .putExtra("flow_uuid", rowItems.get(position).getFlow_uuid()));
                } else {
                    FinanceAccountAdapter.this.context.startActivity(new Intent(FinanceAccountAdapter.this.context,AccountDetailActivity.class)
                            .putExtra("seller_id", rowItems.get(position).getSeller_id())
                            .putExtra("pay_id", rowItems.get(position).getPay_id())
                            .putExtra("flow_uuid", rowItems.get(position).getFlow_uuid()));

                }
            }
        });
    }

    public void setOnItemClickListener(AccountItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife.bind fills the three package-visible fields through the matching binding class.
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

    public interface AccountItemClickListener {
        void onItemClick(int i);
    }
}
