/*
 * Shows a single header row for one order group: creation time, order number, a delivery-status
 * label chosen by role, and an arrow that mirrors whether the paired body adapter is expanded.
 * setBodyAdapter must be called before binding. Without it, the arrow keeps whatever the layout
 * draws and tapping does nothing. A tap flips the body's expansion, rebinds this header so the
 * arrow follows the new state, and then calls registerHomeWatcher on the current
 * OrderHistoryActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderHistoryModel;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;

public class OrderHistroyHead1Adapter extends DelegateAdapter.Adapter<OrderHistroyHead1Adapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private OrderHistoryModel.MonthOrder.OrderGroup order;
    private String role;
    /**
     * Body adapter whose expanded state this header reads and toggles; it stays null until
     * setBodyAdapter is called.
     */
    private OrderHistroyBodyAdapter bodyAdapter;

    public OrderHistroyHead1Adapter(LayoutHelper layoutHelper, OrderHistoryModel.MonthOrder.OrderGroup order, String role) {
        this.layoutHelper = layoutHelper;
        this.order = order;
        this.role = role;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_histroy_head1_item, parent, false);
        return new ViewHolder(layout);
    }

    public void setBodyAdapter(OrderHistroyBodyAdapter bodyAdapter) {
        this.bodyAdapter = bodyAdapter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (bodyAdapter != null) {
            // Reads the body's current state on each bind, showing the up arrow when expanded and
            // the down arrow when collapsed.
            holder.arrowImage.setImageResource(bodyAdapter.isExpanded() ? R.drawable.arrow_up_prodcatelist : R.drawable.arrow_down_prodcatelist);
        }
        holder.timeText.setText(order.getCreate_time());
        holder.numberText.setText("订单编号：" + order.getOrder_no());

        // The purchaser label comes from OrderStatusText and the supplier label from
        // OrderStatusUtils; both receive an overdue flag that is true only for is_overdue exactly
        // "1", and the supplier branch spells it in the De Morgan-negated form.
        if (role.equals(ApiManager.getInstance().getPurchaserRole())) {
            //采购商
            holder.stateText.setText(OrderStatusText.getDeliveryStatusLabel(order.getOstatus(), !TextUtils.isEmpty(order.getIs_overdue()) && order.getIs_overdue().equals("1")));
        } else {
            //供应商
            holder.stateText.setText(OrderStatusUtils.deliveryStatusText(order.getOstatus(), !(TextUtils.isEmpty(order.getIs_overdue()) || !order.getIs_overdue().equals("1"))));
        }

        holder.itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (bodyAdapter != null) {
                    bodyAdapter.toggleExpanded();
                    // The current activity is cast to OrderHistoryActivity, so this tap must only
                    // happen while that activity is in front, or the cast throws.
                    OrderHistoryActivity activity = (OrderHistoryActivity)Core.getInstance().getCurrentActivity();
                    // Called after toggleExpanded so that the rebind of this header reads the new
                    // state and flips the arrow.
                    notifyDataSetChanged();
                    activity.registerHomeWatcher();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The header is always exactly one row, whatever the group contains.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView arrowImage;
        private TextView stateText;
        private TextView timeText;
        private TextView numberText;
        private LinearLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            arrowImage = (ImageView) view.findViewById(R.id.orderHistoryOpenIV);
            stateText = (TextView) view.findViewById(R.id.orderHistoryStateTV);
            timeText = (TextView) view.findViewById(R.id.orderHistoryTimeTV);
            numberText = (TextView) view.findViewById(R.id.orderHistoryNumberTV);
            itemLayout = (LinearLayout) view.findViewById(R.id.item);
        }
    }
}
