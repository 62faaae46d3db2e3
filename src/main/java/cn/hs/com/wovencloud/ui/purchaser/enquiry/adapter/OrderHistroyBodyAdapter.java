/*
 * Lists the goods of one order group as rows that exist only while the group is expanded. Each row
 * shows one goods entry, and the last row also shows a footer with the group's totals and
 * order-status text. The expanded flag starts false, so the group contributes no rows until
 * toggleExpanded is called; OrderHistroyHead1Adapter does this through setBodyAdapter and its
 * header tap. Tapping any row opens an order detail screen chosen by the role string, and every
 * row reads its ids and totals from the shared group summary.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderHistoryModel;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class OrderHistroyBodyAdapter extends DelegateAdapter.Adapter<OrderHistroyBodyAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * One entry per goods line of the group; its size becomes the row count once expanded.
     */
    private List<OrderHistoryModel.MonthOrder.OrderGroup.OrderGoods> items;
    /**
     * The order group that owns the goods; the totals, status, overdue flag and the ids passed to
     * the detail screens all come from here, so every row reads the same values.
     */
    private OrderHistoryModel.MonthOrder.OrderGroup summary;
    private String role;
    // 初始状态下（收缩）
    private Boolean expanded = false;

    public OrderHistroyBodyAdapter(Context context, LayoutHelper layoutHelper,
                                   List<OrderHistoryModel.MonthOrder.OrderGroup.OrderGoods> items,  OrderHistoryModel.MonthOrder.OrderGroup summary,
                                   String role) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.summary =  summary;
        this.role = role;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_histroy_body_item, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Visibility is set both ways on every bind because holders are reused; with 3 goods,
        // positions 0 and 1 hide the footer and position 2 (getItemCount() - 1) shows it.
        holder.footLayout.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadImage(context, holder.bodyImage, items.get(position).getGoods_pic_url());
        holder.titleText.setText(items.get(position).getGoods_name());
        holder.numberText.setText("货号：" + items.get(position).getGoods_no());
        holder.countText.setText("采购数：" + items.get(position).getGoods_qty());
        holder.moneyText.setText("采购金额：" + items.get(position).getAmount());
        // Built from the group summary, not the row, so every row holds the same subtotal text,
        // but only the footer row displays it.
        holder.subtotalText.setText("共" + summary.getGoods_count() + "款商品，共计" + summary.getGoods_number() + "，金额：" + summary.getAmount() + "元");
        holder.overdueText.setVisibility(View.GONE);

        holder.itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Role matching here uses contains, so any role string that includes the purchaser
                // role takes this branch; purchasers get the detail screen with only the order id,
                // and everyone else gets the supplier screen with seller id, user id and order id.
                // Both are started from the current activity.
                if (role.contains(ApiManager.getInstance().getPurchaserRole())) {
                    //采购商
                    Intent intent = new Intent(Core.getInstance().getContext(), PurchaseOrderDetailAdjustActivity.class);
                    intent.putExtra(ParamKeys.ORDER_ID, summary.getOrder_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                } else {
                    //供应商
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
                    intent.putExtra(ParamKeys.SELLER_ID, summary.getSeller_id())
                            .putExtra(ParamKeys.USER_ID, summary.getUser_id())
                            .putExtra(ParamKeys.ORDER_ID, summary.getOrder_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
            }
        });

        // The purchaser status code comes from ostatus plus an overdue flag that is true only when
        // is_overdue is non-empty and exactly "1"; codes 1 and 8 pick the blue border, and any
        // other code picks the gray one.
        if (role.equals(ApiManager.getInstance().getPurchaserRole())) {
            //采购商
            int code = OrderStatusText.getStatusCode(summary.getOstatus(), !TextUtils.isEmpty(summary.getIs_overdue()) && summary.getIs_overdue().equals("1"));
            if (code== 1 || code==8) {
                holder.overdueText.setBackgroundResource(R.drawable.activity_button_blue_border);
            } else {
                holder.overdueText.setBackgroundResource(R.drawable.activity_button_gray_border);
            }
            // The negated form !(empty || !equals("1")) reduces by De Morgan to the same overdue
            // flag that was passed to getStatusCode above.
            holder.overdueText.setText(OrderStatusText.getRoleOrderStatusLabel(summary.getOstatus(), !(TextUtils.isEmpty(summary.getIs_overdue()) || !summary.getIs_overdue().equals("1"))));
        } else {
            //供应商
            int code = OrderStatusUtils.extractStatus(summary.getOstatus(), !TextUtils.isEmpty(summary.getIs_overdue()) && summary.getIs_overdue().equals("1"));
            holder.overdueText.setText(OrderStatusUtils.orderStatusText(summary.getOstatus(), !TextUtils.isEmpty(summary.getIs_overdue()) && summary.getIs_overdue().equals("1")));
            if (code==  1 || code == 4 ) {
                holder.overdueText.setBackgroundResource(R.drawable.activity_button_blue_border);
            } else {
                holder.overdueText.setBackgroundResource(R.drawable.activity_button_gray_border);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed groups report zero rows, which hides all goods; a null list also gives zero
        // even when expanded, so onBindViewHolder is never reached with null items.
        return (expanded && items != null) ? items.size() : 0;
    }

    public Boolean isExpanded() {
        return expanded;
    }

    /**
     * notifyDataSetChanged is needed so the layout re-reads getItemCount; for example, 4 goods go
     * from 0 rows to 4 rows, or back to 0.
     */
    public void toggleExpanded() {
        this.expanded = !expanded;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private LinearLayout footLayout;
        private ImageView bodyImage;
        private TextView titleText;
        private TextView numberText;
        private TextView countText;
        private TextView moneyText;
        private TextView subtotalText;
        private TextView overdueText;


        public ViewHolder(View view) {
            super(view);
            footLayout = (LinearLayout) view.findViewById(R.id.orderHistoryFootLL);
            bodyImage = (ImageView) view.findViewById(R.id.orderHistoryBodyIV);
            titleText = (TextView) view.findViewById(R.id.orderHistoryTitleTV);
            numberText = (TextView) view.findViewById(R.id.orderHistoryNumberTV);
            countText = (TextView) view.findViewById(R.id.orderHistoryCountTV);
            moneyText = (TextView) view.findViewById(R.id.orderHistoryMoneyTV);
            subtotalText = (TextView) view.findViewById(R.id.orderHistorySubtotalTV);
            overdueText = (TextView) view.findViewById(R.id.orderOverTV);
            itemLayout = (LinearLayout) view.findViewById(R.id.item);

        }
    }
}
