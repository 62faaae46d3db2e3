/*
 * Renders the left column of a category picker as a vertical list of top-level category names,
 * with one row highlighted as selected. A tap reports the row's position to the supplied listener,
 * records it as the new selection and rebinds every row, so the old highlight clears and the new
 * one appears. The selection can also be set from outside through setSelectedPosition, which
 * triggers the same full rebind.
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
import cn.hs.com.wovencloud.ui.supplier.setting.model.CategoryNode;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.banner.listener.OnItemClickListener;

import java.util.List;

public class ProductClassifyLeftAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    List<CategoryNode> categories;
    /**
     * Starts at 1, so before any tap or setSelectedPosition call the second row, if there is one,
     * is drawn highlighted.
     */
    private int selectedPosition = 1;
    private OnItemClickListener selectListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductClassifyLeftAdapter(LayoutHelper helper, List<CategoryNode> category, OnItemClickListener listener) {
        this.layoutHelper = helper;
        this.categories = category;
        this.selectListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sort_left_item, parent, false));
    }

    /**
     * The highlight test compares the holder's adapter position, not the position argument, with
     * selectedPosition. The grey shade marks the selected row and white marks every other row.
     */
    public void bindItem(ViewHolder holder, final int position) {
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.nameView.setBackgroundColor(ContextCompat.getColor(Core.getInstance().getContext(), R.color.color_F2F2F2));
        } else {
            holder.nameView.setBackgroundColor(ContextCompat.getColor(Core.getInstance().getContext(), R.color.white));
        }
        holder.nameView.setText(categories.get(position).getCate_sys_name_alias());
        holder.nameView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The listener runs before the selection changes, so it still sees the previous
                // highlight state. notifyDataSetChanged then repaints all rows, because two rows
                // (the old and the new selection) change colour.
                selectListener.onItemSelected(position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return categories == null ? 0 : categories.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.sortLeftTV);
        }
    }
}
