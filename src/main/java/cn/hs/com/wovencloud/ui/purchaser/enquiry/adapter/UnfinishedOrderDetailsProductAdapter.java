/*
 * Backs a plain Android list with one item per product of an order detail: picture, name, goods
 * number, a unit heading and a nested list of its spec entries. Views are reused through a
 * ButterKnife-bound holder kept in the view's tag. Each getView call builds a fresh spec adapter
 * for the product's nested list.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderDetail;

import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;

import java.util.List;

/**
 * 未完成订单商品adapter
 */
public class UnfinishedOrderDetailsProductAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetail.EnquiryDetail> products;

    public UnfinishedOrderDetailsProductAdapter(Context context, List<OrderDetail.EnquiryDetail> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null product list is shown as empty.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed by position, so callers get null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new spec adapter is built on every call, even when the view is recycled, from that
        // product's spec list.
        UnfinishedOrderDetailsStdAdapter stdAdapter = new UnfinishedOrderDetailsStdAdapter(products.get(position).getGoods_std_info());
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.unfinished_order_details_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The unit heading is set only when the product has at least one spec entry. It is filled
        // from the std_unit_order string with the product's unit name.
        if (products.get(position).getGoods_std_info().size() > 0) {
            String unit_order = String.format(Core.getInstance().getString(R.string.std_unit_order), products.get(position).getUnit_name());
            holder.UnfinishedOrderCountTV.setText(unit_order);
        }
        // NoScrollListView is the nested list that shows this product's spec entries.
        holder.UnfinishedOrderStdLV.setAdapter(stdAdapter);
        ImageLoader.getInstance().loadImage(context, holder.UnfinishedOrderIV, products.get(position).getGoods_pic_url());
        holder.UnfinishedOrderTitleLV.setText(products.get(position).getGoods_name());
        holder.UnfinishedOrderNumberLV.setText("货号:" + products.get(position).getGoods_no());
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.UnfinishedOrderCountTV)
        TextView UnfinishedOrderCountTV;
        @BindView(R.id.UnfinishedOrderStdLV)
        NoScrollListView UnfinishedOrderStdLV;
        @BindView(R.id.UnfinishedOrderIV)
        ImageView UnfinishedOrderIV;
        @BindView(R.id.UnfinishedOrderTitleLV)
        TextView UnfinishedOrderTitleLV;
        @BindView(R.id.UnfinishedOrderNumberLV)
        TextView UnfinishedOrderNumberLV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
