/*
 * Shows one card whose inner grid lists four categories, by nesting a
 * CategoryItemCustomerListAdapter inside its only row. The category titles come from splitting a
 * fixed comma-separated string, so title n is paired with the inner adapter's icon n.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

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

public class RecommendCustomerListAdapter extends RecyclerView.Adapter<RecommendCustomerListAdapter.ViewHolder> {
    private String categoryText="采购信息,针织圈子,原料指数,原料市场";

    /**
     * Splitting on commas gives four titles, matching the four icons the inner adapter resolves.
     */
    private List<String> categories = Arrays.asList(categoryText.split(","));
    private Context context;
    private Boolean flag = false;

    public RecommendCustomerListAdapter(Context context, Boolean heightGrid){
        this.flag = heightGrid;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the card itself.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_customer_grid_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Four columns put all four categories on a single grid row; a new layout manager and
        // inner adapter are created each time the row is bound.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        holder.mCategoryRecyclerView.setLayoutManager(gridLayoutManager);
        CategoryItemCustomerListAdapter adapter = new CategoryItemCustomerListAdapter(context, categories);
        holder.mCategoryRecyclerView.setAdapter(adapter);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvCategoryRecommend)
        RecyclerView mCategoryRecyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
