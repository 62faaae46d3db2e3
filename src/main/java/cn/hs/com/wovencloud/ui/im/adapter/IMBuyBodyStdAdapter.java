/*
 * Renders the SKU lines of a cart item as a small table. Each row gives a SKU name, quantity, unit
 * price and the line total, and only the first row shows the column header. The list is taken as
 * given at construction and read on every bind.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.math.BigDecimal;
import java.util.List;

public class IMBuyBodyStdAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, not copied; a null list yields zero rows.
     */
    private List<CartResponse.CartItem.CartItemSku> items;

    public IMBuyBodyStdAdapter(LayoutHelper layoutHelper, List<CartResponse.CartItem.CartItemSku> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_buy_body_std_item, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        // The header layout sits inside every row view but is shown only at position 0, so the
        // header appears once above the table even when views are recycled.
        holder.headLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.stdText.setText(items.get(position).getGoods_sku_name());
        holder.countText.setText("" + items.get(position).getGoods_qty());
        holder.priceText.setText("" + items.get(position).getPrice());
        // The line total is price times quantity in BigDecimal, so no rounding happens: a price of
        // 12.50 with quantity 3 gives 37.50. Price must be non-null.
        holder.sumText.setText(items.get(position).getPrice().multiply(new BigDecimal(items.get(position).getGoods_qty())).toString());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView stdText;
        private TextView countText;
        private TextView priceText;
        private TextView sumText;
        private LinearLayout headLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headLayout = (LinearLayout) itemView.findViewById(R.id.imBuyBodyStdHeadLL);
            sumText = (TextView) itemView.findViewById(R.id.imBuyBodySumTV);
            countText = (TextView) itemView.findViewById(R.id.imBuyBodyCountTV);
            priceText = (TextView) itemView.findViewById(R.id.imBuyBodyPriceTV);
            stdText = (TextView) itemView.findViewById(R.id.imBuyBodyStdTV);
        }
    }


}
