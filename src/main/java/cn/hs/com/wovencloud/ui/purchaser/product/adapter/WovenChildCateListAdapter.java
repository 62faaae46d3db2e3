/*
 * Backs a nested category grid with item_woven_grid cells. It has two constructors: one takes
 * categories plus label items, the other takes category groups. The row count comes from subItems
 * alone, and each bind makes the cell's image view visible.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateGroup;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;

import java.util.List;

public class WovenChildCateListAdapter extends RecyclerView.Adapter<WovenChildCateListAdapter.ViewHolder> {
    private Context context;
    private List<ProductCategory> items;
    /**
     * Set only by the three-argument constructor; its size is the row count.
     */
    private List<SellerTypeResponse.LabelGroup.LabelItem> subItems;
    private List<CateGroup> childCates;

    /**
     * Leaves childCates null; items and subItems are kept as given.
     */
    public WovenChildCateListAdapter(Context context, List<ProductCategory> items, List<SellerTypeResponse.LabelGroup.LabelItem> subItems) {
        this.context = context;
        this.items = items;
        this.subItems = subItems;
    }

    /**
     * Leaves items and subItems null, so getItemCount returns 0 for an adapter built this way.
     */
    public WovenChildCateListAdapter(Context context, List<CateGroup> childCates) {
        this.context = context;
        this.childCates = childCates;
    }

    @Override
    public WovenChildCateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(WovenChildCateListAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_woven_grid, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // Sets only the image view's visibility; the name view is not set here.
        holder.ivWovenItemPic.setVisibility(View.VISIBLE);
        bindOptional(holder, position);


    }

    private void bindOptional(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null subItems, as after the two-argument constructor, counts as zero rows.
        return subItems != null ? subItems.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivWovenItemPic)
        ImageView ivWovenItemPic;
        @BindView(R.id.tvWovenItemName)
        TextView tvWovenItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ButterKnife, which uses the binding class
            // generated for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
