/*
 * Lists a purchaser's orders. Each row shows the seller's logo and name, two tap targets, and a
 * nested vertical list of that order's products. Rows come from the orders list, which
 * updateOrders replaces or extends before redrawing in full. Binding gives each tap target an
 * OrderClickListener that holds the row's order. The listener picks its action from the clicked
 * view's id: the seller's order history screen or an IM chat with the seller. Each bind also
 * builds a fresh nested MyOrderItemPurchaserAdapter for the product list.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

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
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购商=>全部订单=>订单列表
 */

public class MyAllOrderPurchaserAdapter extends RecyclerView.Adapter {

    /**
     * Used for image loading and for the nested adapters; inflation and the layout manager use
     * Core's context instead.
     */
    private Context context;
    /**
     * Starts as an empty list so counting and appending work before the first load; a REFRESH
     * swaps in the caller's list.
     */
    private List<OrderListResponse.EnquiryOrder> orders;

    public MyAllOrderPurchaserAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyOrderViewHolder, as there is a
        // single view type.
        bindItemViewHolder((MyOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyOrderViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's root layout params are resolved; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new MyOrderViewHolder(LayoutInflater.from(Core.getInstance().getContext()).inflate(
                R.layout.adapter_purchase_my_list_item, parent, false));
    }

    public void bindItemViewHolder(MyOrderViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(context, holder.orderLogoIV, orders.get(position).getSeller_logo_url());
        holder.unfinishedOrderNameTV.setText(orders.get(position).getSeller_name());

        // Both targets get a listener wrapping the same order; OrderClickListener tells them apart
        // by view id.
        holder.clickOrderHistoryLL.setOnClickListener(new OrderClickListener(orders.get(position)));
        holder.clickOrderContactLL.setOnClickListener(new OrderClickListener(orders.get(position)));

        setupProductList(holder, position);
    }

    private void setupProductList(MyOrderViewHolder holder, int position) {
        // Gives the nested rows match_parent width and wrap_content height, instead of
        // LinearLayoutManager's default of wrap_content in both directions.
        LinearLayoutManager manager = new LinearLayoutManager(Core.getInstance().getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvMyOrderProductList.setLayoutManager(manager);
        // A new adapter on every bind, so a recycled row never keeps the previous order's
        // products.
        MyOrderItemPurchaserAdapter adapter = new MyOrderItemPurchaserAdapter(context);
        adapter.setShowStatusText(true);
        holder.rvMyOrderProductList.setAdapter(adapter);
        adapter.setOrder(orders.get(position));
        // An empty callback, so a change reported by the nested list triggers no update of this
        // outer list.
        adapter.setListener(new MyOrderItemPurchaserAdapter.OnOrderChangeListener() {
            @Override
            public void onOrderChanged() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0; a null list is possible because REFRESH stores whatever list
        // the caller passes.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    public void updateOrders(List<OrderListResponse.EnquiryOrder> orders, int loadType) {
        // REFRESH drops the old rows and keeps the caller's list object itself, so later appends
        // write into that list. Any other loadType copies the new elements onto the end. Example:
        // 10 rows plus a 5-item page gives 15; a REFRESH with 3 gives 3.
        if (loadType == LoadType.REFRESH) {
            this.orders.clear();
            this.orders = orders;
        } else {
            this.orders.addAll(orders);
        }

        // Redraws every row; no per-item change events are sent, so no item animations run.
        notifyDataSetChanged();
    }

    /**
     * Opens an IM conversation with the order's seller. IMHelper receives InquiryParams whose
     * customer id is the seller id; the fixed role and type values are passed as they stand.
     */
    private void startChat(OrderListResponse.EnquiryOrder order) {
        InquiryParams inquiryParams = new InquiryParams();
        inquiryParams.setRole(0);
        inquiryParams.setCustomer_id(order.getSeller_id());
        inquiryParams.setCustomer_user_id(null);
        inquiryParams.setType("1");
        IMHelper.getInstance().initFromOrder(inquiryParams);
    }

    private void openOrderHistory(OrderListResponse.EnquiryOrder order) {
        // The intent is built with the app context but started from the top activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(Core.getInstance().getAppContext(), OrderHistoryActivity.class);
        intent.putExtra(ParamKeys.CURRENT_USER_ID, ApiManager.getCurrentUserId());
        intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id());
        Core.getInstance().getTopActivity().startActivity(intent);
    }

    /**
     * One instance is created per tap target on each bind, capturing that row's order at bind
     * time.
     */
    private class OrderClickListener extends SafeClickListener {
        public OrderListResponse.EnquiryOrder order;

        public OrderClickListener(OrderListResponse.EnquiryOrder order) {
            this.order = order;
        }

        @Override
        protected void onSafeClick(View v) {
            // Clicks from views with any other id are ignored.
            switch (v.getId()) {
                case R.id.clickOrderHistoryLL:
                    openOrderHistory(order);
                    break;
                case R.id.clickOrderContactLL:
                    startChat(order);
                    break;
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, which is why
     * they are not private.
     */
    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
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

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
