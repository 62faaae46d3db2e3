/*
 * Lists order groups, one row per seller, each with the seller's logo and name, two tap areas and
 * a nested list of that order's products. onBindViewHolder fills the header and gives both tap
 * areas an OrderClickListener holding the row's order. setupProductList then builds a new vertical
 * layout manager and MyOrderItemPurchaserAdapter for the nested list. A tap on the history area
 * opens OrderHistoryActivity for the seller, and a tap on the contact area starts a chat through
 * IMHelper.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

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
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyOrderItemPurchaserAdapter;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyRushGetAdapter extends RecyclerView.Adapter<MyRushGetAdapter.MyOrderViewHolder> {
    private Context context;
    private List<OrderListResponse.EnquiryOrder> orders = new ArrayList<>();

    public MyRushGetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyRushGetAdapter.MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflates with the application context from Core rather than the adapter's context. The
        // row is not attached here.
        View view = LayoutInflater.from(Core.getInstance().getContext()).inflate(R.layout.adapter_purchase_my_list_item, parent, false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRushGetAdapter.MyOrderViewHolder holder, final int position) {
        ImageLoader.getInstance().displayLogo(context, holder.orderLogoIV, orders.get(position).getSeller_logo_url());
        holder.unfinishedOrderNameTV.setText(orders.get(position).getSeller_name());
        // Both areas use the same listener class, which tells them apart by the id of the clicked
        // view.
        holder.clickOrderHistoryLL.setOnClickListener(new OrderClickListener(orders.get(position)));
        holder.clickOrderContactLL.setOnClickListener(new OrderClickListener(orders.get(position)));
        setupProductList(holder, position);
    }


    /**
     * Runs on every bind, so a recycled holder gets a new layout manager and a new item adapter
     * for the current order instead of reusing the previous ones.
     */
    private void setupProductList(MyRushGetAdapter.MyOrderViewHolder holder, int position) {

        LinearLayoutManager ll = new LinearLayoutManager(Core.getInstance().getContext()) {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // RecyclerView 宽 ： 屏幕宽    高：设置成包裹内容
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }

        };
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvMyOrderProductList.setLayoutManager(ll);

        MyOrderItemPurchaserAdapter itemAdapter = new MyOrderItemPurchaserAdapter(context);
        // The status text setting is applied before the adapter is attached and the order is set.
        itemAdapter.setShowStatusText(true);

        holder.rvMyOrderProductList.setAdapter(itemAdapter);
        itemAdapter.setOrder(orders.get(position));
        // The order-change callback does nothing here.
        itemAdapter.setListener(new MyOrderItemPurchaserAdapter.OnOrderChangeListener() {
            @Override
            public void onOrderChanged() {
            }
        });
    }

    /**
     * Keeps the order it was created with, so a tap acts on the order bound with that listener.
     * Clicks on any other view id do nothing.
     */
    private class OrderClickListener extends SafeClickListener {
        public OrderListResponse.EnquiryOrder order;

        public OrderClickListener(OrderListResponse.EnquiryOrder order) {
            this.order = order;
        }

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.clickOrderHistoryLL:
                    openOrderHistory(order);
                    break;
                case R.id.clickOrderContactLL:
                    contactSeller(order);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    /**
     * On LoadType.REFRESH the old list is emptied and the passed list itself becomes the backing
     * list, so later appends write into the caller's list. Any other fromType appends to the
     * current list. A null list on refresh makes getItemCount return 0, while a null list on
     * append throws from addAll.
     */
    public void updateOrders(List<OrderListResponse.EnquiryOrder> orders, int fromType) {
        if (fromType == LoadType.REFRESH) {
            this.orders.clear();
            this.orders = orders;
        } else {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    private void openOrderHistory(OrderListResponse.EnquiryOrder order) {
        // The intent is built on the application context but started from the current activity. It
        // carries the order-history URL and the seller id.
        Intent intent = new Intent(Core.getInstance().getAppContext(), OrderHistoryActivity.class);
        intent.putExtra(ParamKeys.URL, ApiManager.getOrderHistoryUrl());
        intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id());
        Core.getInstance().getCurrentActivity().startActivity(intent);

    }

    private void contactSeller(OrderListResponse.EnquiryOrder order) {
        // The seller's id is sent as customer_id, with role 0, type "1" and no customer user id.
        // IMHelper.initFromOrder then takes over.
        InquiryParams inquiryParams = new InquiryParams();
        inquiryParams.setRole(0);
        inquiryParams.setCustomer_id(order.getSeller_id());
        inquiryParams.setCustomer_user_id(null);
        inquiryParams.setType("1");

        IMHelper.getInstance().initFromOrder(inquiryParams);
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
}
