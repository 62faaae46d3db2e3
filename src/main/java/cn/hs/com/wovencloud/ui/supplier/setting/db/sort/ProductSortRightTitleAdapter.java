/*
 * Section header adapter for the right pane: it shows at most one row holding the given category's
 * cate_sys_name_alias. The activity adds it just before that category's grid adapter, so the
 * header renders above the cells.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.sort;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class ProductSortRightTitleAdapter extends DelegateAdapter.Adapter {

    /**
     * 提供单个类型布局的对象
     */
    private LayoutHelper layoutHelper;


    /**
     * 数据源集合
     */
    LabelInfo category;


    public ProductSortRightTitleAdapter(LayoutHelper layoutHelper, LabelInfo category) {
        this.layoutHelper = layoutHelper;
        // Kept by reference; the header shows whatever name the category holds when bound.
        this.category = category;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 布局成员View
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sortRightTitleTV);
        }
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sort_right_title_item, parent, false));
    }

    /**
     * position is ignored because there is never more than one row.
     */
    public void bindItem(ViewHolder holder, final int position) {
        holder.titleView.setText(category.cate_sys_name_alias);
    }

    @Override
    public int getItemCount() {
        // One row for a non-null category and none for null, so a null header takes no space.
        return category == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }
}
