/*
 * Lists the goods of one unfinished order as a vlayout section, one row per item showing its
 * picture, name, goods number, purchase quantity with unit, and amount. The constructor computes
 * the goods count and the sums of quantity and amount once. Only the last row shows these totals,
 * in its footer. They are never recomputed, so they reflect the list as it was when the adapter
 * was built.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 类的介绍：未完成页面body适配器
 */
public class OrderMyUnfinishedBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private List<OrderListResponse.OrderGroup.OrderItem.OrderGoods> goodsList;
    private Context context;
    /**
     * Set from the list size at construction; getItemCount reads the live list instead.
     */
    private int itemCount = 0;
    /**
     * Float sums of every item's amount and quantity, accumulated once in the constructor.
     */
    private float totalAmount = 0f;
    private float totalQty = 0f;

    public OrderMyUnfinishedBodyAdapter(Context context, LayoutHelper layoutHelper, List<OrderListResponse.OrderGroup.OrderItem.OrderGoods> goodsList) {
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
        this.context = context;
        // goodsList is dereferenced here, so the constructor needs a non-null list even though
        // getItemCount tolerates null.
        itemCount = goodsList.size();

        // Example: two goods with amounts 10.5 and 4.5 and quantities 3 and 2 give totalAmount
        // 15.0 and totalQty 5.0, displayed as "15.0" and "5.0".
        for (int i = 0; i < goodsList.size(); i++) {
            totalAmount += goodsList.get(i).getAmount();
            totalQty += goodsList.get(i).getGoods_qty();
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_unfinished_body_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int i) {
        // Only the last row shows the footer; both branches set visibility because a recycled
        // holder may arrive with the footer still visible.
        holder.footerLayout.setVisibility(i == getItemCount() - 1 ? View.VISIBLE : View.GONE);

        ImageLoader.getInstance().loadPicture(context, holder.goodsPic, goodsList.get(i).getGoods_pic_url());
        holder.goodsName.setText(goodsList.get(i).getGoods_name());
        holder.goodsNo.setText("货号:" + goodsList.get(i).getGoods_no());
        // The unit name is appended straight after the quantity, with no space between them.
        holder.buyCount.setText("采 购 数:" + goodsList.get(i).getGoods_qty() + goodsList.get(i).getUnit_name());
        holder.amount.setText("采购金额:" + goodsList.get(i).getAmount());
        // Totals are written on every row, though only the last row's footer is visible.
        holder.goodsCountText.setText(itemCount + "");
        holder.totalQtyText.setText(totalQty + "");
        holder.totalAmountText.setText(totalAmount + "");

        holder.historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsPic;
        private LinearLayout footerLayout;
        private TextView goodsName;
        private TextView goodsNo;
        private TextView buyCount;
        private TextView amount;
        private TextView goodsCountText;
        private TextView totalQtyText;
        private TextView totalAmountText;
        private TextView confirmText;
        private TextView historyText;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsPic = (ImageView) itemView.findViewById(R.id.orderMyUnfinishedIV);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.orderMyUnfinishedLL);
            goodsName = (TextView) itemView.findViewById(R.id.orderMyUnfinishedTitleTV);
            goodsNo = (TextView) itemView.findViewById(R.id.orderMyUnfinishedNumberIV);
            buyCount = (TextView) itemView.findViewById(R.id.orderMyUnfinishedBuyTV);
            amount = (TextView) itemView.findViewById(R.id.orderMyUnfinishedMoenyTV);
            goodsCountText = (TextView) itemView.findViewById(R.id.orderMyUnfinishedGoodsNumberTV);
            totalQtyText = (TextView) itemView.findViewById(R.id.orderMyUnfinishedGoodsNumbersTV);
            totalAmountText = (TextView) itemView.findViewById(R.id.orderMyUnfinishedGoodsMoneyTV);
            confirmText = (TextView) itemView.findViewById(R.id.orderMyUnfinishedConfirmTV);
            historyText = (TextView) itemView.findViewById(R.id.orderMyUnfinishedHistoryTV);

        }
    }
}
