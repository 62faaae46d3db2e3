/*
 * Shows one row that contains a nested four-column grid of fixed category names. The outer adapter
 * always reports one item. On bind it gives that row's inner RecyclerView a new GridLayoutManager
 * and a new CategoryItemListAdapter built from the shared name list. The row layout is inflated
 * with the adapter's own context, not the parent's.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import java.util.Arrays;
import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rvCategoryRecommend)
        RecyclerView mCategoryRecyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    /**
     * Splitting on "," gives four names in this order, and they become the grid's items.
     */
    private String categoryNamesText = "供应信息" + "," + "针织圈子" + "," + "电商指数" + "," + "优质工厂";
    private List<String> categoryNames = Arrays.asList(categoryNamesText.split(","));

    /**
     * Stored from the constructor and not read anywhere in this class.
     */
    private Boolean enabled = false;

    public RecommendListAdapter(Context context, Boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_grid_item, parent, false);

        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        //设置类目
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 4);
        holder.mCategoryRecyclerView.setLayoutManager(linearLayoutManager);

        CategoryItemListAdapter categoryItemListAdapter = new CategoryItemListAdapter(context, categoryNames);
        // A fresh inner adapter is set on every bind, so binding again replaces any earlier one.
        holder.mCategoryRecyclerView.setAdapter(categoryItemListAdapter);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, whatever the data.
        return 1;
    }
}
