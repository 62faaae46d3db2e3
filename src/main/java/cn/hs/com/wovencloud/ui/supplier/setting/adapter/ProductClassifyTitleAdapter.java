/*
 * Supplies a single header row that displays one subcategory's alias, laid out by the helper
 * passed in. It has no click handling and no mutable state beyond the group given at construction.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.CategoryNode;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class ProductClassifyTitleAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    CategoryNode.SubCategory group;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductClassifyTitleAdapter(LayoutHelper helper, CategoryNode.SubCategory group) {
        this.layoutHelper = helper;
        this.group = group;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sort_right_title_item, parent, false));
    }

    /**
     * The position is ignored because this adapter never has more than one row.
     */
    public void bindItem(ViewHolder holder, final int position) {
        holder.titleView.setText(group.getCate_sys_name_alias());
    }

    @Override
    public int getItemCount() {
        // A null group gives zero rows, so no header is created; otherwise there is exactly one
        // row.
        return group == null ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.sortRightTitleTV);
        }
    }
}
