/*
 * Lists a purchaser's finished orders, one row per FinishedOrder entry, showing the seller's logo,
 * name and finished-order count. Tapping a row opens the seller's finished-order details.
 * updateOrders clears the list on a refresh, then appends the new page to the adapter's own list
 * and redraws everything.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OrderMyFinishDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FinishedOrderResponse;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购商=>已完成订单列表
 */

public class MyOrderFinishedPurchaserAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter: updateOrders only copies elements in and never swaps the reference, so
     * the caller's lists are left untouched.
     */
    private List<FinishedOrderResponse.FinishedOrder> orders;

    public MyOrderFinishedPurchaserAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast, since onCreateViewHolder only ever creates MyOrderViewHolder.
        bindItemViewHolder((MyOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyOrderViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderViewHolder(LayoutInflater.from(Core.getInstance().getContext()).inflate(
                R.layout.adapter_purchase_my_list_finished_item, parent, false));
    }

    public void bindItemViewHolder(MyOrderViewHolder holder, int position) {
        fillItemView(holder, position);
    }

    private void fillItemView(MyOrderViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(context, holder.companyLogoIV, orders.get(position).getSeller_logo_url());
        holder.finishedCompanyNameTV.setText(orders.get(position).getSeller_name());
        // The finished count fills the format argument of the string resource, so a count of 3 is
        // shown inside that resource's text.
        String orderCount = Core.getInstance().getContext().getString(R.string.string_value_finished_order_num,
                orders.get(position).getFinished_count());
        holder.tvFinishedOrderNum.setText(orderCount);

        // The position is final so the anonymous listener can capture it; the seller id is read
        // from orders when the row is tapped, not when it is bound.
        holder.llSkip2OrderList.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Both the intent and the launch use the top activity, so the start runs in an
                // activity context without a new-task flag.
                Core.getInstance().getTopActivity().startActivity(
                        new Intent(Core.getInstance().getTopActivity(), OrderMyFinishDetailsActivity.class)
                                .putExtra(ParamKeys.SELLER_ID, orders.get(position).getSeller_id())
                );
            }
        });
    }


    @Override
    public int getItemCount() {
        // The field is only assigned in the constructor, so in practice this returns the list
        // size, or 0 when empty.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    public void updateOrders(List<FinishedOrderResponse.FinishedOrder> orders, int loadType) {
        // Example: with 20 rows, a REFRESH with 10 leaves 10, and any other load type appends to
        // make 30. A null page makes addAll throw NullPointerException.
        if (loadType == LoadType.REFRESH) {
            this.orders.clear();
        }
        this.orders.addAll(orders);

        notifyDataSetChanged();
    }


    /**
     * ButterKnife fills these package-private fields through the matching _ViewBinding class when
     * the constructor calls bind.
     */
    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.companyLogoIV)
        ImageView companyLogoIV;
        @BindView(R.id.finishedCompanyNameTV)
        TextView finishedCompanyNameTV;
        @BindView(R.id.tvFinishedOrderNum)
        TextView tvFinishedOrderNum;
        @BindView(R.id.llSkip2OrderList)
        LinearLayout llSkip2OrderList;

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
