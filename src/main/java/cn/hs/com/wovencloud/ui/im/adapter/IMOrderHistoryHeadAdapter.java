/*
 * Supplies the single header row of one order in the order history list, showing its order number,
 * time, a status label and an arrow for whether the paired body adapter is expanded. The header
 * keeps no expand state of its own. It reads and flips the state of the body adapter given through
 * setBodyAdapter. That adapter must be set before the row is bound or clicked, since both paths
 * call it directly.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.OrderHistoryResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;

public class IMOrderHistoryHeadAdapter extends DelegateAdapter.Adapter<IMOrderHistoryHeadAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private OrderHistoryResponse.OrderHistoryItem order;
    private IMOrderHistoryBodyAdapter bodyAdapter;

    public IMOrderHistoryHeadAdapter(int count, LayoutHelper layoutHelper, OrderHistoryResponse.OrderHistoryItem order) {
        this.layoutHelper = layoutHelper;
        this.order = order;
    }

    @Override
    public LayoutHelper  onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public IMOrderHistoryHeadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IMOrderHistoryHeadAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_order_history_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IMOrderHistoryHeadAdapter.ViewHolder holder, int position) {
        holder.imHistoryHeadTV.setText("订单编号:" + order.getOrder_no());
        holder.imHistoryHeadTimeTV.setText(order.getTime());
        // An expanded body shows the downward arrow and a collapsed one the upward arrow.
        holder.imHistoryHeadOpenIV.setImageResource(bodyAdapter.isExpanded() ? R.drawable.icon_arrow_down_dark : R.drawable.icon_arrow_up_dark);
        // The label source depends on the global pay tab index: 0 uses OrderStatusText and 1 uses
        // OrderStatusUtils. Any other index leaves the label text as it was. The overdue flag is
        // true only when is_overdue is exactly "1", so a null or empty value counts as not
        // overdue.
        if (Core.payTabIndex == 0 ){
            holder.imHistoryHeadStateTxtIV.setText(OrderStatusText.getDeliveryStatusLabel(order.getOstatus(),!TextUtils.isEmpty(order.getIs_overdue()) && order.getIs_overdue().equals("1")));
        }
        if (Core.payTabIndex == 1 ){
            holder.imHistoryHeadStateTxtIV.setText(OrderStatusUtils.deliveryStatusText(order.getOstatus(),!TextUtils.isEmpty(order.getIs_overdue()) && order.getIs_overdue().equals("1") ? true : false));
        }

        // A click on the row area only flips the body adapter's expanded state.
        holder.itemClickLL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                bodyAdapter.toggleExpanded();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row: the header for the single order given to the constructor.
        return 1;
    }

    public void setBodyAdapter(IMOrderHistoryBodyAdapter bodyAdapter) {
        this.bodyAdapter = bodyAdapter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imHistoryHeadTV)
        TextView imHistoryHeadTV;
        @BindView(R.id.imHistoryHeadTimeTV)
        TextView imHistoryHeadTimeTV;
        @BindView(R.id.imHistoryHeadOpenIV)
        ImageView imHistoryHeadOpenIV;
        @BindView(R.id.imHistoryHeadStateTxtIV)
        TextView imHistoryHeadStateTxtIV;

        @BindView(R.id.itemClickLL)
        LinearLayout itemClickLL;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
