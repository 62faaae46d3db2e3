/*
 * Shows a single row with the picture, name and goods number of one seller goods entry, inside a
 * vlayout section of an order-confirmation list. The picture is loaded through the shared
 * ImageLoader using the given context. The row exists only while the linked head adapter is not
 * marked deleted. After that, the section reports zero rows.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class DownStockOrderBodyAdapter extends DelegateAdapter.Adapter<DownStockOrderBodyAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private DownStockOrderHeadAdapter headAdapter;
    private SellerCart.SellerGoodsInfo order;

    public DownStockOrderBodyAdapter(Context context, LayoutHelper layoutHelper, DownStockOrderHeadAdapter headAdapter, SellerCart.SellerGoodsInfo order) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.headAdapter = headAdapter;
        // The entry is kept by reference and read on every bind.
        this.order = order;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public DownStockOrderBodyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownStockOrderBodyAdapter.ViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.down_stock_order_body_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DownStockOrderBodyAdapter.ViewHolder holder, int position) {
        // The context given to the constructor is used for loading, not the context of the
        // holder's view.
        ImageLoader.getInstance().loadImage(context, holder.icon, order.getGoods_pic_url());
        holder.title.setText(order.getGoods_name());
        // The goods number is shown after the fixed prefix "货号:".
        holder.number.setText("货号:" + order.getGoods_no());
    }

    @Override
    public int getItemCount() {
        // The section has exactly one row until the head adapter's deleted flag is set, and none
        // after that.
        if (headAdapter.getDeleted()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The three views are looked up once per holder when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView number;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.downStockOrderIV);
            title = itemView.findViewById(R.id.downStockOrderTitleTV);
            number = itemView.findViewById(R.id.downStockOrderNumberTV);
        }
    }
}
