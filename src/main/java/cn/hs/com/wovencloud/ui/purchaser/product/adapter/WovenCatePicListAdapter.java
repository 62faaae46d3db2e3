/*
 * Shows one cell per ProductCategory in cates, each with the category name and its own nested
 * RecyclerView laid out as a three-column grid. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which defer to createItemHolder and bindItem. Every bind builds a new
 * GridLayoutManager and a new WovenChildCateListAdapter over the same childCates list from the
 * constructor, so all cells share that list.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateGroup;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateSection;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;

import java.util.List;

public class WovenCatePicListAdapter extends RecyclerView.Adapter<WovenCatePicListAdapter.ViewHolder> {
    private Context context;
    private List<ProductCategory> cates;
    private List<CateSection> topCates;
    private List<SellerTypeResponse.LabelGroup> groups;
    /**
     * Handed to every nested adapter this adapter creates.
     */
    private List<CateGroup> childCates;


    @Override
    public WovenCatePicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(WovenCatePicListAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public WovenCatePicListAdapter(Context context, List<CateSection> topCates, List<ProductCategory> cates, List<SellerTypeResponse.LabelGroup> groups, List<CateGroup> childCates) {
        this.context = context;
        this.cates = cates;
        this.groups = groups;
        this.topCates = topCates;
        this.childCates = childCates;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_woven_grid_cate, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // A new manager and adapter are made on each bind, recycled holders included;
        // setLayoutManager and setAdapter replace whatever the holder had before.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        WovenChildCateListAdapter adapter = new WovenChildCateListAdapter(context, childCates);
        holder.rvChildLevelList.setLayoutManager(layoutManager);
        holder.rvChildLevelList.setAdapter(adapter);
        // The cell title comes from cates at position, while the nested list is the same for every
        // position.
        holder.tvWovenItemName.setText(cates.get(position).getName());
        bindOptional(holder, position);

    }

    private void bindOptional(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // cates sets the row count and must be non-null.
        return cates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWovenItemName)
        TextView tvWovenItemName;
        @BindView(R.id.rvChildLevelList)
        RecyclerView rvChildLevelList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
