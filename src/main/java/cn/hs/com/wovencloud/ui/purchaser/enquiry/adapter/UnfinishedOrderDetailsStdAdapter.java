/*
 * Shows the spec lines of an enquiry order, one row per attribute entry, each with the SKU name,
 * the price, the quantity and the amount. getView reuses a recycled row's ViewHolder from its tag,
 * or inflates the spec row layout and binds a new holder. It then copies the four values of the
 * entry at that position into the row's text views. The constructor keeps a reference to the
 * caller's list rather than copying it.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderDetail;

import java.util.List;

public class UnfinishedOrderDetailsStdAdapter extends BaseAdapter{

    List<OrderDetail.EnquiryDetail.EnquiryAttr> stdItems;

    public UnfinishedOrderDetailsStdAdapter(List<OrderDetail.EnquiryDetail.EnquiryAttr> stdItems) {
        this.stdItems = stdItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return stdItems==null?0:stdItems.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated and bound only when no recycled view is offered. The holder is
        // stored in the tag so that reuse skips the lookups.
        if(convertView == null){

            convertView = View.inflate(parent.getContext(), R.layout.unfinished_order_details_std_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{

            holder = (ViewHolder) convertView.getTag();
        }

        // All four texts are set on every call, so a recycled row shows only the values of the
        // entry now at this position.
        holder.UnfinishedOrderStdTV.setText(stdItems.get(position).getGoods_sku_name());
        holder.UnfinishedOrderMoneyTV.setText(stdItems.get(position).getPrice());
        holder.UnfinishedOrderSumMoneyTV.setText(stdItems.get(position).getAmount());
        holder.UnfinishedOrderCountTV.setText(stdItems.get(position).getGoods_qty());

        return convertView;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter. It only caches the four views
     * of one row.
     */
    static class ViewHolder {
        @BindView(R.id.UnfinishedOrderStdTV)
        TextView UnfinishedOrderStdTV;
        @BindView(R.id.UnfinishedOrderMoneyTV)
        TextView UnfinishedOrderMoneyTV;
        @BindView(R.id.UnfinishedOrderCountTV)
        TextView UnfinishedOrderCountTV;
        @BindView(R.id.UnfinishedOrderSumMoneyTV)
        TextView UnfinishedOrderSumMoneyTV;

        ViewHolder(View view) {
            // Binding fills all four fields and fails if the spec row layout lacks any of their
            // ids.
            ButterKnife.bind(this, view);
        }
    }
}
