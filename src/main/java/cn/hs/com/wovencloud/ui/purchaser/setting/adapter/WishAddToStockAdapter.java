/*
 * Lists cart items in a ListView-style adapter and writes typed quantities back into goods_qty.
 * Row views are reused through a holder stored in each row's tag. It inflates the same row layout
 * as the RecyclerView variant, but binds only the header, name, price and editable count. Callers
 * read the edited quantities from getItems, which returns the list the watchers modify.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartItem;

import java.util.List;

public class WishAddToStockAdapter extends BaseAdapter {

    private List<CartItem> items;

    public WishAddToStockAdapter(List<CartItem> items) {
        this.items = items;
    }

    public List<CartItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * getItem and getItemId return fixed values, so rows are reached through getItems rather than
     * through the adapter's item accessors.
     */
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
        ViewHolder holder;
        // A new row is inflated without a parent and its holder is kept in the row's tag; later
        // calls recover the holder from that tag instead of looking the views up again.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.wish_add_to_stock_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.wishAddToStockHeadLL.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The EditText's own tag holds the watcher while the row's tag holds the holder, so the
        // two tags do not collide.
        holder.wishAddToStockCountET.removeTextChangedListener((TextWatcher) holder.wishAddToStockCountET.getTag());
        holder.wishAddToStockColorTV.setText(items.get(position).getGoods_sku_name());
        holder.wishAddToStockPriceTV.setText(items.get(position).getPrice());
        holder.wishAddToStockCountET.setText(items.get(position).getGoods_qty() + "");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves goods_qty unchanged: deleting 12 one digit at a time stores 1,
                // then keeps 1 once the field is empty.
                if (s.toString().length() != 0) {
                    items.get(position).setGoods_qty(Integer.parseInt(s.toString()));
                }
            }
        };

        // the watcher is kept in the tag so a recycled view can drop it before rebinding
        holder.wishAddToStockCountET.setTag(textWatcher);
        holder.wishAddToStockCountET.addTextChangedListener(textWatcher);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.wishAddToStockHeadLL)
        LinearLayout wishAddToStockHeadLL;
        @BindView(R.id.wishAddToStockColorTV)
        TextView wishAddToStockColorTV;
        @BindView(R.id.wishAddToStockPriceTV)
        TextView wishAddToStockPriceTV;
        @BindView(R.id.wishAddToStockCountET)
        EditText wishAddToStockCountET;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
