/*
 * Shows a list of ProductCategory items in a RecyclerView, one item_woven_grid cell each, in one
 * of two modes chosen at construction. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which hand off to the public createItemHolder and bindItem. picMode decides whether a cell shows
 * the category's picture and name or only its name.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;

import java.util.HashMap;
import java.util.List;

public class WovenCateListAdapter extends RecyclerView.Adapter<WovenCateListAdapter.ViewHolder> {
    private Context context;
    private List<ProductCategory> items;
    /**
     * Fixed at construction; true shows the picture with the name, false shows the name only.
     */
    private boolean picMode;
    private List<HashMap<String, Drawable>> picCache;

    public WovenCateListAdapter(Context context, List<ProductCategory> items, boolean picMode) {
        this.context = context;
        this.items = items;
        this.picMode = picMode;
    }

    @Override
    public WovenCateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(WovenCateListAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the cell's layout params and
        // leaves attaching to RecyclerView, which requires it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_woven_grid, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        if (picMode) {
            holder.ivWovenItemPic.setVisibility(View.VISIBLE);
            // The drawable from getPic is set as the image view's background, not as its image
            // source.
            holder.ivWovenItemPic.setBackground(items.get(position).getPic());
            holder.tvWovenItemName.setText(items.get(position).getName());
        } else {
            holder.tvWovenItemName.setText(items.get(position).getName());
            bindOptional(holder, position);
        }
    }

    private void bindOptional(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // items must be non-null; its size is the row count, and bindItem indexes it by the same
        // position.
        return items.size();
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
