/*
 * Supplies the footer section of a vlayout-composed list of unfinished orders: a single row
 * inflated from unfinished_order_foot_item and placed by whatever LayoutHelper the caller passes
 * in. The view holder looks up two text views when it is created, and bindItem leaves them as
 * inflated.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 未完成订单底部适配器
 */
public class UnfinishedOrderFootAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;

    /**
     * The helper is stored as given and returned unchanged by onCreateLayoutHelper, so the caller
     * decides how this section is laid out.
     */
    public UnfinishedOrderFootAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this adapter's own ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    /**
     * Fixed at 1, so the section shows exactly one footer row whatever the data.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unfinished_order_foot_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView overText;
        private TextView historyText;

        public ViewHolder(View itemView) {
            super(itemView);

            overText = itemView.findViewById(R.id.unfinishedOrderOverTV);
            historyText = itemView.findViewById(R.id.unfinishedOrderHistoryTV);
        }
    }
}
