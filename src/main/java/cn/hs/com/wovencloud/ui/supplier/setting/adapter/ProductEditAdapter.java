/*
 * Lists editable SKU rows (spec label, price, minimum quantity, supply count) for a vlayout
 * DelegateAdapter and writes user edits straight back into the StdSku list. Each bind detaches the
 * TextWatchers left on a recycled row, found through the EditText tags, then fills the fields and
 * attaches new watchers bound to that position. applyToAllItems bulk-sets fields on every item,
 * and getValidItems converts the list to GoodsPriceInfo only when each item has nonzero price,
 * inventory and supply count. Neither applyToAllItems nor setItems notifies the adapter, so
 * callers refresh the rows themselves.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsPriceInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class ProductEditAdapter extends DelegateAdapter.Adapter {

    /**
     * Held by reference, not copied, so edits and removals here change the caller's list.
     */
    private List<ProductListResponse.GoodsStdGroup.StdSku> items;
    private LayoutHelper layoutHelper;
    private String defaultValue = "0";

    public ProductEditAdapter(LinearLayoutHelper layoutHelper, List<ProductListResponse.GoodsStdGroup.StdSku> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;

    }

    /**
     * All or nothing: if any item has a zero price, inventory or supply count the result is empty,
     * even when other items are complete; supply counts 5, 0, 2 give an empty list. Otherwise each
     * item becomes one GoodsPriceInfo with supply_count as stock and inventory as moq. Only zero
     * is rejected, so negative values pass. An empty items list yields an empty list.
     */
    public List<GoodsPriceInfo> getValidItems() {
        List<GoodsPriceInfo> priceInfoList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPrice() == 0 || items.get(i).getInventory() == 0 || items.get(i).getSupply_count() == 0) {
                return priceInfoList;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPrice() != 0&&items.get(i).getInventory() != 0&&items.get(i).getSupply_count() != 0){
                GoodsPriceInfo item = new GoodsPriceInfo();
                item.setStd_goods_id(items.get(i).getStd_goods_id());
                // Double concatenation keeps a decimal part, so a price of 12 becomes "12.0".
                item.setPrice("" + items.get(i).getPrice());
                item.setStock("" + items.get(i).getSupply_count());
                item.setMoq("" + items.get(i).getInventory());
                priceInfoList.add(item);
            }
        }
        return priceInfoList;
    }

    /**
     * minCount goes to inventory and count goes to supply_count. A null or empty argument leaves
     * that field unchanged on every item, and so does a price that does not parse, such as ".".
     * Other non-numeric text throws NumberFormatException.
     */
    public void applyToAllItems(String price, String minCount, String count) {
        // Visible rows keep their old text until the adapter is notified and they are rebound.
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(price)) {
                try {
                    items.get(i).setPrice(Double.valueOf(price));
                } catch (NumberFormatException e) {
                }
            }
            if (!TextUtils.isEmpty(minCount)) {
                items.get(i).setInventory(Integer.parseInt(minCount.length() == 0 ? "0" : minCount));
            }
            if (!TextUtils.isEmpty(count)) {
                items.get(i).setSupply_count(Integer.parseInt(count.length() == 0 ? "0" : count));
            }

        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_edit_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.colorSizeText.setText(items.get(position).getArray_std_item());
        // The tag holds the watcher attached at this holder's previous bind. Removing it before
        // the setText calls below stops them from writing this row's values into the item that
        // used the holder before.
        holder.priceEdit.removeTextChangedListener((TextWatcher) holder.priceEdit.getTag());
        holder.countEdit.removeTextChangedListener((TextWatcher) holder.countEdit.getTag());
        holder.supplyCountEdit.removeTextChangedListener((TextWatcher) holder.supplyCountEdit.getTag());
        // Zero or negative values show as empty text with a hint of 0 rather than a prefilled
        // number.
        if (items.get(position).getPrice() > 0) {
            holder.priceEdit.setText(items.get(position).getPrice() + "");
        } else {
            holder.priceEdit.setText("");
            holder.priceEdit.setHint("0");
        }
        if (items.get(position).getInventory() > 0) {
            holder.countEdit.setText(items.get(position).getInventory() + "");
        } else {
            holder.countEdit.setText("");
            holder.countEdit.setHint("0");
        }
        if (items.get(position).getSupply_count() > 0) {
            holder.supplyCountEdit.setText(items.get(position).getSupply_count() + "");
        } else {
            holder.supplyCountEdit.setText("");
            holder.supplyCountEdit.setHint("0");
        }

        // Captures the bind-time position. An empty field stores 0. Text that does not parse as a
        // double, such as ".", keeps the previous price.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() == 0) {
                    items.get(position).setPrice(0d);
                } else {
                    try {
                        items.get(position).setPrice(Double.valueOf(s.toString().trim()));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        };
        // Kept in the tag so the next bind of this holder can detach it.
        holder.priceEdit.setTag(textWatcher);
        holder.priceEdit.addTextChangedListener(textWatcher);

        SimpleTextWatcher textWatcher2 = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() == 0) {
                    items.get(position).setInventory(0);
                } else {
                    // Text that does not parse as an int, such as "-", keeps the previous count.
                    try {
                        items.get(position).setInventory(Integer.parseInt(s.toString().length() == 0 ? "0" : s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        };

        holder.countEdit.setTag(textWatcher2);
        holder.countEdit.addTextChangedListener(textWatcher2);
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Removes by the bind-time position, then redraws every row so all watchers and
                // listeners are rebuilt with fresh positions.
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        // Unlike price and count, clearing this field stores nothing, so the model keeps the last
        // supply count typed. Text that does not parse, such as "-", keeps it as well.
        SimpleTextWatcher textWatcher3 = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() > 0) {
                    try {
                        items.get(position).setSupply_count(Integer.parseInt(s.toString().length() == 0 ? "0" : s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        };

        // Kept in the tag so the next bind can detach it before refilling the field.
        holder.supplyCountEdit.setTag(textWatcher3);
        holder.supplyCountEdit.addTextChangedListener(textWatcher3);
        // A view holds one click listener, so this replaces the one set above; both perform the
        // same removal.
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                items.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the reference without notifying, so rows show the old data until
     * notifyDataSetChanged is called.
     */
    public void setItems(List<ProductListResponse.GoodsStdGroup.StdSku> items) {
        this.items = items;

    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView colorSizeText;
        private EditText priceEdit;
        private EditText countEdit, supplyCountEdit;
        private ImageView removeIcon;

        /**
         * Looks up the row's views once; the ids tie price, count and supply count to their
         * EditTexts.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            colorSizeText = (TextView) itemView.findViewById(R.id.produceEditColorAndSizeTV);
            priceEdit = (EditText) itemView.findViewById(R.id.productEditPriceET);
            countEdit = (EditText) itemView.findViewById(R.id.productEditCountET);
            supplyCountEdit = (EditText) itemView.findViewById(R.id.productSupplyCountET);
            removeIcon = (ImageView) itemView.findViewById(R.id.removeStdIV);

        }
    }
}
