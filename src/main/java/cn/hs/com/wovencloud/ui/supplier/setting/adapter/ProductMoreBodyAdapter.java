/*
 * Lists label options for a vlayout DelegateAdapter and records each option's selection in its own
 * tag flag. A click toggles flags: with selectionMode 2 only the clicked option changes; with 1
 * the clicked option toggles and all others clear; other modes change nothing. After a change the
 * current selection is pushed to the linked ProductMoreHeadAdapter, which is refreshed so its
 * summary text follows.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductMoreBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private List<LabelItemAliasAttr> items;
    /**
     * Optional; when null, clicks still update tags but no summary is pushed.
     */
    private ProductMoreHeadAdapter headAdapter;
    /**
     * Must be non-null, since the comparisons with 1 and 2 unbox it.
     */
    private Long selectionMode;

    public ProductMoreBodyAdapter(LayoutHelper layoutHelper, List<LabelItemAliasAttr> items, Long selectionMode) {
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.selectionMode = selectionMode;
    }

    public void setHeadAdapter(ProductMoreHeadAdapter headAdapter) {
        this.headAdapter = headAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_more_body_item, parent, false);
        return new ViewHolder(view);
    }

    // single choice: toggle the clicked item and clear all others
    private void updateSelection(int position) {

        // With tags [true, false, true] and position 1 the result is [false, true, false];
        // clicking position 1 again gives all false.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).tag = i == position ? !items.get(i).tag : false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.nameText.setText(items.get(position).name);
        // Colors come from the application context, so they ignore any theme on the item view.
        if (items.get(position).tag) {
            holder.nameText.setTextColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.colorPrimary));
        } else {

            holder.nameText.setTextColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.text_xx_color));
        }

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Multi mode changes only this row, so this adapter is not notified; the recolor
                // below is enough.
                if (selectionMode==2){
                    items.get(position).tag = !items.get(position).tag;
                    if (headAdapter != null) {
                        headAdapter.setSelectedItems(getSelectedItems());
                        headAdapter.notifyDataSetChanged();
                    }
                }

                if (selectionMode==1){
                    updateSelection(position);
                    notifyDataSetChanged();
                    if (headAdapter != null) {
                        headAdapter.setSelectedItems(getSelectedItems());
                        headAdapter.notifyDataSetChanged();
                    }
                }

                // Only this row is recolored here. In single mode, rows whose tag was cleared by
                // updateSelection are redrawn by the notifyDataSetChanged above.
                if (items.get(position).tag) {
                    holder.nameText.setTextColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.colorPrimary));
                } else {

                    holder.nameText.setTextColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.text_xx_color));
                }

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

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.productMoreBodyTV);

        }
    }

    /**
     * Collects tagged items in list order into a new list on each call, so the list handed to the
     * head adapter does not change when tags change later.
     */
    public List<LabelItemAliasAttr> getSelectedItems() {
        List<LabelItemAliasAttr> selectionItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).tag) {
                selectionItems.add(items.get(i));
            }
        }

        return selectionItems;
    }
}
