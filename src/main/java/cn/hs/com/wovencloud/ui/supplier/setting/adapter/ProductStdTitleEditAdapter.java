/*
 * Supplies one fixed row holding a batch-setting layout, whose tap handler only writes a debug log
 * entry. Unlike the header adapter it has no title or mode, so the row always shows the same
 * inflated layout.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.log.LogUtils;

/**
 * 标题
 */
public class ProductStdTitleEditAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    public ProductStdTitleEditAdapter(LayoutHelper layoutHelper) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_std_title_edit_item, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // Each bind attaches a new listener, which replaces the one set by the previous bind of
        // this holder.
        holder.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.debug("批量设置");
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is always exactly one row and no data behind it.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout b;

        public ViewHolder(View view) {
            super(view);

            b = (LinearLayout) view.findViewById(R.id.batchSettingLL);
        }
    }
}
