/*
 * Builds a filter panel for one product category and reports the chosen filter to a listener when
 * confirm is tapped. setCategoryId must come first. initData calls loadData, which reads the
 * category's labels from SupplierSettingDbUtil into lists that share one index per label. It then
 * calls onShow, which lays out a price and supply-type section followed by a header and a
 * three-column option grid for each label. The confirm handler walks those same indexes, takes
 * typed text or selected options per label, and passes the result as JSON together with the price
 * bounds and supply type.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.ProductMoreTopAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.model.CateAttr;
import cn.hs.com.wovencloud.ui.purchaser.product.model.GoodsAttr;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductFilter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductMoreBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductMoreHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多属性筛选
 */
public class MoreAttributeFragment extends BaseFragment {
    /**
     * Labels of the current category. Every build method walks this list, so each derived list has
     * one entry per label at the same index.
     */
    private List<LabelAliasAttr> labelList;
    private ArrayList<String> labelNames;   //属性名称
    private ArrayList<Long> inputTypes;  //属性类型
    private ArrayList<String> labelSysIds;  //属性id
    private List<List<LabelItemAliasAttr>> itemsPerLabel;  //每个属性对应的选项
    /**
     * Filled by onShow in label order, so index i here and in bodyAdapters lines up with index i
     * of the label lists.
     */
    List<ProductMoreHeadAdapter> headAdapters;
    List<ProductMoreBodyAdapter> bodyAdapters;
    @BindView(R.id.moreAttributeRV)
    RecyclerView moreAttributeRV;
    @BindView(R.id.tvScreeningReset)
    TextView tvScreeningReset;
    @BindView(R.id.tvScreeningConfirm)
    TextView tvScreeningConfirm;

