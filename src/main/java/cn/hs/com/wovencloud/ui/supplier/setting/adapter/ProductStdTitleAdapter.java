/*
 * Supplies a single row showing a title fixed at construction, or no row at all when that title is
 * null.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 显示标题
 */
public class ProductStdTitleAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    // 标题
    private String title;

    public ProductStdTitleAdapter(LayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_std_title_item, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.b.setText(title);
    }

    @Override
    public int getItemCount() {
        // A null title means no row, while an empty string still gives one row with blank text.
        // The title is not changed after construction, so the count stays fixed.
        return title == null ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView b;

        public ViewHolder(View view) {
            super(view);

            b = (TextView) view.findViewById(R.id.productStdNmaeTV);
        }
    }
}
