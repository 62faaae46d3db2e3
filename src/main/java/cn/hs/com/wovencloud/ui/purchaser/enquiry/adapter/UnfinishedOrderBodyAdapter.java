/*
 * Shows one header row for an unfinished order with its order number and creation time. Tapping
 * the row opens the order's adjust-detail screen with the order id and the stored seller id passed
 * as the account id.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

/**
 * 未完成订单头部布局（订单编号与时间）
 */
public class UnfinishedOrderBodyAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderDetail;
    private OrderListResponse.EnquiryOrder orderInfo;

    /**
     * orderDetail supplies everything shown and its null-ness decides the row count. orderInfo is
     * only stored.
     */
    public UnfinishedOrderBodyAdapter(LayoutHelper layoutHelper, OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderDetail, OrderListResponse.EnquiryOrder orderInfo) {
        this.layoutHelper = layoutHelper;
        this.orderDetail = orderDetail;
        this.orderInfo = orderInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unfinished_order_body_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        holder.numberText.setText("订单编号:" + orderDetail.getOrder_no());
        // The concatenation turns the creation time into text, so the String form of setText is
        // used whatever type the getter returns.
        holder.timeText.setText(orderDetail.getCreate_time() + "");
        holder.bodyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(Core.getInstance().getAppContext(), PurchaseOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.ORDER_ID, orderDetail.getOrder_id());
                // The detail screen also receives the stored seller id as the account id, alongside
                // the order id.
                intent.putExtra(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID));
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row when there is an order detail to show, none when it is null.
        return orderDetail == null ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView numberText;
        private TextView timeText;
        private LinearLayout bodyLayout;

        public ViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.unfinishedOrderNumberTV);
            timeText = (TextView) view.findViewById(R.id.unfinishedOrderTimeTV);
            bodyLayout = (LinearLayout) view.findViewById(R.id.unfinishedOrderBodyItemLL);
        }
    }
}
