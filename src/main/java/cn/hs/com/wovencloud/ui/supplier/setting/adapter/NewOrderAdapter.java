/*
 * Shows unfinished order groups in a RecyclerView, one row per group with logo, seller name, two
 * tap areas and a nested product list. updateOrders fills the shared orders list, either replacing
 * it on refresh or appending to it, and then redraws every row. Binding a row builds a fresh
 * nested adapter and attaches click listeners that hold that row's order. Each listener routes by
 * view id, either to the order history screen or to a chat about that order's seller.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成订单
 */

public class NewOrderAdapter extends RecyclerView.Adapter {

    /**
     * Used for image loading and for the nested product adapter, while inflation and the layout
     * manager use the app context instead.
     */
    private Context context;
    /**
     * Starts empty, so the list shows no rows until updateOrders is called.
     */
    private List<NewOrderListResponse.OrderGroup> orders = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newOrderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((OrderViewHolder) holder, position);
    }

    public NewOrderAdapter(Context context) {
        this.context = context;
    }

    public OrderViewHolder newOrderViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(Core.getInstance().getAppContext()).inflate(R.layout.layout_supply_new_order_item, parent, false);
        return new OrderViewHolder(itemView);
    }

    public void bindOrderViewHolder(OrderViewHolder holder, int position) {
        ImageLoader.getInstance().displayLogo(context, holder.orderLogoIV, orders.get(position).getUser_logo_url());
        holder.unfinishedOrderNameTV.setText(orders.get(position).getSeller_name());
        // Both tap areas get their own listener instance holding the same order, and onSafeClick
        // decides by view id which action to run.
        holder.clickOrderHistoryLL.setOnClickListener(new OrderClickListener(orders.get(position)));
        holder.clickOrderContactLL.setOnClickListener(new OrderClickListener(orders.get(position)));
        bindProductList(holder, position);
    }

    /**
     * A new layout manager and nested adapter are made on every bind, so a recycled row never
     * shows the previous order's products.
     */
    private void bindProductList(OrderViewHolder holder, int position) {
        CustomLinearLayoutManager manager1 = new CustomLinearLayoutManager(Core.getInstance().getAppContext(), LinearLayoutManager
                .VERTICAL, false);
        holder.rvMyOrderProductList.setLayoutManager(manager1);
        MyOrderItemSupplyAdapter myOrderItemSupplyAdapter = new MyOrderItemSupplyAdapter(context);
        holder.rvMyOrderProductList.setAdapter(myOrderItemSupplyAdapter);
        myOrderItemSupplyAdapter.setOrder(orders.get(position));
    }

    @Override
    public int getItemCount() {
        // Yields the list size when the list is non-null and non-empty, and 0 otherwise.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderLogoIV)
        ImageView orderLogoIV;
        @BindView(R.id.unfinishedOrderNameTV)
        TextView unfinishedOrderNameTV;
        @BindView(R.id.clickOrderHistoryLL)
        LinearLayout clickOrderHistoryLL;
        @BindView(R.id.clickOrderContactLL)
        LinearLayout clickOrderContactLL;
        @BindView(R.id.rvMyOrderProductList)
        RecyclerView rvMyOrderProductList;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * REFRESH clears the list first, and any other load type appends to it; for example, 10 rows
     * plus a page of 5 gives 15 rows. data must be non-null because addAll throws on null.
     */
    public void updateOrders(List<NewOrderListResponse.OrderGroup> data, int loadType) {
        if (loadType == LoadType.REFRESH) {
            orders.clear();
        }
        orders.addAll(data);
        // The whole list is redrawn because a refresh can replace every row.
        notifyDataSetChanged();
    }

    private class OrderClickListener extends SafeClickListener {

        private NewOrderListResponse.OrderGroup order;

        public OrderClickListener(NewOrderListResponse.OrderGroup order) {
            this.order = order;
        }

        @Override
        protected void onSafeClick(View v) {
            // Clicks on any other view id do nothing.
            switch (v.getId()) {
                case R.id.clickOrderHistoryLL:
                    openOrderHistory(order);
                    break;
                case R.id.clickOrderContactLL:
                    openChat(order);
                    break;
            }
        }
    }

    /**
     * Builds chat parameters with role 1, the order's seller id as the customer id, the order's
     * user id as the customer user id and type "2", and hands them to IMHelper to start the chat.
     */
    private void openChat(NewOrderListResponse.OrderGroup order) {
        InquiryParams inquiryParams = new InquiryParams();
        inquiryParams.setRole(1);
        inquiryParams.setCustomer_id(order.getSeller_id());
        inquiryParams.setCustomer_user_id(order.getUser_id());
        inquiryParams.setType("2");
        IMHelper.getInstance().initFromOrder(inquiryParams);
    }

    private void openOrderHistory(NewOrderListResponse.OrderGroup order) {
        // The intent is built on the core context but started from the top activity, so the
        // history screen opens above the activity currently shown.
        Intent intent = new Intent(Core.getInstance().getContext(), OrderHistoryActivity.class);
        // Passes the logged-in seller id together with the seller and user ids of the tapped
        // order.
        intent.putExtra(ParamKeys.CURRENT_SELLER_ID, ApiManager.getCurrentSellerId());
        intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id());
        intent.putExtra(ParamKeys.USER_ID, order.getUser_id());
        Core.getInstance().getTopActivity().startActivity(intent);
    }
}
