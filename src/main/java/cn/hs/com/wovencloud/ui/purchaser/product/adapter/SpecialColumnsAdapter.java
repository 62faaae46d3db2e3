/*
 * Shows a single section made of a header with a title and a nested two-column grid of seller
 * activities, whose tiles SpecialColumnItemListAdapter draws. The title is fixed once in the
 * constructor from the first item's activity name, with a fixed fallback when the list is null or
 * empty. Tapping the header opens SpecialColumnsMoreActivity with the activity periods of the item
 * at the bound position.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.SellerActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnsMoreActivity;

import com.app.framework.listener.SafeClickListener;

import java.util.List;

public class SpecialColumnsAdapter extends RecyclerView.Adapter {
    private List<SellerActivity> dataList;
    private Context context;
    /**
     * Computed only in the constructor, so a later change to the list does not update the header
     * text.
     */
    private String title = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SpecialColumnsAdapter(Context context, List<SellerActivity> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Falls back to a fixed title when the list is null or empty, so the header is never
        // blank.
        if (dataList != null && dataList.size() > 0) {
            title = dataList.get(0).getActivity_name();
        } else {
            title = "中针会专栏";
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.adapter_storage_parent_item_grid, parent, false);

        return new ViewHolder(v);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.tvCateTitle.setText(title);
        bindItemList(holder, position, dataList);

    }


    private void bindItemList(final ViewHolder holder, int position, List<SellerActivity> recommendGoods) {
        // Sets both views visible on every bind so a recycled holder never keeps a hidden state.
        holder.rlStorageHeader.setVisibility(View.VISIBLE);
        holder.mStorageItemRecyclerView.setVisibility(View.VISIBLE);

        // Since getItemCount returns 1, only position 0 is bound, so the periods come from the
        // first item. The value is null when the list is null or empty.
        String activityPeriods = dataList != null && dataList.size() > position ? dataList.get(position).getActivity_periods() : null;
        holder.rlStorageHeader.setOnClickListener(new OpenMoreClickListener(position, activityPeriods));

        // Two spans match the item adapter's half-screen-width tiles, giving two tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        holder.mStorageItemRecyclerView.setLayoutManager(layoutManager);
        // A new child adapter is built on every bind and shares this adapter's list; the child
        // shows at most four entries.
        SpecialColumnItemListAdapter itemAllGoodsAdapter = new SpecialColumnItemListAdapter(context, recommendGoods);
        holder.mStorageItemRecyclerView.setAdapter(itemAllGoodsAdapter);
    }

    private class OpenMoreClickListener extends SafeClickListener {
        private int position;
        private String activityPeriods;

        public OpenMoreClickListener(int position, String activityPeriods) {
            this.position = position;
            this.activityPeriods = activityPeriods;
        }

        @Override
        public void onSafeClick(View v) {
            // The extra may be null when the list was empty; SpecialColumnsMoreActivity receives
            // it as is.
            context.startActivity(new Intent(context, SpecialColumnsMoreActivity.class)
                    .putExtra("activity_periods", activityPeriods));
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one section, even for an empty list, so the header still shows above an
        // empty grid.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlStorageHeader)
        RelativeLayout rlStorageHeader;
        @BindView(R.id.rvStorageItemRecommend)
        RecyclerView mStorageItemRecyclerView;
        @BindView(R.id.ivColumnIcon)
        ImageView ivColumnIcon;
        @BindView(R.id.tvCateTitle)
        TextView tvCateTitle;
        @BindView(R.id.tvMoreActivities)
        TextView tvMoreActivities;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
