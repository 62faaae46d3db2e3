/*
 * Shows the goods of one order as rows inside a parent order row, each with amount, quantity with
 * unit, name, item number and picture. The parent adapter calls setOrder with the order and its
 * status label, and rows read goods_info by position. A tap on any row opens
 * SupplyOrderDetailAdjustActivity for the whole order, with that label and is_from_adjust false.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

public class MyOrderItemSupplyListAdapter extends RecyclerView.Adapter {

    /**
     * The whole order, whose goods_info list supplies the rows. It is null until setOrder is
     * called, and getItemCount reads null as zero rows.
     */
    private NewOrderListResponse.OrderGroup.OrderInfo order;
    private Context context;
    /**
     * Status label text from the parent row, forwarded unchanged as order_state when a goods row
     * is tapped.
     */
    private String orderStatus;

    public MyOrderItemSupplyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    public POrderListViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new POrderListViewHolder(LayoutInflater.from(Core.getInstance().getContext()).
                inflate(R.layout.adapter_supply_my_order_product_list_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsItem((POrderListViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindGoodsItem(final POrderListViewHolder holder, final int position) {
        holder.moneyText.setText("金额:" + order.getGoods_info().get(position).getAmount() + "元");
        holder.buyText.setText("数量:" + order.getGoods_info().get(position).getGoods_qty() + order.getGoods_info().get(position).getUnit_name());
        holder.titleText.setText(order.getGoods_info().get(position).getGoods_name());
        holder.numberText.setText("货号：" + order.getGoods_info().get(position).getGoods_no());
        ImageLoader.getInstance().display(context, holder.goodsImage, order.getGoods_info().get(position).getGoods_pic_url());
        holder.itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getActivity(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id()).putExtra(ParamKeys.USER_ID, order.getUser_id()).putExtra(ParamKeys.ORDER_ID, order.getOrder_id())
                        .putExtra("order_state", orderStatus).putExtra("is_from_adjust", false);
                Core.getInstance().getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null order, a null goods list or an empty goods list all give zero rows.
        if (order == null || order.getGoods_info() == null || order.getGoods_info().size() <= 0) {
            return 0;
        } else {
            return order.getGoods_info().size();
        }
    }

    public class POrderListViewHolder extends RecyclerView.ViewHolder {

        private TextView moneyText;//金额:
        private TextView buyText;//数量:
        private TextView titleText;//商品名称
        private TextView numberText;//商品编号
        private ImageView goodsImage;
        private LinearLayout itemLayout;

        public POrderListViewHolder(View itemView) {
            super(itemView);

            moneyText = (TextView) itemView.findViewById(R.id.orderMoneyTV);
            buyText = (TextView) itemView.findViewById(R.id.orderBuyTV);
            titleText = (TextView) itemView.findViewById(R.id.orderTitleIV);
            numberText = (TextView) itemView.findViewById(R.id.orderNumberIV);
            goodsImage = (ImageView) itemView.findViewById(R.id.orderIV);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.orderItemLL);
        }
    }

    /**
     * Both values are stored together, so the label sent on click always belongs to the order
     * being shown. notifyDataSetChanged then rebinds every row.
     */
    public void setOrder(NewOrderListResponse.OrderGroup.OrderInfo order, String orderStatus) {
        this.order = order;
        this.orderStatus = orderStatus;
        notifyDataSetChanged();
    }

}
