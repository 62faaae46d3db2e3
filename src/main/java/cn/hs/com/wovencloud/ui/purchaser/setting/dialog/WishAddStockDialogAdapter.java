/*
 * Lists cart quotes as rows of a name and a checkbox, and remembers which rows are ticked. The
 * tick state lives in an array parallel to the list, not in the row views. So onBindViewHolder can
 * restore it when RecyclerView reuses a row for another position, and each checkbox listener
 * writes only to its own slot. getCheckedItems reads that array to pick the ticked quotes in list
 * order.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartQuote;

import java.util.ArrayList;
import java.util.List;

public class WishAddStockDialogAdapter extends RecyclerView.Adapter<WishAddStockDialogAdapter.ViewHolder> {

    private List<CartQuote> items;
    /**
     * One slot per row, sized once from the list given to the constructor; slot i holds the tick
     * state of items.get(i).
     */
    private Boolean[] checked;

    public WishAddStockDialogAdapter(List<CartQuote> items) {
        this.items = items;
        if (items != null) {
            checked = new Boolean[items.size()];
            // Boolean slots start as null, and unboxing null in setChecked or getCheckedItems
            // would throw, so every slot is set to false first.
            for (int i = 0; i < checked.length; i++) {
                checked[i] = false;
            }
        }
    }

    /**
     * Walks the slots in position order, so slots {false, true, true} return items 1 and 2 in that
     * order; with nothing ticked the list is empty.
     */
    public List<CartQuote> getCheckedItems() {
        List<CartQuote> quotes = new ArrayList<>();

        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                quotes.add(items.get(i));
            }
        }

        return quotes;
    }

    @Override
    public WishAddStockDialogAdapter.ViewHolder
    onCreateViewHolder(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wish_add_stock_adapter_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final WishAddStockDialogAdapter.ViewHolder holder,
                                 final int position) {
        holder.nameText.setText(items.get(position).getGoods_sku_name());
        // A recycled holder still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        // Restored while no listener is attached, so this call cannot fire a listener that writes
        // into the slot of the row this holder showed before.
        holder.checkBox.setChecked(checked[position]);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked[position] =  isChecked;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.wishAddStockStdTV);
            checkBox = (CheckBox) view.findViewById(R.id.wishAddStockStdCheckCB);
        }
    }

    private static final String TAG = "WishAddStockDialogAdapt";
}
