/*
 * Lists the SKUs of one seller's goods in an order-confirmation section, one row per SKU showing
 * its name, price and quantity. A header strip appears only on the first row. The row count
 * depends on a head adapter: once that head reports itself deleted, this section reports zero rows
 * and hides all its SKUs. The goods list is held by reference and read at bind time.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class DownStockOrderBody1Adapter extends DelegateAdapter.Adapter<DownStockOrderBody1Adapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private DownStockOrderHeadAdapter headAdapter;
    private List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> goods;

    public DownStockOrderBody1Adapter(LayoutHelper layoutHelper, DownStockOrderHeadAdapter headAdapter, DownStockOrderHeadAdapter headAdapter1, List<SellerCart.SellerGoodsInfo.GoodsSkuInfo> goods) {
        this.layoutHelper = layoutHelper;
        this.headAdapter = headAdapter1;
        // The list is kept by reference, so changes the caller makes to it show at the next bind.
        this.goods = goods;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public DownStockOrderBody1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownStockOrderBody1Adapter.ViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.down_stock_order_body1_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DownStockOrderBody1Adapter.ViewHolder holder, int position) {
        // The column header strip sits above the first SKU row only.
        holder.sttLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Appending "" produces each value's string form, so a null shows as the text "null".
        holder.stdText.setText(goods.get(position).getGoods_sku_name() + "");
        holder.moneyText.setText(goods.get(position).getPrice() + "");
        holder.countText.setText(goods.get(position).getGoods_qty() + "");
    }

    @Override
    public int getItemCount() {
        // Once the head's deleted flag is set, this section reports no rows whatever the goods
        // list holds.
        if (headAdapter.getDeleted()) {
            return 0;
        } else {
            // A null goods list counts as an empty one.
            return goods == null ? 0 : goods.size();
        }
    }

    /**
     * The four views are looked up once per holder, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout sttLayout;
        private TextView stdText;
        private TextView moneyText;
        private TextView countText;
        public ViewHolder(View itemView) {
            super(itemView);
            sttLayout = itemView.findViewById(R.id.downStockOrderSttLL);
            stdText = itemView.findViewById(R.id.downStockOrderStdTV);
            moneyText = itemView.findViewById(R.id.downStockOrderMoneyTV);
            countText = itemView.findViewById(R.id.downStockOrderCountTV);
        }
    }
}
