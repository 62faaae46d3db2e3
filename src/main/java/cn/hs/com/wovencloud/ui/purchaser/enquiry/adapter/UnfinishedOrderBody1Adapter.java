/*
 * Lists the goods of one unfinished order, one row each, with quantity, amount, picture, name and
 * goods number. The row, and the status button, open the order's adjust-detail screen with that
 * goods' order id. The last row also shows the order subtotal line. The status button looks and
 * acts enabled only for two of the order's highest status bits.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 未完成订单详情
 */
public class UnfinishedOrderBody1Adapter extends DelegateAdapter.Adapter {
    private OrderListResponse.EnquiryOrder orderInfo;
    private LayoutHelper layoutHelper;
    private Context context;
    private List<OrderListResponse.EnquiryOrder.EnquiryOrderInfo.EnquiryOrderGoods> goodsList;
    private OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderDetail;

    /**
     * goodsList drives the row count, and orderDetail supplies the subtotal and status shown on
     * the rows.
     */
    public UnfinishedOrderBody1Adapter(Context context, LayoutHelper layoutHelper, List<OrderListResponse.EnquiryOrder.EnquiryOrderInfo.EnquiryOrderGoods> goodsList, OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderDetail) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
        this.orderDetail = orderDetail;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unfinished_order_body1_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // Shows quantity and unit name together. For example, quantity 5 with unit name "箱" shows
        // as 数量:5箱.
        holder.buyText.setText("数量:" + goodsList.get(position).getGoods_qty() + goodsList.get(position).getUnit_name());
        holder.moneyText.setText("金额:" + goodsList.get(position).getAmount() + "元");
        ImageLoader.getInstance().loadImage(context, holder.imageView, goodsList.get(position).getGoods_pic_url());
        holder.titleText.setText(goodsList.get(position).getGoods_name());
        holder.numberText.setText("货号:" + goodsList.get(position).getGoods_no());
        // Only the final row shows the subtotal, so it appears once at the bottom of the order's
        // goods. Every other row hides it, including recycled views that showed it before.
        if (position == goodsList.size() - 1) {
            //最后一个item展示出订单信息
            holder.subtotalLayout.setVisibility(View.VISIBLE);
            // Builds the line from the order's goods count, goods number and amount, all read from
            // orderDetail rather than summed from the rows.
            holder.subtotalText.setText("共" + orderDetail.getGoods_count() + "共计" + orderDetail.getGoods_number() + ",金额：" + orderDetail.getAmount() + "元");
        } else {
            holder.subtotalLayout.setVisibility(View.GONE);
        }
        holder.overText.setText(OrderStatusText.getOrderStatusLabel(orderDetail.getOstatus()));
        holder.overText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

            }
        });
        //点击item跳转到订单详情
        holder.bodyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(Core.getInstance().getAppContext(), PurchaseOrderDetailAdjustActivity.class);
                // Passes the order id of this row's goods, read through the position captured when
                // the row was bound.
                intent.putExtra(ParamKeys.ORDER_ID, goodsList.get(position).getOrder_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        //点击状态按钮跳转至订单详情
        holder.overText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(Core.getInstance().getAppContext(), PurchaseOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.ORDER_ID, goodsList.get(position).getOrder_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        // The status is clickable and drawn with the blue border only when its highest status bit
        // is 1 or 8. Every other status is drawn gray and made unclickable.
        if (OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 1 || OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 8) {
            // This runs after setOnClickListener because Android's setOnClickListener makes a view
            // clickable. Setting the flag first would let the listener registration undo
            // setClickable(false).
            holder.overText.setClickable(true);
            holder.overText.setBackgroundResource(R.drawable.activity_button_blue_border);
        } else {
            holder.overText.setClickable(false);
            holder.overText.setBackgroundResource(R.drawable.activity_button_gray_border);
        }
    }

    @Override
    public int getItemCount() {
        // A null goods list gives no rows instead of failing.
        return goodsList == null ? 0 : goodsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout bodyLayout;
        private ImageView imageView;
        private TextView titleText;
        private TextView numberText;
        private TextView buyText;
        private TextView moneyText;
        private LinearLayout subtotalLayout;
        private TextView overText;
        private TextView subtotalText;

        public ViewHolder(View view) {
            super(view);
            buyText = (TextView) view.findViewById(R.id.unfinishedOrderBuyTV);
            moneyText = (TextView) view.findViewById(R.id.unfinishedOrderMoneyTV);
            overText = (TextView) view.findViewById(R.id.unfinishedOrderOverTV);
            bodyLayout = (LinearLayout) view.findViewById(R.id.unfinishedOrderBodyItemLL);
            imageView = (ImageView) view.findViewById(R.id.unfinishedOrderIV);
            titleText = (TextView) view.findViewById(R.id.unfinishedOrderTitleIV);
            numberText = (TextView) view.findViewById(R.id.unfinishedOrderNumberIV);
            subtotalText = (TextView) view.findViewById(R.id.unfinishedOrderSubtotalTV);
            subtotalLayout = (LinearLayout) view.findViewById(R.id.unfinishedOrderSubtotalLL);
        }
    }
}
