/*
 * Renders each CateGroup as a right-hand category block, either as a titled tag cloud or as a
 * three-column grid; the constructor's flag picks the layout and the branch in convert. In tag
 * style, a tap marks one tag as checked, then acts on the current activity from Core. Select mode,
 * read from that activity's intent, returns the tag and finishes. Otherwise searchMode, then
 * resultMode, decide between starting a supply search and returning the category with a customer
 * flag. setMode must be called to make the search or result paths active, since both modes start
 * at zero.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchNeedsSupplyResultActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateGroup;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 右侧分类Adapter，标签样式或网格样式
 */

public class RightCateAdapter extends BaseQuickAdapter<CateGroup, RightCateAdapter.CateViewHolder> {
    public class CateViewHolder extends BaseViewHolder {

        public CateViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Fixed at construction. It must agree with the layout passed to super, because convert looks
     * up views that exist only in the matching layout.
     */
    private boolean isTagStyle;
    /**
     * 1 or 2 returns the tapped category to the caller, with is_from_customer false or true. Other
     * values return nothing. It is checked only when searchMode is neither 1 nor 2.
     */
    private int resultMode;
    //搜索模式
    private int searchMode = 0;

    public RightCateAdapter(List<CateGroup> data, boolean isTagStyle) {
        // item_main_tag_right for tag style, item_main_grid_right otherwise.
        super(isTagStyle ? R.layout.item_main_tag_right : R.layout.item_main_grid_right, data);
        this.isTagStyle = isTagStyle;
    }

    @Override
    protected void convert(CateViewHolder helper, CateGroup item) {
        if (isTagStyle) {
            String type = item.getType();
            // An empty type hides the title. The type must not be null, or equals throws.
            if (type.equals("")) {
                helper.setVisible(R.id.item_main_right_title, false);
            } else {
                helper.setVisible(R.id.item_main_right_title, true);
                helper.setText(R.id.item_main_right_title, item.getType());
            }
            TagFlowLayout tagLayout = helper.getView(R.id.item_main_right_taglayout);
            final List<ProductCategory> tags = item.getList();

            final WovenTagAdapter adapter = new WovenTagAdapter(mContext, tags);
            tagLayout.setAdapter(adapter);

            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Single selection: every tag in this group is unchecked, then the tapped one
                    // is checked and the tag adapter redraws.
                    ProductCategory category = tags.get(position);

                    for (ProductCategory pc : tags) {
                        pc.setCheck(false);
                    }
                    category.setCheck(true);
                    adapter.notifyDataChanged();

                    // Select mode is read from the current activity's intent extra on each tap,
                    // defaulting to 0. Value 1 takes priority over searchMode and resultMode.
                    if (Core.getInstance().getCurrentActivity().getIntent().getIntExtra(ParamKeys.KEY_CATE_SELECT_MODE, 0) == 1) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The tag is put in a Bundle as a Serializable, so ProductCategory must
                        // implement Serializable or the cast throws.
                        bundle.putSerializable(ParamKeys.KEY_CATEGORY, (Serializable) tags.get(position));
                        intent.putExtras(bundle);
                        Core.getInstance().getCurrentActivity().setResult(Activity.RESULT_OK, intent);
                        Core.getInstance().getCurrentActivity().finish();
                    } else {
                        Log.e(TAG, "onTagClick: "+position);
                        // searchMode 1 and 2 both look up the category's serial number by name and
                        // open the search screen with that number as text. They differ only in
                        // is_from_customer, false for 1 and true for 2.
                        if (searchMode == 1) {
                            SupplierSettingDbUtil.getInstance().findSerialNoByCateName(category.getName(), new SupplierSettingDbUtil.SerialNoCallback() {
                                @Override
                                public void onResult(long serialNo) {
                                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SearchNeedsSupplyResultActivity.class);
                                    intent.putExtra("search_key", Long.toString(serialNo));
                                    intent.putExtra("is_from_customer",false);
                                    Core.getInstance().getCurrentActivity().startActivity(intent);
                                }
                            });
                        } else if (searchMode == 2) {
                            SupplierSettingDbUtil.getInstance().findSerialNoByCateName(category.getName(), new SupplierSettingDbUtil.SerialNoCallback() {
                                @Override
                                public void onResult(long serialNo) {
                                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SearchNeedsSupplyResultActivity.class);
                                    intent.putExtra("search_key", Long.toString(serialNo));
                                    intent.putExtra("is_from_customer",true);
                                    Core.getInstance().getCurrentActivity().startActivity(intent);
                                }
                            });
                        } else if (resultMode == 1) {
                            Core.getInstance().getCurrentActivity().setResult(Activity.RESULT_OK,
                                    new Intent().putExtra(ParamKeys.KEY_CATEGORY, category).putExtra("is_from_customer",false));
                            Core.getInstance().getCurrentActivity().finish();
                        } else if (resultMode == 2) {
                            Core.getInstance().getCurrentActivity().setResult(Activity.RESULT_OK,
                                    new Intent().putExtra(ParamKeys.KEY_CATEGORY, category).putExtra("is_from_customer",true));
                            Core.getInstance().getCurrentActivity().finish();
                        }

                    }

                    // Returning false reports the tap as not consumed to TagFlowLayout.
                    return false;
                }
            });
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rvCategoryList);

            List<ProductCategory> tags = item.getList();

            // In grid style the inner adapter is built with false as its third argument and laid
            // out in three columns. No click handling is set here.
            WovenCateListAdapter mCateListAdapter = new WovenCateListAdapter(mContext, tags, false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mCateListAdapter);

        }
    }

    /**
     * Rebinds all rows, although the modes are read only when a tag is tapped.
     */
    public void setMode(int resultMode, int searchMode) {
        this.resultMode = resultMode;
        this.searchMode = searchMode;
        notifyDataSetChanged();
    }
}
