/*
 * Lists the goods of one order entry as product rows, each showing the picture, name, goods
 * number, quantity with unit and a styled amount. setData supplies the parent order and the order
 * info and then redraws. Every bind reads goods_info from that order info at the row's position.
 * Tapping a row opens the purchase order detail screen for that goods entry's order id, with the
 * parent order's seller name passed as customer_name.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

public class MyOrderPurchaserItemAdapter extends RecyclerView.Adapter<MyOrderPurchaserItemAdapter.ProductViewHolder> {

    private Context context;
    /**
     * Must be set through setData before the adapter is attached, since getItemCount and every
     * bind dereference it.
     */
    private OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderItem;
    /**
     * Used only for the seller name passed to the detail screen.
     */
    private OrderListResponse.EnquiryOrder order;


    public MyOrderPurchaserItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyOrderPurchaserItemAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(Core.getInstance().getAppContext())
                .inflate(R.layout.adapter_purchase_my_order_pro_list_item, parent, false);
        MyOrderPurchaserItemAdapter.ProductViewHolder viewHolder = new MyOrderPurchaserItemAdapter.ProductViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyOrderPurchaserItemAdapter.ProductViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(context, holder.unfinishedOrderIV, orderItem.getGoods_info().get(position).getGoods_pic_url());
        holder.unfinishedOrderTitleIV.setText(orderItem.getGoods_info().get(position).getGoods_name());
        holder.unfinishedOrderNoIV
                .setText(Core.getInstance().getAppContext().getString(R.string.string_value_order_no_pur, orderItem.getGoods_info().get(position).getGoods_no()));
        // The quantity and the unit name fill the two format arguments of the quantity string
        // resource.
        holder.unfinishedOrderNumberIV
                .setText(Core.getInstance().getAppContext().getString(R.string.string_value_order_number_pur, orderItem.getGoods_info().get(position).getGoods_qty(), orderItem.getGoods_info().get(position).getUnit_name()));
        String prefix = "金额: ";
        // Example: an amount of 12.50 gives "金额: ¥12.50". The range passed runs from 4, the prefix
        // length, to 10, the full length, so only the currency sign and the value fall in it, with
        // size 14 and red.
        String amount = prefix + "\u00A5" + orderItem.getGoods_info().get(position).getAmount();
        SpannableString spannableString = AppUtil.createStyledText(context, amount, prefix.length(), amount.length(), 14, R.color.red);
        holder.unfinishedOrderMoneyTV.setText(spannableString);

        holder.llSkip2Detail.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getContext(), PurchaseOrderDetailAdjustActivity.class);
                // The order id is read at tap time, from the position this row was bound with.
                intent.putExtra(ParamKeys.ORDER_ID, orderItem.getGoods_info().get(position).getOrder_id());
                intent.putExtra("customer_name", order.getSeller_name());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty goods list; orderItem itself must not be null.
        return (orderItem.getGoods_info() != null && orderItem.getGoods_info().size() > 0) ? orderItem.getGoods_info().size() : 0;
    }

    public void setData(OrderListResponse.EnquiryOrder order, OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderItems) {
        // Both references replace the old ones, and the whole list redraws.
        this.order = order;
        this.orderItem = orderItems;
        notifyDataSetChanged();
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unfinishedOrderNoIV)
        TextView unfinishedOrderNoIV;
        @BindView(R.id.unfinishedOrderIV)
        ImageView unfinishedOrderIV;
        @BindView(R.id.unfinishedOrderTitleIV)
        TextView unfinishedOrderTitleIV;
        @BindView(R.id.unfinishedOrderNumberIV)
        TextView unfinishedOrderNumberIV;
        @BindView(R.id.unfinishedOrderMoneyTV)
        TextView unfinishedOrderMoneyTV;
        @BindView(R.id.llSkip2Detail)
        LinearLayout llSkip2Detail;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
