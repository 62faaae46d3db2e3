/*
 * Lists the goods items of an order, one row each, showing the picture, name, item number and unit
 * line, with the item's specs in a nested non-scrolling list. getView takes a recycled row's
 * ViewHolder from the view's tag, or inflates and binds a new row. It then builds a fresh
 * UnfinishedOrderDetailsStdNewAdapter over the item's spec list for the nested list. The
 * constructor stores the caller's list itself, so edits to that list show on the next redraw.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;

import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class UnfinishedOrderDetailsProductNewAdapter extends BaseAdapter {

    private List<AdjustOrderDetails.GoodsItem> products = new ArrayList<>();

    public UnfinishedOrderDetailsProductNewAdapter(List<AdjustOrderDetails.GoodsItem> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null list yields a count of zero, so an empty or missing product list draws no rows.
        return products == null ? 0 : products.size();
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

        // The spec adapter is built anew on every call, including for recycled rows, so a reused
        // row never keeps specs from the item it showed before.
        UnfinishedOrderDetailsStdNewAdapter adapter = new UnfinishedOrderDetailsStdNewAdapter(products.get(position).getGoods_std_info());
        ViewHolder holder;

        // Inflation and binding happen only for a new row. A reused row carries its holder in its
        // tag, which avoids repeated id lookups while scrolling.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.unfinished_order_details_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(products.get(position).getGoods_std_info().size()>0) {
            // The std_unit_order resource is a format template, and the unit name is passed as its
            // argument; for example, a unit name of kg is inserted where the template's format
            // specifier stands.
            String text = String.format(Core.getInstance().getString(R.string.std_unit_order), products.get(position).getUnit_name());
            holder.UnfinishedOrderCountTV.setText(text);
        }
        // Setting the adapter replaces whatever spec adapter the recycled list held before.
        holder.UnfinishedOrderStdLV.setAdapter(adapter);
        // The image loader is given the application context, the row's image view and the item's
        // picture URL.
        ImageLoader.getInstance().display(Core.getInstance().getAppContext(), holder.UnfinishedOrderIV, products.get(position).getGoods_pic_url());
        holder.UnfinishedOrderTitleLV.setText(products.get(position).getGoods_name());
        // The item number is shown after a fixed label prefix.
        holder.UnfinishedOrderNumberLV.setText("货号:"+products.get(position).getGoods_no());
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.UnfinishedOrderCountTV)
        TextView UnfinishedOrderCountTV;
        @BindView(R.id.UnfinishedOrderIV)
        ImageView UnfinishedOrderIV;
        @BindView(R.id.UnfinishedOrderTitleLV)
        TextView UnfinishedOrderTitleLV;
        @BindView(R.id.UnfinishedOrderNumberLV)
        TextView UnfinishedOrderNumberLV;
        @BindView(R.id.UnfinishedOrderStdLV)
        NoScrollListView UnfinishedOrderStdLV;

        ViewHolder(View view) {
            // Binding assigns all five annotated fields and fails if the row layout lacks any of
            // their ids.
            ButterKnife.bind(this, view);
        }
    }
}
