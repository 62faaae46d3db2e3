/*
 * Shows a purchaser's orders as seller cards, each with a logo, a name, two action areas and a
 * nested product list. Callers push data through setOrders, which replaces or extends the order
 * list and then redraws everything. onBindViewHolder hands each position's order to a fresh nested
 * adapter, along with the type and editable flag from the latest setOrders call. Taps on a card's
 * history or contact area go through OrderClickListener, which opens the order history screen or
 * starts a chat with that card's seller.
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
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPurchaserAdapter extends RecyclerView.Adapter<MyOrderPurchaserAdapter.MyOrderViewHolder> {

    private Context context;
    /**
     * Starts empty so an append before any refresh has a list to add to; a refresh swaps in the
     * caller's list itself, not a copy.
     */
    private List<OrderListResponse.EnquiryOrder> orders = new ArrayList<>();
    private boolean editable;

    private int type;

    public MyOrderPurchaserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyOrderPurchaserAdapter.MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the layout params resolve against it.
        View view = LayoutInflater.from(Core.getInstance().getAppContext())
                .inflate(R.layout.adapter_purchase_my_list_item, parent, false);
        MyOrderViewHolder viewHolder = new MyOrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyOrderPurchaserAdapter.MyOrderViewHolder holder, final int position) {
        ImageLoader.getInstance().load(Core.getInstance().getCurrentActivity(), holder.orderLogoIV, orders.get(position).getSeller_logo_url());
        holder.unfinishedOrderNameTV.setText(orders.get(position).getSeller_name());

        // Both areas get a listener bound to the same order; the listener tells them apart by the
        // clicked view's id.
        holder.clickOrderHistoryLL.setOnClickListener(new OrderClickListener(orders.get(position)));
        holder.clickOrderContactLL.setOnClickListener(new OrderClickListener(orders.get(position)));

        setupProductList(holder, position);
    }

    private void setupProductList(MyOrderViewHolder holder, int position) {
        // A new layout manager and item adapter are made on every bind, so a recycled holder never
        // keeps the previous order's products.
        CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(Core.getInstance().getAppContext(), LinearLayoutManager.VERTICAL, false);
        holder.rvMyOrderProductList.setLayoutManager(mLinearLayoutManager);

        MyOrderItemPurchaserAdapter itemAdapter = new MyOrderItemPurchaserAdapter(context);
        // The nested adapter gets its flag before it is attached and its data after, with the type
        // from the last setOrders call.
        itemAdapter.setShowStatusText(editable);
        holder.rvMyOrderProductList.setAdapter(itemAdapter);
        itemAdapter.setOrderWithTab(orders.get(position), type);
        itemAdapter.setListener(new MyOrderItemPurchaserAdapter.OnOrderChangeListener() {
            @Override
            public void onOrderChanged() {
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, which happens after a refresh that passed null.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    public void setOrders(List<OrderListResponse.EnquiryOrder> orders, int type, int loadType, boolean editable) {
        this.type = type;
        this.editable = editable;
        // Example: a refresh with list A makes A the backing list, and a later load with B runs
        // A.addAll(B), so the caller's A grows too. The old list is cleared only when a different
        // list comes in, so refreshing with the same list keeps its contents.
        if (loadType == LoadType.REFRESH) {
            if (this.orders != orders) {
                this.orders.clear();
            }
            this.orders = orders;
        } else {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }


    private void startChat(OrderListResponse.EnquiryOrder order) {
        InquiryParams inquiryParams = new InquiryParams();
        // The chat is keyed to this order's seller; role, type and a null customer user id are
        // fixed for every card.
        inquiryParams.setRole(0);
        inquiryParams.setCustomer_id(order.getSeller_id());
        inquiryParams.setCustomer_user_id(null);
        inquiryParams.setType("1");
        IMHelper.getInstance().initFromOrder(inquiryParams);
    }

    private void openOrderHistory(OrderListResponse.EnquiryOrder order) {
        // The intent is built with the Core context but started from the current activity, and
        // carries the user id from ApiManager and the seller id.
        Intent intent = new Intent(Core.getInstance().getContext(), OrderHistoryActivity.class);
        intent.putExtra(ParamKeys.USER_ID, ApiManager.getUserId());
        intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id());
        Core.getInstance().getCurrentActivity().startActivity(intent);
    }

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

        public MyOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private class OrderClickListener extends SafeClickListener {
        public OrderListResponse.EnquiryOrder order;

        public OrderClickListener(OrderListResponse.EnquiryOrder order) {
            this.order = order;
        }

        @Override
        protected void onSafeClick(View v) {
            // Clicks from any other view id fall to default and do nothing.
            switch (v.getId()) {
                case R.id.clickOrderHistoryLL:
                    openOrderHistory(order);
                    break;
                case R.id.clickOrderContactLL:
                    startChat(order);
                    break;

                default:
                    break;
            }
        }
    }
}
