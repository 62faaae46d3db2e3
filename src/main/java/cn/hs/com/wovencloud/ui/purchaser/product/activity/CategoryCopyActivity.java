/*
 * Shows the same two-pane category list as CategoryActivity, but in a single mode. It posts the
 * label-tree request on start and, on success, builds the sections, attaches a left adapter and a
 * right adapter, and lets a left click swap the right pane's groups. There are no pictures, no
 * placeholder section and no returned result. The build step fills categories and rightItems,
 * which the adapters and the click listener then share.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateGroup;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateSection;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.LeftCateAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.RightCateAdapter;

import com.app.framework.base.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CategoryCopyActivity extends BaseSwipeBackActivity {

    @BindView(R.id.main_left_rv)
    RecyclerView mLeftRvRecyclerView;
    @BindView(R.id.main_right_rv)
    RecyclerView mRightRvRecyclerView;

    private LeftCateAdapter leftAdapter;
    private RightCateAdapter rightAdapter;
    /**
     * Sections in left adapter order; with no placeholder, each index matches cateInfos.
     */
    private List<CateSection> categories;
    /**
     * Right-pane groups; left clicks refill this same list in place.
     */
    private List<CateGroup> rightItems;
    private List<SellerTypeResponse.LabelGroup> cateInfos;

    @Override
    protected int initContentView() {
        return R.layout.activity_category_copy;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle bundle) {
        // Only starts the request; the panes stay without adapters until it succeeds.
        getDefaultIconId();
    }

    @Override
    protected void setToolBar(boolean showBack, String titile) {
        // Ignores both arguments and shows the back button with this screen's fixed title.
        super.setToolBar(true, "分类");
    }

    /**
     * 获取默认标签
     */
    private void getDefaultIconId() {
        // Sends the same fixed level value and child-label flag as CategoryActivity, and does all
        // list and adapter setup inside the success callback.
        ApiRequests.postRequest(ApiManager.getInstance().getCateLabelUrl())
                .params(ParamKeys.LABEL_LEVEL, "16777216")
                .params(ParamKeys.NEED_SON_LABEL, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onRequestSuccess(SellerTypeResponse body, Call call) {
                        // There is no empty check here; buildCategories leaves rightItems empty
                        // when no groups come back.
                        cateInfos = body.getCate_info();
                        buildCategories();
                        CustomLinearLayoutManager verticalLayoutManager = new CustomLinearLayoutManager(AppContext.getContext());
                        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(AppContext.getContext());
                        leftAdapter = new LeftCateAdapter(categories);
                        // Unlike CategoryActivity, this passes false as the right adapter's second
                        // argument.
                        rightAdapter = new RightCateAdapter(rightItems, false);
                        // Scrolling is turned off on the left pane's custom manager.
                        verticalLayoutManager.setScrollEnabled(false);
                        mLeftRvRecyclerView.setLayoutManager(verticalLayoutManager);
                        mRightRvRecyclerView.setLayoutManager(layoutManager);
                        mLeftRvRecyclerView.setAdapter(leftAdapter);
                        mRightRvRecyclerView.setAdapter(rightAdapter);
                        // These plain LinearLayoutManagers replace the custom managers set above,
                        // so they are the ones in effect.
                        mLeftRvRecyclerView.setLayoutManager(new LinearLayoutManager(CategoryCopyActivity.this));
                        mRightRvRecyclerView.setLayoutManager(new LinearLayoutManager(CategoryCopyActivity.this));

                        mLeftRvRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position indexes categories directly, since no placeholder
                                // row exists.
                                CateSection category = categories.get(position);
                                rightItems.clear();
                                rightItems.addAll(category.getList());
                                leftAdapter.setSelectedPosition(position);
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                            }

                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                            }

                            @Override
                            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                            }
                        });
                    }

                    // Failure and error are both ignored, so the panes stay without adapters.
                    @Override
                    protected void onRequestFailed(int errorCode, String errorMessage, Call call) {

                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Maps each label group to a section holding one group with an empty type, whose items carry
     * only the child label's id and name, with no serial number or picture.
     */
    private void buildCategories() {
        categories = new ArrayList<>();
        rightItems = new ArrayList<>();
        for (SellerTypeResponse.LabelGroup labelGroup : cateInfos) {
            CateSection category = new CateSection();
            CateGroup cateGroup = new CateGroup();
            List<CateGroup> cateGroups = new ArrayList<>();
            List<ProductCategory> productCategories = new ArrayList<>();

            category.setTitle(labelGroup.getLabel_name());
            category.setId(labelGroup.getLabel_sys_id());

            for (SellerTypeResponse.LabelGroup.LabelItem targetItem : labelGroup.getChild_label_info()) {
                ProductCategory productCategory = new ProductCategory();
                productCategory.setId(targetItem.getLabel_sys_id());
                productCategory.setName(targetItem.getLabel_name());
                productCategories.add(productCategory);
            }

            cateGroup.setType("");
            cateGroup.setList(productCategories);
            cateGroups.add(cateGroup);

            category.setList(cateGroups);

            categories.add(category);
        }
        // The right list starts on the first section, when there is one.
        if (!categories.isEmpty()) {
            rightItems.addAll(categories.get(0).getList());
        }

    }

}
