/*
 * Binds a list of purchaser orders, held in one OrderListResponse.EnquiryOrder, to the rows of a
 * RecyclerView. Callers pass in the data, and optionally the current tab, through setOrderWithTab
 * or setOrder, and either call rebinds every row. Each bind fills in the order number, time,
 * badges and subtotal, and builds a nested adapter for the order's goods. bindOrderButtons then
 * picks which bottom buttons show, based on tabType or, after setShowStatusText(true), on a status
 * code from OrderStatusText. bindActions attaches click listeners that open the order detail
 * screen or the AliPayOnlineActivity payment screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;

import com.app.framework.listener.SafeClickListener;

public class MyOrderItemPurchaserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, colours and text styling; inflation and string formatting use Core's
     * application context instead.
     */
    private Context context;
    /**
     * Holds list-level values (seller name, manager user id) as well as the order list. It is null
     * until setOrder or setOrderWithTab runs, and getItemCount dereferences it without a check.
     */
    private OrderListResponse.EnquiryOrder orderData;
    /**
     * When true, the status label replaces the plain pay text, and the status-code layout in
     * bindOrderButtons overrides the tab layout. It stays false until setShowStatusText is called.
     */
    private boolean showStatusText = false;
    /**
     * Tabs 0 to 3 each have their own button layout and listener set; any other value hides the
     * bottom button area. Only tab 0 opens the detail screen for a result on a row click.
     */
    private int tabType;
    private OnOrderChangeListener listener;

    public interface OnOrderChangeListener {
        void onOrderChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds rows through createHolder, which
        // returns a MyOrderViewHolder.
        bindOrder((MyOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyOrderItemPurchaserAdapter(Context context) {
        this.context = context;
    }

    public MyOrderItemPurchaserAdapter.MyOrderViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView itself adds the row to parent.
        return new MyOrderItemPurchaserAdapter.MyOrderViewHolder(LayoutInflater.from(Core.getInstance().getAppContext())
                .inflate(R.layout.adapter_purchase_my_order_list_item, parent, false));
    }

    /**
     * Reads the order at position from orderData on every use, so the list must not change between
     * a setOrder call and binding. getIs_overdue must be non-null, because equals is called on it
     * directly.
     */
    public void bindOrder(final MyOrderViewHolder holder, final int position) {
        setStatusText(tabType, holder, orderData.getOrder().get(position).getOstatus(), orderData.getOrder().get(position).getIs_overdue().equals("1"), orderData.getOrder().get(position).getIs_pay_text());
        // The order number and create time are formatted into string resources through Core's
        // application context.
        String orderNOStr = Core.getInstance().getAppContext().getString(R.string.string_value_order_no_purchase,
                orderData.getOrder().get(position).getOrder_no());
        holder.myOrderNoTV.setText(orderNOStr);

        String orderTimeStr = Core.getInstance().getAppContext().getString(R.string.string_value_order_time_purchase,
                orderData.getOrder().get(position).getCreate_time());
        holder.myOrderTimeTV.setText(orderTimeStr);

        // Order type "2" shows the ivRush badge. Any other value, including null, hides it, so a
        // recycled row never keeps the badge from its previous order.
        if ("2".equals(orderData.getOrder().get(position).getOrder_type())) {
            holder.ivRush.setVisibility(View.VISIBLE);
        } else {
            holder.ivRush.setVisibility(View.GONE);
        }


        if (orderData.getOrder() != null && orderData.getOrder().size() > 0 ) {
            holder.unfinishedOrderSubtotalLL.setVisibility(View.VISIBLE);

            // Builds the buttons and the nested goods list before the subtotal text is set.
            bindOrderButtons(holder, position,orderData.getOrder().get(position).getIs_pay());

            // Example: a goods count of 3 gives the prefix 共3款商品, 总计(不含运费)：¥, which is 17
            // characters long, so offset 16 passed below is the ¥. Each extra digit in the count
            // moves the ¥ one place to the right.
            String subtotalOrderStr = "共" + orderData.getOrder()
                    .get(position).getGoods_count() + "款商品, 总计(不含运费)：¥" + orderData.getOrder().get(position).getAmount();


                SpannableString spannableString = AppUtil.createStyledText(context, subtotalOrderStr,
                        16, subtotalOrderStr.length(), 13, R.color.red);
                holder.orderSubtotalTV.setText(spannableString);

        } else {
            holder.unfinishedOrderSubtotalLL.setVisibility(View.GONE);
        }

        // The guarantee layout shows only when is_guarantee is exactly "1", and is hidden
        // otherwise, so recycled rows are reset.
        if("1".equals(orderData.getOrder().get(position).getIs_guarantee())){
            holder.layoutDanbao.setVisibility(View.VISIBLE);
        }else{
            holder.layoutDanbao.setVisibility(View.GONE);
        }
        //点击整个订单item
        holder.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getCurrentContext(), PurchaseOrderDetailAdjustActivity.class);

                // position is captured when the row is bound, and the order id is looked up in
                // orderData when the click happens. The customer name comes from the list-level
                // seller name, not from the item.
                intent.putExtra(ParamKeys.ORDER_ID, orderData.getOrder().get(position).getOrder_id());
                intent.putExtra("customer_name",orderData.getSeller_name());

                // Tab 0 starts the detail screen with request code 199, so the current activity
                // gets a result when it returns; other tabs just open it.
                if(tabType == 0){
                    Core.getInstance().getCurrentActivity().startActivityForResult(intent,199);
                }else{
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * With showStatusText on, a label "X" and pay text "Y" display as "X(Y)"; with it off, only
     * "Y" is shown.
     */
    private void setStatusText(int tabType, MyOrderViewHolder holder, int ostatus, boolean overdue, String is_pay_text) {
        if (showStatusText) {
            String statusText = OrderStatusText.getDeliveryStatusLabel(ostatus, overdue);
            holder.tvOrderStatus.setText(statusText + "(" + is_pay_text + ")");
        } else {
            holder.tvOrderStatus.setText(is_pay_text);
        }
    }

    private void bindOrderButtons(final MyOrderViewHolder holder, final int position, String isPay) {

        // A new layout manager and a new nested adapter are built on every bind, so a recycled
        // holder shows only this order's goods.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(Core.getInstance().getAppContext(),
                LinearLayoutManager.VERTICAL, false);
        holder.rvMyOrderProductItemList.setLayoutManager(linearLayoutManager);

        MyOrderPurchaserItemAdapter adapter = new MyOrderPurchaserItemAdapter(context);
        holder.rvMyOrderProductItemList.setAdapter(adapter);
        adapter.setData(orderData, orderData.getOrder().get(position));

        // Both LayoutParams are edited in place further down. A margin set on them stays on the
        // view for later bindings of this holder until some branch sets it again.
        RelativeLayout.LayoutParams overTvParams = (RelativeLayout.LayoutParams) holder.unfinishedOrderOverTV.getLayoutParams();
        RelativeLayout.LayoutParams sendTvParams = (RelativeLayout.LayoutParams) holder.unfinishedOrderSendTV.getLayoutParams();

        // Visibility is reset first, because the default branch and some status codes hide this
        // area, and the holder may be reused for a row that needs it.
        holder.rlBottomBtnArea.setVisibility(View.VISIBLE);
        switch (tabType) {
            case 0:
                //自定义订单状态控件显示色调
                holder.unfinishedOrderOverTV.setVisibility(View.VISIBLE);
                holder.unfinishedOrderConfirmTV.setVisibility(View.VISIBLE);
                holder.unfinishedOrderConfirmTV.setTextColor(context.getResources().getColor(R.color.white));
                holder.unfinishedOrderConfirmTV.setBackground(context.getResources().getDrawable(R.drawable.shape_finish));

                // In tab 0 the pay and send buttons stay hidden whatever the pay flag is.
                if ("1".equals(orderData.getOrder().get(position).getIs_pay())) {
                    holder.tvTopay.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }else{
                    holder.tvTopay.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }

                bindActions(holder, orderData.getOrder().get(position), tabType, position);
                break;
            case 1:
                holder.unfinishedOrderOverTV.setVisibility(View.VISIBLE);
                //判断是否支付
                if ("1".equals(orderData.getOrder().get(position).getIs_pay())) {
                    holder.tvTopay.setVisibility(View.VISIBLE);
                    // Paid orders show the pay button and give the over button a 100dp right
                    // margin; unpaid ones use 15dp.
                    overTvParams.rightMargin = AppUtil.dp2px(context, 100.0F);
                    holder.unfinishedOrderOverTV.setLayoutParams(overTvParams);
                    holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }
                else {
                    overTvParams.rightMargin = AppUtil.dp2px(context, 15.0F);
                    holder.unfinishedOrderOverTV.setLayoutParams(overTvParams);
                    holder.tvTopay.setVisibility(View.GONE);
                    holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }
                bindActions(holder, orderData.getOrder().get(position), tabType, position);
                break;
            case 2:
                //判断是否支付
                if ("1".equals(isPay)) {
                    holder.tvTopay.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTopay.setVisibility(View.GONE);
                }
                holder.unfinishedOrderOverTV.setVisibility(View.GONE);
                holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                holder.unfinishedOrderConfirmTV.setText("取消订单");
                bindActions(holder, orderData.getOrder().get(position), tabType, position);
                break;
            case 3:
                //判断是否支付
                if ("1".equals(isPay)) {
                    holder.tvTopay.setVisibility(View.VISIBLE);
                }
                else {//如果没支付，去支付按钮消失，发货按钮上移到和去支付一样位置
                    holder.tvTopay.setVisibility(View.GONE);
                    sendTvParams.rightMargin = AppUtil.dp2px(context, 15.0F);
                    holder.unfinishedOrderSendTV.setLayoutParams(sendTvParams);
                }
                // The send button is shown in the primary colour whether or not the order is paid.
                holder.unfinishedOrderSendTV.setTextColor(context.getResources().getColor(R.color.colorPrimary));


                holder.unfinishedOrderSendTV.setVisibility(View.VISIBLE);
                holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                holder.unfinishedOrderOverTV.setVisibility(View.GONE);
                bindActions(holder, orderData.getOrder().get(position), tabType, position);
                break;
            default:
                holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                holder.unfinishedOrderOverTV.setVisibility(View.GONE);
                holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                holder.rlBottomBtnArea.setVisibility(View.GONE);
                break;
        }

        if (showStatusText) {
            // status code from OrderStatusText.getStatusCode decides which buttons are shown
            int i = OrderStatusText.getStatusCode(orderData.getOrder().get(position).getOstatus(), orderData.getOrder().get(position).getIs_overdue().equals("1"));
            // Each code reproduces one tab layout and passes that tab's number to bindActions: 32
            // acts as tab 0, 1 as tab 1, 8 as tab 3, and 64 and 4 as tab 2. Codes 128, 2 and 16
            // hide the whole button area. Any other code keeps the layout that the tabType switch
            // just chose.
            if (i == 32) {
                //自定义订单状态控件显示色调
                holder.unfinishedOrderOverTV.setVisibility(View.VISIBLE);
                holder.unfinishedOrderConfirmTV.setVisibility(View.VISIBLE);
                holder.unfinishedOrderConfirmTV.setTextColor(context.getResources().getColor(R.color.white));
                holder.unfinishedOrderConfirmTV.setBackground(context.getResources().getDrawable(R.drawable.shape_finish));
                if ("1".equals(orderData.getOrder().get(position).getIs_pay())) {
                    holder.tvTopay.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }else{
                    holder.tvTopay.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }

                bindActions(holder, orderData.getOrder().get(position), 0, position);
            } else if (i == 1) {
                holder.unfinishedOrderOverTV.setVisibility(View.VISIBLE);
                //判断是否支付
                if ("1".equals(orderData.getOrder().get(position).getIs_pay())) {
                    holder.tvTopay.setVisibility(View.VISIBLE);
                    holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }
                else {
                    overTvParams.rightMargin = AppUtil.dp2px(context, 15.0F);
                    holder.unfinishedOrderOverTV.setLayoutParams(overTvParams);
                    holder.tvTopay.setVisibility(View.GONE);
                    holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                    holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                }

                bindActions(holder, orderData.getOrder().get(position), 1, position);
            } else if (8 == i) {
                //判断是否支付
                if ("1".equals(isPay)) {
                    holder.tvTopay.setVisibility(View.VISIBLE);
                }
                else {//如果没支付，去支付按钮消失，发货按钮上移到和去支付一样位置
                    holder.tvTopay.setVisibility(View.GONE);
                    sendTvParams.rightMargin = AppUtil.dp2px(context, 15.0F);
                    holder.unfinishedOrderSendTV.setLayoutParams(sendTvParams);
                }
                holder.unfinishedOrderSendTV.setTextColor(context.getResources().getColor(R.color.colorPrimary));


                holder.unfinishedOrderSendTV.setVisibility(View.VISIBLE);
                holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                holder.unfinishedOrderOverTV.setVisibility(View.GONE);
                bindActions(holder, orderData.getOrder().get(position), 3, position);
            } else if (i == 128 || i == 2 || i == 16) {
                holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                holder.unfinishedOrderOverTV.setVisibility(View.GONE);
                holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                holder.rlBottomBtnArea.setVisibility(View.GONE);
            }else if (i == 64 || i == 4) {
                //判断是否支付
                if ("1".equals(isPay)) {
                    holder.tvTopay.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTopay.setVisibility(View.GONE);
                }
                holder.unfinishedOrderOverTV.setVisibility(View.GONE);
                holder.unfinishedOrderSendTV.setVisibility(View.GONE);
                holder.unfinishedOrderConfirmTV.setVisibility(View.GONE);
                holder.unfinishedOrderConfirmTV.setText("取消订单");
                bindActions(holder, orderData.getOrder().get(position), 2, position);
            }
        }
    }

    /**
     * Maps a tab number to listeners: 0 sets confirm and over, 1 sets pay and over, 2 sets pay
     * only, and 3 sets pay and confirm through setConfirmClick. Any other value attaches nothing,
     * so the views keep listeners from an earlier binding.
     */
    private void bindActions(MyOrderViewHolder holder, OrderListResponse.EnquiryOrder.EnquiryOrderInfo order, int tabType, int position) {
        if (tabType == 0) {
            setConfirmOrderClick(holder, order);
            setOverClick(holder, order);
        } else if (tabType == 1) {
            setPayClick(holder, order, position);
            setOverClick(holder, order);
        } else if (tabType == 2) {
            setPayClick(holder, order, position);
        } else if (tabType == 3) {
            setPayClick(holder, order,position);
            setConfirmClick(holder, order);
        }
    }

    /**
     * Opens the detail screen for the captured order through the current activity from Core.
     * Unlike a row click, it never asks for a result and passes no customer name.
     */
    private void setConfirmClick(MyOrderViewHolder holder, final OrderListResponse.EnquiryOrder.EnquiryOrderInfo order) {
        holder.unfinishedOrderConfirmTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                Intent intent = new Intent(Core.getInstance().getCurrentContext(), PurchaseOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.ORDER_ID, order.getOrder_id());

                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    /**
     * Used for tab 0. It starts the same detail screen, with the same single order-id extra, as
     * setConfirmClick.
     */
    private void setConfirmOrderClick(MyOrderViewHolder holder, final OrderListResponse.EnquiryOrder.EnquiryOrderInfo order) {
        holder.unfinishedOrderConfirmTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                Intent intent = new Intent(Core.getInstance().getCurrentContext(), PurchaseOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.ORDER_ID, order.getOrder_id());

                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    /**
     * Bound on the over button for tabs 0 and 1; it also opens this order's detail screen.
     */
    private void setOverClick(MyOrderViewHolder holder, final OrderListResponse.EnquiryOrder.EnquiryOrderInfo order) {
        holder.unfinishedOrderOverTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getCurrentContext(), PurchaseOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.ORDER_ID, order.getOrder_id());

                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    /**
     * Copies the list-level manager user id onto the item before the item is passed as
     * pay_info_orderBean, so the payment screen receives it. pay_amount is read from orderData by
     * the captured position at click time.
     */
    private void setPayClick(MyOrderViewHolder holder, final OrderListResponse.EnquiryOrder.EnquiryOrderInfo order, final int position) {
        holder.tvTopay.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                order.setManager_user_id(orderData.getManager_user_id());
                Intent intent = new Intent(Core.getInstance().getCurrentContext(), AliPayOnlineActivity.class);
                intent.putExtra("pay_amount", orderData.getOrder().get(position).getAmount());
                intent.putExtra("pay_info_orderBean", order);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty order list, otherwise the list size. orderData itself must
        // already be set.
        if (orderData.getOrder() == null || (orderData.getOrder() != null && orderData.getOrder().size() <= 0)) {
            return 0;
        }
        else {
            return orderData.getOrder().size();
        }
    }

    /**
     * Replaces the data and the tab together and rebinds every row, so the button layouts follow
     * the new tab; setOrder keeps the previous tab.
     */
    public void setOrderWithTab(OrderListResponse.EnquiryOrder order, int tabType) {
        this.orderData = order;
        this.tabType = tabType;
        notifyDataSetChanged();
    }

    public void setOrder(OrderListResponse.EnquiryOrder order) {
        this.orderData = order;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them. rootView is
     * the whole row and receives the row click.
     */
    public class MyOrderViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.llClick2DetailView)
        LinearLayout llClick2DetailView;

        @BindView(R.id.tvOrderStatus) TextView tvOrderStatus;

        @BindView(R.id.myOrderNoTV) TextView myOrderNoTV;

        @BindView(R.id.orderSubtotalTV) TextView orderSubtotalTV;

        @BindView(R.id.myOrderTimeTV) TextView myOrderTimeTV;

        @BindView(R.id.ivRush)
        ImageView ivRush;

        @BindView(R.id.tv_topay)
        TextView tvTopay;

        @BindView(R.id.rvMyOrderProductItemList) RecyclerView rvMyOrderProductItemList;

        @BindView(R.id.unfinishedOrderSubtotalLL) LinearLayout unfinishedOrderSubtotalLL;

        @BindView(R.id.unfinishedOrderConfirmTV) TextView unfinishedOrderConfirmTV;

        @BindView(R.id.unfinishedOrderOverTV) TextView unfinishedOrderOverTV;
        @BindView(R.id.unfinishedOrderSendTV) TextView unfinishedOrderSendTV;

        @BindView(R.id.rlBottomBtnArea) RelativeLayout rlBottomBtnArea;

        @BindView(R.id.layout_danbao) RelativeLayout layoutDanbao;

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Fills the annotated fields from itemView, so a missing or mistyped id fails here,
            // when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Takes effect on the next bind, because this method does not call notifyDataSetChanged
     * itself.
     */
    public void setShowStatusText(boolean showStatusText) {
        this.showStatusText = showStatusText;
    }

    public OnOrderChangeListener getListener() {
        return listener;
    }

    public void setListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
