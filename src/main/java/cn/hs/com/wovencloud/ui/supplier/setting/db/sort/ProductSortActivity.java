/*
 * Shows a two-pane category browser. The left pane lists the entries from getLevel2CateAliases.
 * For the chosen left entry, the right pane shows one title row per level 3 category under it,
 * each followed by a three-column grid of its level 4 children. Parents are found by masking
 * serial_no: a level 3 entry belongs to a left entry when its top 16 bits match, and a level 4
 * entry belongs to a level 3 entry when its top 24 bits match. A successful result for request
 * code 999 is passed back to this screen's caller.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.sort;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.widget.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductSortActivity extends BaseSwipeBackActivity {

    @BindView(R.id.sortLeftRV)
    RecyclerView sortLeftRV;
    @BindView(R.id.sortRightRV)
    RecyclerView sortRightRV;

    /**
     * Right pane's adapter; each section appends a title adapter and then a grid adapter, and a
     * left click clears it before rebuilding.
     */
    private DelegateAdapter rightAdapter;
    /**
     * Read from the launching intent and handed unchanged to every grid adapter.
     */
    private boolean fromSearchCate;
    /**
     * Entries shown in the left pane; a left click position indexes into this list.
     */
    private List<LabelInfo> rightCategories;
    /**
     * Every category from getCateAliases; all section and child lookups scan this full list.
     */
    private List<LabelInfo> allCategories;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_sort;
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
    protected void setToolBar(boolean isSetToolBar, String title) {
        // The title argument is ignored; the toolbar always gets the fixed product category title.
        super.setToolBar(isSetToolBar, "产品分类");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Must be loaded before setupLeftRecycler, which scans it at once to build the first
        // sections.
        allCategories = SupplierSettingDbUtil.getInstance().getCateAliases();
        fromSearchCate = getIntent().getBooleanExtra("skip_from_search_cate", false);
        // Must run before setupLeftRecycler, because that method appends sections to rightAdapter
        // straight away.
        getDefaultIconId();
        setupLeftRecycler();
    }

    /**
     * Sets up only the right pane: its layout manager and an empty rightAdapter that sections are
     * appended to later.
     */
    private void getDefaultIconId(){
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        rightAdapter = new DelegateAdapter(virtualLayoutManager, false);
        sortRightRV.setLayoutManager(virtualLayoutManager);
        sortRightRV.setAdapter(rightAdapter);
    }

    private void setupLeftRecycler() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        sortLeftRV.setLayoutManager(virtualLayoutManager);

        // The left pane's entries must be loaded before the click handler and the first-section
        // build below read them.
        rightCategories = SupplierSettingDbUtil.getInstance().getLevel2CateAliases();

        sortLeftRV.setAdapter(delegateAdapter);

        final ProductSortLeftAdapter productSortLeftAdapter =
                new ProductSortLeftAdapter(new LinearLayoutHelper(), rightCategories, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // cate1 is the tapped left entry; the right pane is cleared so that only
                        // its sections remain.
                        LabelInfo cate1 = rightCategories.get(position);
                        rightAdapter.clear();
                        for (int i = 0; i < allCategories.size(); ++i) {

                            LabelInfo level2 = allCategories.get(i);
                            // Worked example: a serial_no of 0x01020300 masked with 0xFFFF0000
                            // gives 0x01020000, so this entry heads a section under a left entry
                            // whose serial_no is exactly 0x01020000. A left entry matches only if
                            // its low 16 bits are zero.
                            if (level2.level_no == 3 && (level2.serial_no & 0xFFFF0000L) == cate1.serial_no) {

                                List<LabelInfo> titles = new ArrayList<>();
                                titles.add(level2);
                                List<LabelInfo> childCateList = new ArrayList<>();
                                childCateList.addAll(getChildCategories(level2));

                                // A level 3 entry with no level 4 children gets one cell labelled
                                // 全部 ("all"). The cell copies the entry's serial_no, label_id and
                                // label_sys_id, so a tap on it acts on the level 3 entry itself.
                                if (childCateList.size() == 0) {
                                    LabelInfo info = new LabelInfo();
                                    info.cate_sys_name_alias = "全部";
                                    info.serial_no = level2.serial_no;
                                    info.label_id = level2.label_id;
                                    info.label_sys_id = level2.label_sys_id;
                                    childCateList.add(info);
                                }

                                // Three equal columns for the section's child grid.
                                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                                gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});

                                // The title is added before its grid so the header sits above its
                                // cells; the sort type extra decides what a tap on a grid cell
                                // does.
                                rightAdapter.addAdapter(new ProductSortRightTitleAdapter(new LinearLayoutHelper(), level2));
                                rightAdapter.addAdapter(
                                        new ProductSortRightAdapter(gridLayoutHelper, childCateList, fromSearchCate, getIntent().getStringExtra(ParamKeys.EXTRA_SORT_TYPE)));
                            }
                        }
                    }
                });
        // The left pane holds only this one adapter.
        delegateAdapter.addAdapter(productSortLeftAdapter);

        // Highlights the first left row to match the sections built just below for position 0.
        productSortLeftAdapter.setSelectedPosition(0);

        // Builds the first right pane for rightCategories.get(0) with the same logic as the click
        // handler, except that a childless section's single cell keeps the level 3 entry's own
        // name instead of 全部.
        List<LabelInfo> titles = new ArrayList<>();
        LabelInfo cate1 = rightCategories.get(0);
        for (int i = 0; i < allCategories.size(); ++i) {
            LabelInfo level2 = allCategories.get(i);
            if (level2.level_no == 3 && (level2.serial_no & 0xFFFF0000L) == cate1.serial_no) {
                titles.add(level2);
                List<LabelInfo> childCateList = new ArrayList<>();
                childCateList.addAll(getChildCategories(level2));

                if (childCateList.size() == 0) {
                    LabelInfo info = new LabelInfo();
                    info.cate_sys_name_alias = level2.getCate_sys_name_alias();
                    info.serial_no = level2.serial_no;
                    info.label_id = level2.label_id;
                    info.label_sys_id = level2.label_sys_id;
                    childCateList.add(info);
                }

                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});

                rightAdapter.addAdapter(new ProductSortRightTitleAdapter(new LinearLayoutHelper(), level2));
                rightAdapter.addAdapter(
                        new ProductSortRightAdapter(gridLayoutHelper, childCateList, fromSearchCate, getIntent().getStringExtra(ParamKeys.EXTRA_SORT_TYPE)));
            }
        }
    }

    private List<LabelInfo> getChildCategories(LabelInfo parent){
        List<LabelInfo> childCateList = new ArrayList<>();

        for (int i = 0; i < allCategories.size(); ++i) {

            LabelInfo level3 = allCategories.get(i);
            // Worked example: a level 4 serial_no of 0x01020304 masked with 0xFFFFFF00 gives
            // 0x01020300, which matches a parent with exactly that serial_no.
            if (level3.level_no == 4 && (level3.serial_no & 0xFFFFFF00L) == parent.serial_no) {//  获取三级分类下的子级（四级）分类
                childCateList.add(level3);
            }
        }

        return childCateList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 is the request code ProductSortRightAdapter uses to start PreciseQueryActivity; only
        // a RESULT_OK result is handled.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            Bundle result_bundle = data.getExtras();

            // Copies exactly these five search string extras into a fresh bundle and drops any
            // others, then returns them to this screen's caller and closes it.
            Bundle resultBundle = new Bundle();
            resultBundle.putString("search_data_from_screening", result_bundle.getString("search_data_from_screening"));
            resultBundle.putString("search_product_id", result_bundle.getString("search_product_id"));
            resultBundle.putString("search_type_tag", result_bundle.getString("search_type_tag"));
            resultBundle.putString("search_data_from_minPrice", result_bundle.getString("search_data_from_minPrice"));
            resultBundle.putString("search_data_from_maxPrice", result_bundle.getString("search_data_from_maxPrice"));
            intent.putExtras(resultBundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
