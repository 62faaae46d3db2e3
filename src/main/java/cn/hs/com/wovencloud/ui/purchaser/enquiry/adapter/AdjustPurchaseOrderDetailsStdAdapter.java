/*
 * Lists the spec rows of one goods item as read-only text: sku name, amount, unit price and
 * quantity, each set on every bind. For each row, a badge shows the original price or quantity
 * when the stored old value differs from the current one. Recycled rows are reused through the
 * holder kept in the view tag.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubItem;

import java.util.List;

public class AdjustPurchaseOrderDetailsStdAdapter extends BaseAdapter {
    /**
     * Caller's list; a null list shows no rows.
     */
    private List<AdjustOrderDetails.GoodsItem.GoodsStdInfo> items;
    private OnComputerSubListener listener;
    private boolean flag = true;
    private EnquirySubItem adjustedSub;//当前调整后的订单规格

    public AdjustPurchaseOrderDetailsStdAdapter(List<AdjustOrderDetails.GoodsItem.GoodsStdInfo> items) {
        this.items = items;
        adjustedSub = new EnquirySubItem();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // A new row gets its holder stored in the tag, so later binds can reuse it without
            // looking the views up again.
            convertView = View.inflate(parent.getContext(), R.layout.adjust_order_details_std_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            flag = true;
            holder = (ViewHolder) convertView.getTag();
            flag = false;
        }
        // All four values are set as text on every bind, so a recycled row never keeps the
        // previous position's values.
        holder.UnfinishedOrderStdTV.setText(items.get(position).getGoods_sku_name());
        holder.UnfinishedOrderSumMoneyTV.setText(items.get(position).getAmount());
        holder.UnfinishedOrderMoneyTV.setText(items.get(position).getPrice());
        holder.UnfinishedOrderCountTV.setText(items.get(position).getGoods_qty());
        //判断当前规格种的价格是不是被调整过
        if (items.get(position).getOld_price().equals("0.00") || items.get(position).getOld_price().equals(items.get(position).getPrice())) {
            holder.frAdjustPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.frAdjustPrice.setVisibility(View.VISIBLE);
            // The original price text is written only when the badge becomes visible; a hidden
            // badge may still hold an earlier row's value.
            holder.tvOriginalPrice.setText(items.get(position).getOld_price());
        }
        //判断当前规格种的数量是不是被调整过
        if (items.get(position).getOld_goods_qty().equals("0") || items.get(position).getOld_goods_qty().equals(items.get(position).getGoods_qty())) {
            holder.frAdjustCount.setVisibility(View.INVISIBLE);
        } else {
            holder.frAdjustCount.setVisibility(View.VISIBLE);
            holder.tvOriginalCount.setText(items.get(position).getOld_goods_qty());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.UnfinishedOrderStdTV)
        TextView UnfinishedOrderStdTV;
        @BindView(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;//原价
        @BindView(R.id.tvOriginalCount)
        TextView tvOriginalCount;//原数量
        @BindView(R.id.frAdjustPrice)
        FrameLayout frAdjustPrice;//单价调整脚标
        @BindView(R.id.frAdjustCount)
        FrameLayout frAdjustCount;//数量调整脚标
        @BindView(R.id.UnfinishedOrderMoneyTV)
        TextView UnfinishedOrderMoneyTV;
        @BindView(R.id.UnfinishedOrderCountTV)
        TextView UnfinishedOrderCountTV;
        @BindView(R.id.UnfinishedOrderSumMoneyTV)
        TextView UnfinishedOrderSumMoneyTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnComputerSubListener(OnComputerSubListener listener) {
        this.listener = listener;
    }

    /**
     * Same callback shape as the editable adapter's listener, but without the sub id.
     */
    public interface OnComputerSubListener {
        void onSubChanged(int position, double amount, Integer goodsCount, double price, int oldCount, EnquirySubItem adjustedSub, String std_goods_id);
    }
}
