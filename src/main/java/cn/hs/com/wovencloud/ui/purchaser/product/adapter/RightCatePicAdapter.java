/*
 * Renders each CateGroup as a vertical list. For every group, convert puts a
 * WovenCatePicListAdapter into the row's inner RecyclerView. That adapter gets the group's own
 * products plus the shared section, label-group and group lists.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateGroup;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateSection;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightCatePicAdapter extends BaseQuickAdapter<CateGroup, RightCatePicAdapter.CateViewHolder> {
    public class CateViewHolder extends BaseViewHolder {

        public CateViewHolder(View view) {
            super(view);
        }
    }

    private List<CateSection> cateSections;
    private List<CateGroup> cateGroups;
    private List<SellerTypeResponse.LabelGroup> labelGroups;

    /**
     * The cateGroups list is both the adapter's data and the list passed to each inner adapter, so
     * they refer to the same list object.
     */
    public RightCatePicAdapter(List<CateSection> cateSections, List<CateGroup> cateGroups, List<SellerTypeResponse.LabelGroup> labelGroups) {
        super(R.layout.item_main_grid_right, cateGroups);

        this.labelGroups = labelGroups;
        this.cateGroups = cateGroups;
        this.cateSections = cateSections;
    }

    @Override
    protected void convert(CateViewHolder helper, CateGroup item) {
        RecyclerView recyclerView = helper.getView(R.id.rvCategoryList);

        List<ProductCategory> products = item.getList();

        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // group's products.
        WovenCatePicListAdapter mCateListAdapter = new WovenCatePicListAdapter(mContext, cateSections, products, labelGroups, cateGroups);

        // The vertical LinearLayoutManager lists the group's entries one under another, unlike the
        // grid in RightCateAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mCateListAdapter);
    }
}
