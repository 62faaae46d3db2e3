/*
 * Single-column adapter for the left pane that shows each category's cate_sys_name_alias and
 * highlights one selected row. A tap first calls the listener with the position, then records that
 * position as selected and redraws every row, so the old highlight clears and the new one appears.
 * setSelectedPosition makes the same change without calling the listener.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.sort;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.widget.banner.listener.OnItemClickListener;

import java.util.List;

public class ProductSortLeftAdapter extends DelegateAdapter.Adapter {


    /**
     * Receives the tapped position; the activity uses it to rebuild the right pane.
     */
    private OnItemClickListener listener;

    /**
     * Starts at 0, so the first row is highlighted even before setSelectedPosition is called.
     */
    private int selectedPosition;

    /**
     * 提供单个类型布局的对象
     */
    private LayoutHelper layoutHelper;


    /**
     * 数据源集合
     */
    List<LabelInfo> categories;


    public ProductSortLeftAdapter(LayoutHelper layoutHelper, final List<LabelInfo> categories, OnItemClickListener listener) {
        this.layoutHelper = layoutHelper;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 布局成员View
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.sortLeftTV);
        }
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sort_left_item, parent, false));
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // Compares the holder's adapter position. This adapter is the only child of the left
        // DelegateAdapter, so that position equals the local position. The selected row gets color
        // F2F2F2 and every other row white.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.textView.setBackgroundColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.color_F2F2F2));
        } else {
            holder.textView.setBackgroundColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.white));
        }
        // The position indexes categories directly, so it must stay within getItemCount.
        holder.textView.setText(categories.get(position).cate_sys_name_alias);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the selection changes, so the right pane is rebuilt
                // first; notifyDataSetChanged then redraws all rows with the new highlight.
                listener.onItemClick(position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }


    /**
     * Redraws every row so the highlight moves; the listener is not called.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
