/*
 * Binds a supplier's order list to a RecyclerView, with one row per order in the OrderGroup passed
 * to setOrder. Each bind first fills the order header and status label. It then builds a nested
 * vertical list of that order's goods through MyOrderItemSupplyListAdapter, and finally wires the
 * two buttons that open SupplyOrderDetailAdjustActivity. The nested adapter and both button clicks
 * read the status label back as text, so the header has to be bound before the goods list. Nothing
 * shows until setOrder supplies data.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.app.framework.listener.SafeClickListener;

import java.util.List;

public class MyOrderItemSupplyAdapter extends RecyclerView.Adapter {

    /**
     * Source of every row. It stays null until setOrder is called, and getItemCount treats null as
     * an empty list.
     */
    private NewOrderListResponse.OrderGroup orderData;

    /**
     * Handed to each nested goods adapter, which passes it to the image loader.
     */
    private Context context;

    public MyOrderItemSupplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    public ProductViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new ProductViewHolder(LayoutInflater.from(Core.getInstance().getContext())
                .inflate(R.layout.adapter_supply_my_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ProductViewHolder) holder, position);
    }

    /**
     * The call order matters: bindOrderInfo writes statusText, and bindGoodsList reads it back to
     * pass to the goods adapter. The guarantee layout shows only when is_guarantee is exactly "1",
     * and the rush icon only when order_type is exactly "2". Any other value, null included, hides
     * them. Both branches set visibility, so a recycled row never keeps an earlier order's state.
     */
    public void bindItem(final ProductViewHolder holder, final int position) {
        bindOrderInfo(holder, orderData.getOrder().get(position));
        bindGoodsList(holder, orderData.getOrder(), position);
        setButtonActions(holder, orderData.getOrder().get(position));

        if ("1".equals(orderData.getOrder().get(position).getIs_guarantee())) {
            holder.guaranteeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.guaranteeLayout.setVisibility(View.GONE);
        }

        if ("2".equals(orderData.getOrder().get(position).getOrder_type())) {
            holder.rushIcon.setVisibility(View.VISIBLE);
        } else {
            holder.rushIcon.setVisibility(View.GONE);
        }

    }

    /**
     * The label is the delivery text from OrderStatusUtils followed by the payment text in
     * parentheses. For example, status text S and payment text P give "S(P)".
     */
    private void setStatusText(ProductViewHolder holder, int status, boolean isOver, String isPayText) {
        String statusText = OrderStatusUtils.deliveryStatusText(status, isOver);
        holder.statusText.setText(statusText + "(" + isPayText + ")");
    }

    /**
     * Both listeners open the same detail screen with seller, user and order ids. They differ only
     * in is_from_adjust, which is false for the complete button and true for the adjust button.
     * The order_state extra is read from statusText when the button is clicked, not when it is
     * bound.
     */
    private void setButtonActions(final ProductViewHolder holder, final NewOrderListResponse.OrderGroup.OrderInfo orderInfo) {
        holder.overText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getActivity(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, orderInfo.getSeller_id()).putExtra(ParamKeys.USER_ID, orderInfo.getUser_id()).putExtra(ParamKeys.ORDER_ID, orderInfo.getOrder_id())
                        .putExtra("order_state", holder.statusText.getText().toString()).putExtra("is_from_adjust", false);
                Core.getInstance().getActivity().startActivity(intent);
            }
        });
        holder.adjustText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getActivity(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, orderInfo.getSeller_id()).putExtra(ParamKeys.USER_ID, orderInfo.getUser_id()).putExtra(ParamKeys.ORDER_ID, orderInfo.getOrder_id())
                        .putExtra("order_state", holder.statusText.getText().toString()).putExtra("is_from_adjust", true);
                Core.getInstance().getActivity().startActivity(intent);
            }
        });

        // only statuses 1 and 4 allow completing the order
        if (OrderStatusUtils.extractStatus(orderInfo.getOstatus()) == 1 ||
                OrderStatusUtils.extractStatus(orderInfo.getOstatus()) == 4) {
            holder.overText.setClickable(true);
            holder.overText.setBackgroundResource(R.drawable.activity_button_p);
        } else {
            // setOnClickListener above makes the view clickable, so setClickable(false) has to run
            // after it for the disabled state to stick.
            holder.overText.setClickable(false);
            holder.overText.setBackgroundResource(R.drawable.activity_button_gray_border);
        }
    }

    @Override
    public int getItemCount() {
        // A null group, a null order list or an empty one all give zero rows, so bindItem is never
        // reached without data.
        if (orderData == null || orderData.getOrder() == null || orderData.getOrder().size() <= 0) {
            return 0;
        } else {
            return orderData.getOrder().size();
        }
    }

    /**
     * goodsItems is the whole order list, but only the entry at position is shown. A fresh layout
     * manager and adapter are created on every bind, replacing whatever a recycled row held. For
     * example, goods_count 3 and amount 120 give the subtotal "共3款商品，金额：120元".
     */
    private void bindGoodsList(ProductViewHolder holder, List<NewOrderListResponse.OrderGroup.OrderInfo> goodsItems, int position) {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(Core.getInstance().getContext(),
                LinearLayoutManager.VERTICAL, false);
        holder.goodsRecyclerView.setLayoutManager(layoutManager);
        MyOrderItemSupplyListAdapter adapter = new MyOrderItemSupplyListAdapter(context);
        holder.goodsRecyclerView.setAdapter(adapter);
        adapter.setOrder(goodsItems.get(position), holder.statusText.getText().toString());
        holder.subtotalText.setText("共" + goodsItems.get(position).getGoods_count() + "款商品，金额：" + goodsItems.get(position).getAmount() + "元");
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderInfo(ProductViewHolder holder, NewOrderListResponse.OrderGroup.OrderInfo order) {
        setStatusText(holder, order.getOstatus(), order.is_overdue().equals("1"), order.getIs_pay_text());
        holder.orderNumberText.setText("订单编号:" + order.getOrder_no());
        holder.orderTimeText.setText(order.getCreate_time());
        // The button area is hidden when OrderStatusText maps the status and overdue flag to code
        // 32 or 128. An order counts as overdue only when is_overdue is "1".
        int afterOrderStatus = OrderStatusText.getStatusCode(order.getOstatus(), order.is_overdue().equals("1"));
        if (afterOrderStatus == 32 || afterOrderStatus == 128) {
            holder.buttonArea.setVisibility(View.GONE);
        } else {
            holder.buttonArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each row view once when the holder is created, so bind calls reuse the references
     * instead of searching again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNumberText;//订单编号
        private TextView orderTimeText;//订单日期
        private TextView statusText;//交易状态
        private TextView overText;//完成订单
        private TextView adjustText;//详情
        private TextView subtotalText;//共x款商品，金额：xx元
        private RelativeLayout buttonArea;
        private LinearLayout subtotalLayout;
        private RecyclerView goodsRecyclerView;
        private RelativeLayout guaranteeLayout;
        private ImageView rushIcon;

        public ProductViewHolder(View itemView) {
            super(itemView);
            orderNumberText = (TextView) itemView.findViewById(R.id.orderNumberTV);
            orderTimeText = (TextView) itemView.findViewById(R.id.orderTimeTV);
            statusText = (TextView) itemView.findViewById(R.id.tvOrderStatus);
            goodsRecyclerView = (RecyclerView) itemView.findViewById(R.id.rvMyOrderProductItemList);
            subtotalLayout = (LinearLayout) itemView.findViewById(R.id.orderSubtotalLL);
            buttonArea = (RelativeLayout) itemView.findViewById(R.id.rlButtonArea);
            subtotalText = (TextView) itemView.findViewById(R.id.orderSubtotalTV);
            overText = (TextView) itemView.findViewById(R.id.orderOverTV);
            adjustText = (TextView) itemView.findViewById(R.id.orderAdjustTV);
            guaranteeLayout = (RelativeLayout) itemView.findViewById(R.id.layout_danbao);
            rushIcon = (ImageView) itemView.findViewById(R.id.ivRush);
        }
    }

    /**
     * Replaces the whole group and redraws all rows. Rebinding also rebuilds each row's nested
     * goods list.
     */
    public void setOrder(NewOrderListResponse.OrderGroup orderData) {
        this.orderData = orderData;
        notifyDataSetChanged();
    }
}
