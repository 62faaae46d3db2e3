/*
 * Lists SettleBill records as rows with a selection checkbox, order id, creation time, a payment
 * label and a nested RecyclerView of the bill's goods. Callers feed data through updateOrders,
 * which replaces or appends to the list and redraws every row. Each bind goes through bindOrder,
 * which builds a fresh AccountOrderItemAdapter for the nested list. A checkbox tap writes the
 * choice back into the SettleBill and reports the row position and new state to the
 * OnItemCheckListener.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;

import com.app.framework.listener.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

public class AccountOrderAdapter extends RecyclerView.Adapter<AccountOrderAdapter.MyOrderViewHolder> {

    private Context context;
    /**
     * Invoked from every checkbox click without a null check, so setCheckListener must be called
     * before rows can be tapped.
     */
    private OnItemCheckListener checkListener;
    private int mode;
    private boolean needsRefresh;
    /**
     * Starts as an empty list. After a REFRESH it is the caller's own list object, so later
     * appends add to that object.
     */
    private List<SettleBill> orders = new ArrayList<>();

    public AccountOrderAdapter(Context context) {
        this.context = context;
    }

    public
    class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_arrow)
        CheckBox cbarrow;

        @BindView(R.id.layout_order)
        LinearLayout layout_order;
        @BindView(R.id.tv_product_name)
        TextView tvOrderno;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.ivDanbao)
        ImageView ivDanbao;
        @BindView(R.id.rvMyOrderProductList)
        RecyclerView rvMyOrderProductList;


        public MyOrderViewHolder(final View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

    @Override
    public AccountOrderAdapter.MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The inflater comes
        // from Core's context rather than from parent.
        return new MyOrderViewHolder(LayoutInflater.from(Core.getInstance().getContext()).inflate(R.layout.item_accout_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyOrderViewHolder holder, final int position) {
        bindOrder(holder, position);
    }

    private void bindOrder(MyOrderViewHolder holder, final int position) {
        // position indexes orders directly, so it must be below getItemCount.
        final SettleBill order = orders.get(position);
        // A zero is_guarantee hides the icon. A nonzero is_guarantee shows it.
        if (order.getIs_guarantee() == 0) {
            holder.ivDanbao.setVisibility(View.GONE);
        } else {
            holder.ivDanbao.setVisibility(View.VISIBLE);
        }
        // Rows are recycled, so the checked state is reset from the bill on every bind. Without
        // this, a reused row would keep the previous bill's tick.
        holder.cbCheck.setChecked(order.isChoose());
        holder.cbCheck.setVisibility(View.VISIBLE);
        // An OnClickListener is used here rather than a checked-change listener, so the
        // programmatic setChecked above does not trigger a callback.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order.setChoose(((CheckBox) v).isChecked());
                // The position sent is the one captured when this row was bound.
                checkListener.onItemCheck(position, ((CheckBox) v).isChecked());
            }
        });
        holder.tvOrderno.setText("订单编号:" + order.getOrder_id());
        holder.tvTime.setText(order.getCreate_time());
        // Only is_pay "1" writes the unpaid label here. Any other value clears tvMoney.
        if ("1".equals(order.getIs_pay())) {
            holder.tvMoney.setText("未付款");
        } else {
            holder.tvMoney.setText("");
        }

        holder.layout_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });
        // A new layout manager and a new nested adapter are created on every bind, so nothing from
        // the nested list's previous use carries over to a recycled row.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(Core.getInstance().getContext(), LinearLayoutManager.VERTICAL, false);
        holder.rvMyOrderProductList.setLayoutManager(manager);
        AccountOrderItemAdapter adapter = new AccountOrderItemAdapter(context);
        holder.rvMyOrderProductList.setAdapter(adapter);
        // Hands this bill to the nested adapter, which stores it and redraws its goods rows.
        adapter.setOrderAndRefresh(order, mode);

        adapter.setListener(new AccountOrderItemAdapter.OnOrderChangeListener() {
            @Override
            public void onChanged() {
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return (orders != null && orders.size() > 0) ? orders.size() : 0;
    }

    /**
     * For LoadType.REFRESH the old list is cleared and the argument replaces it; any other
     * loadType appends the argument. For example, 10 rows plus a load of 5 gives 15, while a
     * refresh with 3 gives 3. In the append case a null argument makes addAll throw
     * NullPointerException.
     */
    public void updateOrders(List<SettleBill> orders, int loadType) {
        this.needsRefresh = needsRefresh;
        if (loadType == LoadType.REFRESH) {
            this.orders.clear();
            this.orders = orders;
        } else {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds InquiryParams with role 0, the order's seller id as customer id, no customer user id
     * and type "1", then passes them to IMHelper to start from this order.
     */
    private void contactSeller(OrderListResponse.EnquiryOrder order) {
        InquiryParams params = new InquiryParams();
        params.setRole(0);
        params.setCustomer_id(order.getSeller_id());
        params.setCustomer_user_id(null);
        params.setType("1");
        IMHelper.getInstance().initFromOrder(params);
    }

    /**
     * The intent is created with the application context, but it is started from Core's current
     * activity. It carries the current buyer id and the order's seller id.
     */
    private void openOrderHistory(OrderListResponse.EnquiryOrder order) {
        Intent intent = new Intent(Core.getInstance().getAppContext(), OrderHistoryActivity.class);
        intent.putExtra(ParamKeys.BUYER_ID, ApiManager.getBuyerId());
        intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id());
        Core.getInstance().getActivity().startActivity(intent);
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public OnItemCheckListener getCheckListener() {
        return checkListener;
    }

    /**
     * Chooses the action by the clicked view's id. Views with any other id do nothing.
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

    public interface OnItemCheckListener {
        void onItemCheck(int postion, boolean isCheck);
    }
}
