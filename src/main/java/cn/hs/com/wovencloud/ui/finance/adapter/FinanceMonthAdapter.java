/*
 * Feeds one section of a vlayout DelegateAdapter page. Position 0 is a header showing one seller's
 * logo, name and total; the rest are month rows, each nesting a HistoryAccountAdapter list of that
 * month's records. onCreateLayoutHelper returns the layout helper given at construction. The user
 * role read from preferences picks paid-out or received wording for the header and month totals,
 * and is also passed to the nested adapter. getItemViewType separates the header from month rows,
 * and both onCreateViewHolder and onBindViewHolder branch on that type.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.AccountHistoryResponse;
import cn.hs.com.wovencloud.data.model.BillPage;
import cn.hs.com.wovencloud.data.model.AccountRecord;
import cn.hs.com.wovencloud.util.DisplayUtils;
import cn.hs.com.wovencloud.widget.CircleView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FinanceMonthAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    // 0 shows payments made, any other value shows income received
    private int accountType = 0;
    private List<AccountRecord> childItems = new ArrayList<>();
    private Context context;
    private List<BillPage.BillMonth> bills;
    /**
     * Refers only to the nested adapter of the last bound month row.
     */
    private HistoryAccountAdapter historyAdapter = null;
    private LayoutHelper layoutHelper;
    private AccountHistoryResponse.SellerInfo summary;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView accountList;
        private TextView moneyText;
        private TextView selectText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.selectText = (TextView) itemView.findViewById(R.id.tv_select);
            this.accountList = (RecyclerView) itemView.findViewById(R.id.account_lv);
            this.moneyText = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {
        private TextView companyText;
        private TextView priceText;
        private CircleView logoView;

        public ViewHolderHead(View itemView) {
            super(itemView);
            this.priceText = (TextView) itemView.findViewById(R.id.tv_price);
            this.logoView = (CircleView) itemView.findViewById(R.id.accountIconIV);
            this.companyText = (TextView) itemView.findViewById(R.id.tv_company);
        }
    }


    public FinanceMonthAdapter(Context context, LayoutHelper layoutHelper, List<BillPage.BillMonth> bills,
                               AccountHistoryResponse.SellerInfo summary) {
        this.layoutHelper = layoutHelper;
        this.bills = bills;
        this.context = context;
        this.summary = summary;
        // With no stored role the default -1 applies, which counts as the received case.
        accountType = PreferenceHelper.getInstance(Core.getInstance().getContext()).getInt(ParamKeys.USER_ROLE,-1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a month row. With three bills, positions 0, 1 and 2 give
        // types 0, 1 and 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ViewHolderHead(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_finance_head, parent, false));
                break;
            case 1:
                holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_month, parent, false));
                break;
            // getItemViewType only yields 0 or 1, so this branch is not reached through it.
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new list at each bind, so each month row's adapter keeps its own records.
        this.childItems = new ArrayList<>();
        if (getItemViewType(position) == 0) {
            ViewHolderHead head = (ViewHolderHead) holder;
            ImageLoader.getInstance().displayImage(this.context, head.logoView, this.summary.getSeller_logo_url());
            head.companyText.setText(this.summary.getSeller_name());
            SpannableString spannableString;
            if (accountType == 0) {
                String payedStr = "已付款 ¥ " + this.summary.getAmount();
                // Start index 4 skips the three-character label and its space, so the range begins
                // at the ¥ sign and runs to the end, covering the sign and the amount. The values
                // 18 and bcx_red are passed straight to DisplayUtils.
                spannableString = DisplayUtils.createSpannable(this.context, payedStr, 4, payedStr.length(), 18, R.color.bcx_red);
                head.priceText.setText(spannableString);
            } else {
                String str = "已到账 ¥ " + this.summary.getAmount();
                spannableString = DisplayUtils.createSpannable(this.context, str, 4, str.length(), 18, R.color.bcx_red);
                head.priceText.setText(spannableString);
            }

        } else {
            ViewHolder holderReal = (ViewHolder) holder;
            if (accountType == 0) {
                // Month rows read bills at the adapter position itself, so bills.get(0) is never
                // shown. With three bills, the page shows the header and the months at indexes 1
                // and 2.
                holderReal.moneyText.setText("支出 ¥ " + this.bills.get(position).getAmount());

            } else {
                holderReal.moneyText.setText("收入 ¥ " + this.bills.get(position).getAmount());
            }

            this.childItems.addAll(this.bills.get(position).getData());
            holderReal.selectText.setText(this.bills.get(position).getPay_date_month());
            // accountType is handed down, so the nested adapter receives the same role value.
            this.historyAdapter = new HistoryAccountAdapter(this.context, this.childItems, accountType);
            // The layout manager and adapter are replaced on every bind, so a recycled row drops
            // its previous month.
            holderReal.accountList.setLayoutManager(new LinearLayoutManager(this.context));
            holderReal.accountList.setAdapter(this.historyAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. An empty list shows no header either, since the header
        // takes up a bills slot.
        return this.bills == null ? 0 : this.bills.size();
    }
}