    private ProductMoreTopAdapter topAdapter;
    private String categoryId;
    private String cateName;
    /**
     * Receiver of the confirmed filter. If none is set, confirm builds the filter but reports
     * nothing.
     */
    private DataTransmissionListener dataListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_attribute;
    }

    /**
     * labelList must be loaded before the build methods run, because they all iterate it. The
     * lookup uses whatever categoryId setCategoryId stored.
     */
    public void loadData() {
        labelList = SupplierSettingDbUtil.getInstance().getLabelAttrs(categoryId);
        labelNames = buildLabelNames();
        inputTypes = buildInputTypes();
        labelSysIds = buildLabelSysIds();
        itemsPerLabel = buildItemsPerLabel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before onShow so its loop has lists to append to.
        headAdapters = new ArrayList<>();
        bodyAdapters = new ArrayList<>();
        loadData();
        onShow();
    }

    public class ScreeningClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tvScreeningConfirm:  //确定
                    ProductFilter filter = new ProductFilter();

                    // A price range is applied only when both bounds are filled. If either is
                    // empty, both are sent as null, so a lone bound is dropped. The values go
                    // through Integer.parseInt, so they must be integer text.
                    if (!TextUtils.isEmpty(topAdapter.getParams().getPrice_floor()) && !TextUtils.isEmpty(topAdapter.getParams().getPrice_ceil())) {
                        int priceFloor = Integer.parseInt(topAdapter.getParams().getPrice_floor());
                        int priceCeil = Integer.parseInt(topAdapter.getParams().getPrice_ceil());
                        // Equal bounds are rejected too. Floor 100 and ceil 100 show the toast and
                        // return without notifying the listener, while 50 and 200 give min "50"
                        // and max "200".
                        if (priceCeil <= priceFloor) {
                            ToastUtils2.show("请确保最低价不大于最高价");
                            return;
                        }
                        filter.setMinPrice("" + priceFloor);
                        filter.setMaxPrice("" + priceCeil);
                    } else {
                        filter.setMinPrice(null);
                        filter.setMaxPrice(null);
                    }

                    filter.setGoodsCateType(topAdapter.getParams().getGoods_supply_type()); //货源类型

                    StringBuilder sb = new StringBuilder();
                    CateAttr cateAttr;
                    // inputTypes holds Long values, which are unboxed in the type checks below, so
                    // the comparison is by number.
                    for (int i = 0; i < headAdapters.size(); i++) {
                        // The map is created on the first pass only. With no labels the loop never
                        // runs and attr_list is not assigned here.
                        if (i == 0) filter.attr_list = new HashMap<>();
                        //类型1、2传选中的选项，其它类型传输入的值
                        if (inputTypes.get(i) != 1 && inputTypes.get(i) != 2) {
                            // Labels of other input types send one item holding the header's typed
                            // text. It is stored under the label's sys id only when that text is
                            // non-empty.
                            GoodsAttr cateAttr1 = new GoodsAttr();
                            cateAttr1.setInput_type(inputTypes.get(i) + "");
                            if (!TextUtils.isEmpty(headAdapters.get(i).getInputValue())) {
                                List<GoodsAttr.GoodsAttrItem> items = new ArrayList<>();
                                GoodsAttr.GoodsAttrItem goodsAttrItem = new GoodsAttr.GoodsAttrItem();
                                goodsAttrItem.setGoods_attr_item_value(headAdapters.get(i).getInputValue());
                                items.add(goodsAttrItem);
                                cateAttr1.setAttr_item_list(items);
                                filter.attr_list.put(labelSysIds.get(i) + "", cateAttr1);
                                sb.append(headAdapters.get(i).getInputValue()).append(":");
                            }

                        } else {
                            // Input types 1 and 2 send the options selected in the body adapter. A
                            // label with nothing selected adds no entry to the map.
                            cateAttr = new CateAttr();
                            cateAttr.setInput_type(inputTypes.get(i) + "");

                            List<CateAttr.CateAttrItem> items = new ArrayList<>();
                            List<LabelItemAliasAttr> chooseItems;
                            chooseItems = bodyAdapters.get(i).getSelectedItems();
                            if (chooseItems.size() > 0) {
                                sb.append(labelNames.get(i)).append(":");
                                for (int j = 0; j < chooseItems.size(); j++) {
                                    CateAttr.CateAttrItem cateAttrItem = new CateAttr.CateAttrItem();
                                    // Only the option's label_sys_item_id is sent, converted to
                                    // text.
                                    cateAttrItem.setAttr_item_cate_id(chooseItems.get(j).label_sys_item_id + "");
                                    items.add(cateAttrItem);
                                    sb.append(chooseItems.get(j).name).append(" ");
                                }
                                cateAttr.setAttr_item_list(items);
                                filter.attr_list.put(labelSysIds.get(i) + "", cateAttr);
                            }
                        }
                    }

                    if (dataListener != null) {
                        // attr_list is serialised to JSON. Supply type and the two prices go as
                        // separate strings, and the prices may be null.
                        dataListener.onDataTransmit(AppContextHolder.toJson(filter.attr_list), filter.getGoodsCateType(), filter.getMinPrice(), filter.getMaxPrice());
                        Log.i(tag, "onViewClicked: " + AppContextHolder.toJson(filter));
                    }
                    break;
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Both buttons get their own ScreeningClickListener, whose switch acts only on the confirm
        // id.
        tvScreeningReset.setOnClickListener(new ScreeningClickListener());
        tvScreeningConfirm.setOnClickListener(new ScreeningClickListener());
        VirtualLayoutManager lm = new VirtualLayoutManager(getContext());//1、创建VirtualLayoutManager
        // Passing false tells DelegateAdapter the sub-adapters do not share one item-type space,
        // so their view types are kept apart.
        DelegateAdapter adapter = new DelegateAdapter(lm, false);//2、关联vlayout
        moreAttributeRV.setLayoutManager(lm);
        moreAttributeRV.setAdapter(adapter);

        // 顶部适配器（价格，货源类型）
        topAdapter = new ProductMoreTopAdapter(new LinearLayoutHelper());

        // Sub-adapters are shown in the order they are added: the top section first, then a header
        // and option grid for each label.
        adapter.addAdapter(topAdapter);
        for (int j = 0; j < labelNames.size(); j++) {
            ProductMoreHeadAdapter headAdapter = new ProductMoreHeadAdapter(new LinearLayoutHelper(), labelNames.get(j), inputTypes.get(j));
            headAdapters.add(headAdapter);
            //每行显示3列
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f}); // 设置每列占屏幕宽度的比例

            // Each body adapter gets its label's options and input type and is linked to its
            // header. The header is added before the body, so it appears above its grid.
            ProductMoreBodyAdapter bodyAdapter = new ProductMoreBodyAdapter(gridLayoutHelper, itemsPerLabel.get(j), inputTypes.get(j));
            bodyAdapters.add(bodyAdapter);
            bodyAdapter.setHeadAdapter(headAdapter);
            adapter.addAdapter(headAdapter);
            adapter.addAdapter(bodyAdapter);
        }
    }

    /**
     * Resolves each label's display name through getLabelName using label_id. The result matches
     * labelList in size and order.
     */
    public ArrayList<String> buildLabelNames() {
        ArrayList<String> names = new ArrayList<String>();

        for (int i = 0; i < labelList.size(); i++) {
            names.add(SupplierSettingDbUtil.getInstance().getLabelName(labelList.get(i).label_id + ""));
        }
        return names;
    }

    /**
     * Copies each label's input_type. On confirm this value decides whether a label contributes
     * typed text or chosen options.
     */
    public ArrayList<Long> buildInputTypes() {
        ArrayList<Long> inputTypes = new ArrayList<Long>();
        for (int i = 0; i < labelList.size(); i++) {
            inputTypes.add(labelList.get(i).input_type);
        }
        return inputTypes;
    }

    /**
     * Ids are kept as text because they become the keys of attr_list.
     */
    public ArrayList<String> buildLabelSysIds() {
        ArrayList<String> sysIds = new ArrayList<String>();
        for (int i = 0; i < labelList.size(); i++) {
            sysIds.add(labelList.get(i).label_sys_id + "");
        }
        return sysIds;
    }

    /**
     * For each label, loads its options by label_sys_id and overwrites every option's name with
     * the name looked up by its label_item_id. The grids and the confirm handler then see the
     * resolved names.
     */
    public List<List<LabelItemAliasAttr>> buildItemsPerLabel() {
        List<List<LabelItemAliasAttr>> items = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            List<LabelItemAliasAttr> slList = SupplierSettingDbUtil.getInstance().getLabelItemAliases(labelList.get(i).label_sys_id + "");
            for (int j = 0; j < slList.size(); j++) {
                slList.get(j).name = SupplierSettingDbUtil.getInstance().getLabelName(slList.get(j).label_item_id + "");
            }
            items.add(slList);
        }
        return items;
    }

    public interface DataTransmissionListener {
        /**
         * Arguments arrive as the attribute JSON, the supply type, then the min and max price.
         */
        void onDataTransmit(String attrList, String goodsCateType, String minPrice, String maxPrice);
    }

    public void setOnDataTransmissionListener(DataTransmissionListener listener) {
        this.dataListener = listener;
    }

    /**
     * Must be called before loadData runs, since loadData reads this id.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
