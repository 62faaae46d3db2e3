/*
 * Plain RecyclerView adapter that lists enquiry attribute rows, each filling four cells of
 * item_list_order_goods_attr with the SKU number, SKU name, price and quantity. The rows come
 * straight from the list given to the constructor, with no visibility or editing state.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderDetail;

import java.util.List;

/**
 * 商品规格更多属性
 */

public class IMMoreAttrAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderDetail.EnquiryDetail.EnquiryAttr> items;

    public IMMoreAttrAdapter(Context context, List<OrderDetail.EnquiryDetail.EnquiryAttr> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return items != null ? items.size() : 0;
    }

    //    region viewHolder

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_order_goods_attr, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Each cell gets its getter's value as is, with no formatting or null handling here.
     */
    public void bindHolder(final ViewHolder holder, final int position) {
        holder.skuNoText.setText(items.get(position).getGoods_sku_no());
        holder.skuNameText.setText(items.get(position).getGoods_sku_name());
        holder.priceText.setText(items.get(position).getPrice());
        holder.qtyText.setText(items.get(position).getGoods_qty());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView skuNoText;
        public TextView skuNameText;
        public TextView priceText;
        public TextView qtyText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Stores the view in its own public field as well, so holder.itemView refers to the
            // same view passed to the base class.
            this.itemView = itemView;
            skuNoText = this.itemView.findViewById(R.id.tv_sheetRow1);
            skuNameText = this.itemView.findViewById(R.id.tv_sheetRow2);
            priceText = this.itemView.findViewById(R.id.tv_sheetRow3);
            qtyText = this.itemView.findViewById(R.id.tv_sheetRow4);

        }
    }

    //    endregion
}
