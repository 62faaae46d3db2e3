/*
 * Shows a two-pane category picker, with top-level sections on the left and the groups of the
 * selected section on the right. On start it reads two intent flags and posts one request for the
 * label tree. When at least one group comes back, it builds the section lists with asset pictures
 * if both flags are zero, and otherwise without pictures and with a mode-dependent leading
 * section. Both paths fill the shared fields categories and rightItems. A left click either
 * refills rightItems in place and notifies the adapters, or, in some modes, finishes the screen
 * with a result.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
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
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.RightCatePicAdapter;
import cn.hs.com.wovencloud.util.ImageUtils;

import com.app.framework.base.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CategoryActivity extends BaseSwipeBackActivity {

    @BindView(R.id.main_left_rv)
    RecyclerView mLeftRvRecyclerView;
    @BindView(R.id.main_right_rv)
    RecyclerView mRightRvRecyclerView;

    private LeftCateAdapter leftAdapter;
    private RightCateAdapter rightAdapter;
    private RightCatePicAdapter rightPicAdapter;
    /**
     * Left-pane sections in left adapter order; in the no-picture modes index 0 may be a
     * title-only placeholder, so positions here can be one ahead of the matching index in
     * cateInfos.
     */
    private List<CateSection> categories;
    /**
     * Groups shown in the right pane; its contents are replaced in place on left clicks, and only
     * the two build methods assign a new list.
     */
    private List<CateGroup> rightItems;
    /**
     * Top-level label groups from the response, each with its child labels; set in the success
     * callback before either build method runs.
     */
    private List<SellerTypeResponse.LabelGroup> cateInfos;

    /**
     * File names listed under the category asset folder, used as keys in picMaps.
     */
    List<String> assetCateNames = null;
    AssetManager assetManager = null;
    /**
     * Scratch map holding one file-name to drawable entry; a new one is made per asset file and
     * appended to picMaps.
     */
    private HashMap<String, Drawable> picMap;
    /**
     * Intent extras read at start; both being zero selects the picture layout, and their values
     * also decide the click behaviour and which result extras are sent back.
     */
    private int fromSearch, fromMain;
    /**
     * One single-entry map per asset picture, keyed by file name; setupFromAssets appends to it
     * and nothing here clears it.
     */
    private List<HashMap<String, Drawable>> picMaps = new ArrayList<HashMap<String, Drawable>>();

    @Override
    protected int initContentView() {
        return R.layout.activity_category;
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
        // Both extras default to 0 when absent, which sends the load callback down the picture
        // path.
        this.fromSearch = getIntent().getIntExtra("skip_from_search_cate", 0);
        this.fromMain = getIntent().getIntExtra("skip_from_main", 0);
        loadCategories();
    }

    @Override
    protected void setToolBar(boolean showBack, String titile){
        // Ignores both arguments and shows the back button with this screen's fixed title.
        super.setToolBar(true,"关注品类");
    }

    /**
     * 获取默认标签，新增全部分类
     */
    private void getDefaultIconId() {
        // Builds one section per label group, each holding a single group with an empty type whose
        // items are the child labels as ProductCategory objects with id, name and serial number
        // but no picture.
        categories = new ArrayList<>();
        rightItems = new ArrayList<>();
        // The caller has already returned on an empty cateInfos, so at least one section is built
        // here.
        for (SellerTypeResponse.LabelGroup labelGroup : cateInfos) {
            CateSection category = new CateSection();
            CateGroup cateGroup = new CateGroup();
            List<CateGroup> cateGroups = new ArrayList<>();
            List<ProductCategory> productCategories = new ArrayList<>();

            category.setTitle(labelGroup.getLabel_name());
            category.setId(labelGroup.getLabel_sys_id());

            // Each child label becomes one item; a group with no child labels yields a section
            // whose single group has an empty item list.
            for (SellerTypeResponse.LabelGroup.LabelItem targetItem : labelGroup.getChild_label_info()) {
                ProductCategory productCategory = new ProductCategory();
                productCategory.setId(targetItem.getLabel_sys_id());
                productCategory.setName(targetItem.getLabel_name());
                productCategory.setSerial_no(targetItem.getSerial_no());
                productCategories.add(productCategory);
            }

            cateGroup.setType("");
            cateGroup.setList(productCategories);
            cateGroups.add(cateGroup);

            category.setList(cateGroups);

            categories.add(category);
        }
        // Three modes set the first left entry and the starting right pane. For example, with
        // fromSearch=2, fromMain=0 and no select type, the else branch puts a title-only section
        // at index 0 and fills the right pane from index 1, the first real section. With fromMain
        // non-zero and select type not 1, no placeholder is added and the right pane starts at
        // index 0.
        if (1 == getIntent().getIntExtra(ParamKeys.CATE_SELECT_TYPE, 0)) {
            CateSection cateSection = new CateSection();
            cateSection.setTitle("全部分类");
            categories.add(0, cateSection);
            // Index 1 exists because the placeholder is followed by at least one real section.
            rightItems.addAll(categories.get(1).getList());
        } else if (0 != fromMain) {
            rightItems.addAll(categories.get(0).getList());
        } else {
            CateSection cateSection = new CateSection();
            cateSection.setTitle("全部分类");
            categories.add(0, cateSection);
            rightItems.addAll(categories.get(1).getList());
        }

    }

    /**
     * 获取带图片的默认标签
     */
    private void buildCategoriesWithPics() {
        // Builds the same sections as getDefaultIconId, but also attaches an asset drawable to
        // each child label and adds no placeholder section, so indexes here match cateInfos.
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
                productCategory.setSerial_no(targetItem.getSerial_no());

                // Scans every single-entry map for a file name equal to the serial number plus
                // .png, so serial 12 matches 12.png. If several maps match, the last one wins, and
                // if none match, the picture stays unset.
                for (int i = 0; i < picMaps.size(); i++) {
                    for (Map.Entry<String, Drawable> entry : picMaps.get(i).entrySet()) {
                        // Prints each entry once per child label, so the output grows with labels
                        // times asset files.
                        System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());

                        if (entry.getKey().equals(targetItem.getSerial_no()+".png"))
                            productCategory.setPic(entry.getValue());
                    }
                }
                productCategories.add(productCategory);

            }

            cateGroup.setType("");
            cateGroup.setList(productCategories);
            cateGroups.add(cateGroup);

            category.setList(cateGroups);

            categories.add(category);
        }
        // The right pane starts with the first section's groups, which matches the row 0 highlight
        // set in setupFromAssets.
        rightItems.addAll(categories.get(0).getList());

    }

    /**
     * Posts the label-tree request with a fixed level value and a flag asking for child labels,
     * then hands the result to one of the two setup paths. The failure and error callbacks do
     * nothing, so on failure both panes are left without adapters from this class.
     */
    private void loadCategories() {
        ApiRequests.postRequest(ApiManager.getInstance().getCateLabelUrl())
                .params(ParamKeys.LABEL_LEVEL, "16777216")
                .params(ParamKeys.NEED_SON_LABEL, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onRequestSuccess(SellerTypeResponse body, Call call) {
                        cateInfos = body.getCate_info();
                        // Returning here means the build methods, which read index 0 or 1 of
                        // categories, only run with at least one group.
                        if (cateInfos.isEmpty()) {
                            return;
                        }
                        // getDefaultIconId must run before setupFromNetwork, because the adapters
                        // there are created from the lists it builds.
                        if (0 == fromSearch && 0 == fromMain) {
                            setupFromAssets();
                        } else {
                            getDefaultIconId();
                            setupFromNetwork();
                        }
                    }

                    @Override
                    protected void onRequestFailed(int errorCode, String errorMessage, Call call) {

                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Loads every file in the category asset folder into picMaps, builds the sections with
     * pictures, then sets up the left pane with row 0 selected and scrolling off, and the picture
     * adapter on the right.
     */
    private void setupFromAssets() {

        try {
            assetManager = getAssets();
            // Arrays.asList gives a fixed-size list view over the returned name array.
            assetCateNames = Arrays.asList(assetManager.list("category"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < assetCateNames.size(); i++) {

            picMap = new HashMap<String, Drawable>();
            Drawable drawable = ImageUtils.getAssetDrawable(mContext, "category" + "/" + assetCateNames.get(i));
            picMap.put(assetCateNames.get(i), drawable);
            picMaps.add(picMap);
        }

        buildCategoriesWithPics();

        CustomLinearLayoutManager verticalLayoutManager = new CustomLinearLayoutManager(AppContext.getContext());
        leftAdapter = new LeftCateAdapter(categories);
        leftAdapter.setSelectedPosition(0);
        leftAdapter.notifyDataSetChanged();
        // Scrolling is turned off on the left pane's custom layout manager.
        verticalLayoutManager.setScrollEnabled(false);
        mLeftRvRecyclerView.setLayoutManager(verticalLayoutManager);
        mLeftRvRecyclerView.setAdapter(leftAdapter);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(AppContext.getContext());
        // No placeholder exists on this path, so categories and cateInfos share indexes when
        // handed to the picture adapter together.
        rightPicAdapter = new RightCatePicAdapter(categories, rightItems, cateInfos);
        mRightRvRecyclerView.setLayoutManager(layoutManager);
        mRightRvRecyclerView.setAdapter(rightPicAdapter);

        mLeftRvRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into categories, since this path adds
                // no placeholder row.
                CateSection category = categories.get(position);
                // Refills the same list object that was handed to the right adapter, then notifies
                // both adapters so the highlight and the right pane redraw.
                rightItems.clear();
                rightItems.addAll(category.getList());
                leftAdapter.setSelectedPosition(position);
                leftAdapter.notifyDataSetChanged();
                rightPicAdapter.notifyDataSetChanged();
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

    private void setupFromNetwork() {
        // Sets up both panes for the no-picture modes and handles left clicks, which either switch
        // sections or finish with a result depending on select type and the two flags.
        CustomLinearLayoutManager leftRvRecyclerView = new CustomLinearLayoutManager(AppContext.getContext());
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(AppContext.getContext());
        leftAdapter = new LeftCateAdapter(categories);
        // Row 0 is selected only in the mode with no placeholder (fromMain set, select type not
        // 1); the placeholder modes set no selection here, although the right pane already shows
        // the section at index 1.
        if (1 != getIntent().getIntExtra(ParamKeys.CATE_SELECT_TYPE, 0) && 0 != fromMain) {
            leftAdapter.setSelectedPosition(0);
        }
        rightAdapter = new RightCateAdapter(rightItems, true);
        leftRvRecyclerView.setScrollEnabled(false);
        // Both flags are passed on to the right adapter.
        rightAdapter.setMode(fromSearch, fromMain);
        mLeftRvRecyclerView.setLayoutManager(leftRvRecyclerView);
        mRightRvRecyclerView.setLayoutManager(layoutManager);
        mLeftRvRecyclerView.setAdapter(leftAdapter);
        mRightRvRecyclerView.setAdapter(rightAdapter);
        // These plain LinearLayoutManagers replace the custom managers set just above, so they are
        // the ones in effect for both panes.
        mLeftRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRightRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mLeftRvRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With select type 1, clicking the placeholder row returns RESULT_OK with a null
                // SELECTED_CATE to the activity that Core reports as top, then finishes it.
                if (1 == getIntent().getIntExtra(ParamKeys.CATE_SELECT_TYPE, 0) && 0 == position) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ParamKeys.SELECTED_CATE, null);
                    intent.putExtras(bundle);
                    Core.getInstance().getTopActivity().setResult(RESULT_OK, intent);
                    Core.getInstance().getTopActivity().finish();
                } else if (0 != fromMain) {
                    CateSection category = categories.get(position);
                    rightItems.clear();
                    rightItems.addAll(category.getList());
                    leftAdapter.setSelectedPosition(position);
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();

                } else if (0 == position) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ParamKeys.SELECTED_CATE, null);
                    intent.putExtras(bundle);
                    if (2 == fromSearch) {
                        CategoryActivity.this.setResult(RESULT_OK, intent.putExtra("is_from_customer", false));

                    } else if (1 == fromSearch) {
                        CategoryActivity.this.setResult(RESULT_OK, intent.putExtra("is_from_customer", true));
                    } else {
                        CategoryActivity.this.setResult(RESULT_OK, intent);
                    }
                    CategoryActivity.this.finish();
                } else {
                    // The position indexes categories including the placeholder, so position 1
                    // shows the first real section.
                    CateSection category = categories.get(position);
                    rightItems.clear();
                    rightItems.addAll(category.getList());
                    leftAdapter.setSelectedPosition(position);
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();

                }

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

}
