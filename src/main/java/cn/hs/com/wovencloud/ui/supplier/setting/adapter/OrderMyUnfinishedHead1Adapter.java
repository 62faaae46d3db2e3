/*
 * Renders a single header row for one unfinished order, showing its labelled order number and its
 * creation time. It is a vlayout section whose layout comes from the caller. The item count is
 * fixed at 1, so the order passed to the constructor must be non-null whenever the section is
 * bound.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 类的介绍：未完成页面头部适配器
 */
public class OrderMyUnfinishedHead1Adapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private OrderListResponse.OrderGroup.OrderItem order;
    private Context context;

    public OrderMyUnfinishedHead1Adapter(Context context, LayoutHelper layoutHelper, OrderListResponse.OrderGroup.OrderItem order) {
        this.layoutHelper = layoutHelper;
        this.order = order;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_unfinished_head1_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int i) {
        // The label is prefixed and the order number concatenated after it, so the text is built
        // as a String.
        holder.orderNumber.setText("订单编号:" + order.getOrder_no());
        // The creation time is shown as returned, without a label or formatting.
        holder.orderTime.setText(order.getCreate_time());
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the order contains.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNumber;
        private TextView orderTime;

        public ViewHolder(View itemView) {
            super(itemView);
            orderNumber = (TextView) itemView.findViewById(R.id.orderMyUnfinishedHead1NumberTV);
            orderTime = (TextView) itemView.findViewById(R.id.orderMyUnfinishedHead1TimeTV);
        }
    }

}
