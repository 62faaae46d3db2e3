/*
 * Displays a product's specification rows as a table of size, price and available stock, with a
 * header strip on the first row and a closing line under the last. Unlike the attribute section it
 * starts expanded. ProductDetailsHeadAdapter flips it through toggleExpanded and then refreshes
 * it. getStdItems exposes the same list so that caller can refresh each row.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class ProductDetailsBodySTDAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = "ProductDetailsBodySTDAd";

    private List<GoodsDetail.StdItem> stdItems;
    private LayoutHelper layoutHelper;
    private GoodsDetail details;
    /**
     * Starts true, so the specification table is visible when the screen opens.
     */
    private Boolean expanded = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductDetailsBodySTDAdapter(LayoutHelper helper, List<GoodsDetail.StdItem> items, GoodsDetail detail) {
        this.stdItems = items;
        this.layoutHelper = helper;
        this.details = detail;
    }

    public List<GoodsDetail.StdItem> getStdItems() {
        return stdItems;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    public Boolean isExpanded() {
        return expanded;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_body_std_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        // Both branches are needed because holders are recycled. A holder last used for row 0 must
        // hide its header when rebound to another row, and the reverse.
        if (position != 0) {
            holder.headLayout.setVisibility(View.GONE);
        } else {
            holder.headLayout.setVisibility(View.VISIBLE);
        }
        // The unit label is set on every row, though only the header shows it; with the unit name
        // "kg" it reads "可供货数(kg)".
        holder.unitView.setText("可供货数(" + details.getUnit_qty_name() + ")");
        holder.sizeView.setText(stdItems.get(position).getArray_std_item());
        holder.priceView.setText(stdItems.get(position).getPrice());
        // Stock is shown only when is_publish equals 1; any other value shows the fixed label
        // instead of the number.
        holder.quantityView.setText(stdItems.get(position).getIs_publish() == 1 ? stdItems.get(position).getStock() + "" : "未公开");
        // This is also needed because of recycling: only the row at index size-1 shows the bottom
        // line, so with three items that is position 2.
        if (position == stdItems.size() - 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when collapsed or when the list is null.
        return expanded ? (stdItems == null ? 0 : stdItems.size()) : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sizeView;
        private TextView priceView;
        private TextView quantityView;
        private TextView lineView;
        private TextView unitView;
        private LinearLayout headLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headLayout = (LinearLayout) itemView.findViewById(R.id.productDetailsBodyStdHeadLL);
            sizeView = (TextView) itemView.findViewById(R.id.productDetailsBodyStdSizeTV);
            priceView = (TextView) itemView.findViewById(R.id.productDetailsBodyStdPriceTV);
            quantityView = (TextView) itemView.findViewById(R.id.productDetailsBodyStdQuantityTV);
            lineView = (TextView) itemView.findViewById(R.id.productDetailsBodySTDLineTV);
            unitView = (TextView) itemView.findViewById(R.id.unitTV);
        }
    }
}
