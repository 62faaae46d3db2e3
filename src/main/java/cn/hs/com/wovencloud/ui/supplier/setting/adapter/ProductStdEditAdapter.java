/*
 * Shows a growing list of specification names for editing, with a header layout visible only above
 * the first row. Items are added and removed in batches through addItems and removeItems, and each
 * call refreshes the whole list.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑
 */
public class ProductStdEditAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    /**
     * Starts empty and belongs to this adapter; addItems copies elements in rather than keeping
     * the caller's list. The field is package-private, so same-package code can replace it, which
     * is why getItemCount checks for null.
     */
    List<LabelItemAliasStd> items = new ArrayList<>();

    public ProductStdEditAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_std_edit_item, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // Only position 0 shows the header layout and every other row hides it, so the header
        // appears once at the top.
        holder.c.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.d.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView b;
        private LinearLayout c;
        private TextView d;
        private EditText f;
        private ImageView e;

        public ViewHolder(View view) {
            super(view);

            b = (TextView) view.findViewById(R.id.productStdNmaeTV);
            c = (LinearLayout) view.findViewById(R.id.productStandarhHeadLL);
            d = (TextView) view.findViewById(R.id.productStdTV);
            f = (EditText) view.findViewById(R.id.productStdMoneyET);
        }
    }

    public void addItems(List<LabelItemAliasStd> items){
        // Appends in order and keeps duplicates, so adding the same item twice gives two rows.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItems(List<LabelItemAliasStd> items){
        // Removes every element equal to any of the given items, so all duplicate rows of an item
        // go at once. Given items that are not in the list are ignored.
        this.items.removeAll(items);
        notifyDataSetChanged();
    }
}
