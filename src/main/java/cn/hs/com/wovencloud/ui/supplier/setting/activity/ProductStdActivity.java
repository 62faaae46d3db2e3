/*
 * Shows each standard label of a category as a title plus a three-column grid of its items,
 * followed by an edit title and an edit section. initData reads the category id, fills two
 * parallel lists of titles and items from the local database, and then builds the sections from
 * them. buildAdapters adds to the delegateAdapter created in initListener, so initListener must
 * have run first.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ItemCallback;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStdAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStdEditAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStdTitleAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStdTitleEditAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 编辑商品中 规格的设置二
 */

public class ProductStdActivity extends BaseActivity {
    /**
     * titles and itemLists are filled together, one entry per label, so index i in each refers to
     * the same label.
     */
    private List<String> titles = new ArrayList();
    private List<List<LabelItemAliasStd>> itemLists = new ArrayList<>();
    @BindView(R.id.productStdRV)
    RecyclerView productStdRV;
    /**
     * Grid adapters in label order, matched by index to titles and itemLists.
     */
    List<ProductStdAdapter> adapters = new ArrayList<>();
    @BindView(R.id.productStdTV)
    TextView productStdTV;
    private DelegateAdapter delegateAdapter;
    private String categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_std;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("规格");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        productStdRV.setLayoutManager(layoutManager);
        productStdRV.setAdapter(delegateAdapter);


    }

    @Override
    public void initData() {
        super.initData();
        categoryId = getIntent().getStringExtra(ParamKeys.CATE_ID);
        registerHomeWatcher();//转换数据，得到需要显示的数据源
        buildAdapters();
    }

    /**
     * Loads the category's labels. Each label's title comes from its label_id, its items come from
     * its label_sys_id, and each item is named by its label item id. The lists are never cleared,
     * so a second call appends every label again.
     */
    public void registerHomeWatcher() {
        List<LabelAliasStd> labelStds = SupplierSettingDbUtil.getInstance().getLabelStds(categoryId);
        for (int i = 0; i < labelStds.size(); i++) {
            titles.add(SupplierSettingDbUtil.getInstance().getLabelName(labelStds.get(i).label_id + ""));
            List<LabelItemAliasStd> list = SupplierSettingDbUtil.getInstance().getLabelSysItemStds(labelStds.get(i).label_sys_id + "");
            for (int j = 0; j < list.size(); j++) {
                list.get(j).name = SupplierSettingDbUtil.getInstance().getLabelName(list.get(j).getLabel_item_id() + "");
            }
            itemLists.add(list);
        }

    }

    /**
     * Adds sections in the order title 1, grid 1, title 2, grid 2 and so on, then the edit title
     * and the edit section. adapters.get(i) is the grid just created, which holds only while
     * adapters was empty before the loop.
     */
    private void buildAdapters() {
        for (int i = 0; i < titles.size(); i++) {
            // 三列网格布局
            GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(3);
            // 设置等分比例
            gridLayoutHelper2.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            ProductStdTitleAdapter defaultAdapter = new ProductStdTitleAdapter(new LinearLayoutHelper(), titles.get(i));

            delegateAdapter.addAdapter(defaultAdapter);
            adapters.add(new ProductStdAdapter(gridLayoutHelper2, itemLists.get(i)));
            delegateAdapter.addAdapter(adapters.get(i));
        }

        ProductStdTitleEditAdapter productStdTitleEditAdapter = new ProductStdTitleEditAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(productStdTitleEditAdapter);

        ProductStdEditAdapter productStdEditAdapter = new ProductStdEditAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(productStdEditAdapter);


        for (int k = 0; k < adapters.size(); k++) {
            adapters.get(k).setClickListener(new ItemCallback<LabelItemAliasStd>() {
                @Override
                public void onItem(LabelItemAliasStd labelItemAliasStd, int position) {

                }
            });
        }

    }


    @OnClick(R.id.productStdTV)
    public void onViewClicked() {
    }
}
