/*
 * Shows one header row with the month value of a month's orders; the role passed in is stored but
 * is not read by any method here.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderHistoryModel;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class OrderHistroyHeadAdapter extends DelegateAdapter.Adapter<OrderHistroyHeadAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private OrderHistoryModel.MonthOrder summary;
    private String role;

    public OrderHistroyHeadAdapter(LayoutHelper layoutHelper, OrderHistoryModel.MonthOrder summary, String role) {
        this.layoutHelper = layoutHelper;
        this.summary = summary;
        this.role = role;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_histroy_head_item, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String concatenation turns the month value into text, so setText receives a
        // CharSequence; if the value were numeric and passed directly, Android would pick the
        // resource-id overload instead.
        holder.timeText.setText(summary.getY_month()+"");
    }

    @Override
    public int getItemCount() {
        // Always one header row per month.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;

        public ViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.orderHistoryTimeTV);
        }
    }
}
