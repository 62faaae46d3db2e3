/*
 * Supplies one row of a vlayout DelegateAdapter for a single order, showing its number, creation
 * time, delivery status with payment text, and a rush marker. The caller provides the
 * LayoutHelper, which onCreateLayoutHelper hands back unchanged. The caller also provides the
 * order, which every bind reads.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class OrderBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private Context context;
    private NewOrderListResponse.OrderGroup.OrderInfo orderInfo;

    public OrderBodyAdapter(Context context, LayoutHelper layoutHelper, NewOrderListResponse.OrderGroup.OrderInfo orderInfo){
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.orderInfo = orderInfo;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderBodyAdapter.ViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // Always one row; bindViewHolder ignores position and reads only orderInfo.
        return 1;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_body_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, final int position){

        holder.orderNumberView.setText("订单编号:"+orderInfo.getOrder_no());
        holder.orderTimeView.setText("下单时间:"+orderInfo.getCreate_time());

        // is_overdue() must not be null, since equals is called on it, and only the exact string
        // "1" counts as overdue. Status "A" with pay text "B" shows as "A(B)".
        String statusText = OrderStatusUtils.deliveryStatusText(orderInfo.getOstatus(), orderInfo.is_overdue().equals("1"));
        holder.statusView.setText(statusText + "(" + orderInfo.getIs_pay_text() + ")");

        // Both branches set visibility so a reused holder never keeps the icon from an earlier
        // bind; only order type "2" shows it.
        if ("2".equals(orderInfo.getOrder_type())){
            holder.rushIcon.setVisibility(View.VISIBLE);
        }else {
            holder.rushIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the four views found once per inflated order_body_item so binding avoids repeated
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //订单编号
        private TextView orderNumberView;

        //下单时间
        private TextView orderTimeView;

        //订单状态
        private TextView statusView;

        //加急订单
        private ImageView rushIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            orderNumberView = (TextView) itemView.findViewById(R.id.orderNumberTV);
            orderTimeView = (TextView) itemView.findViewById(R.id.orderTimeTV);
            statusView = (TextView)itemView.findViewById(R.id.tvUnfinishedOrderStatus);
            rushIcon = (ImageView)itemView.findViewById(R.id.ivRush);
        }
    }
}
