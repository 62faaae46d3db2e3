/*
 * Shows a list of selectable specification names, with each item's selection stored in its own tag
 * flag. A tap flips the flag, recolours the name and then reports the item and its position to the
 * optional ItemCallback. getSelectedItems later reads the same flags to collect the chosen items.
 * The list is held by reference, so flags flipped here are visible to whoever owns it.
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
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选中的规格列表
 */
public class ProductStdAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    private List<LabelItemAliasStd> items;

    public ProductStdAdapter(LayoutHelper layoutHelper, List<LabelItemAliasStd> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_std_item, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        holder.b.setText(items.get(position).name);
        // Unselected items (tag false) are drawn in colorPrimaryDark and selected ones in red,
        // with the colours resolved through the context held by Core.
        holder.b.setTextColor(ContextCompat.getColor(Core.getInstance().getContext(),
                !items.get(position).tag ? R.color.colorPrimaryDark : R.color.red));

        holder.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this row's text colour is updated here; the list is not refreshed.
                items.get(position).setTag(!items.get(position).tag);
                holder.b.setTextColor(ContextCompat.getColor(Core.getInstance().getContext(),
                        !items.get(position).tag ? R.color.colorPrimaryDark : R.color.red));

                // The callback runs after the flip, so the item it receives already carries its
                // new tag. With no listener set, a tap only toggles the flag.
                if(clickListener != null){
                    clickListener.onItem(items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView b;

        public ViewHolder(View view) {
            super(view);

            b = (TextView) view.findViewById(R.id.productStdTitleTV);
        }
    }

    // 监听
    private ItemCallback<LabelItemAliasStd> clickListener;

    public void setClickListener(ItemCallback<LabelItemAliasStd> listener){
        this.clickListener = listener;
    }

    /**
     * 获取已选中的商品规格
     */
    public List<LabelItemAliasStd> getSelectedItems(){
        // Items whose tag is true are collected in list order, so tags true, false, true give
        // items 0 and 2. If none is selected, the result is an empty list.
        List<LabelItemAliasStd> selectedStds = new ArrayList<>();
        for(int i = 0; i < items.size(); i++){
            if(items.get(i).getTag()){
                selectedStds.add(items.get(i));
            }
        }
        return selectedStds;
    }
}
