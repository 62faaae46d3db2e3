/*
 * Lets a supplier pick size and color options and turns each picked size-color pair into a priced
 * row, then either returns the rows to the calling screen or posts them to the server as an
 * update. initListener builds one scrolling list from stacked section adapters: a header and a
 * grid for each size or color label, a batch-edit header, and an edit list of rows. A selection
 * change in either grid rebuilds the rows from both grids' selections and keeps the count and
 * money already entered for pairs that are still selected. Tapping the confirm view serializes the
 * rows that have a positive price and then branches on the entry mode.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStandardBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStandardEditAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductStandardHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.StdCateItemInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelSysData;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPriceListener;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.OnSelectionConfirmListener;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.common.AppContextHolder;
import com.app.framework.event.EventDispatcher;
import com.app.framework.event.EventMessage;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择规格
 */
public class ProductStandardActivity extends BaseActivity {


    @BindView(R.id.productStandardRV)
    RecyclerView productStandardRV;
    @BindView(R.id.productStandardTV)
    TextView productStandardTV;
    /**
     * Rows shown in the edit list. They are restored from the labelList extra or built from
     * standardItems, and onViewClicked replaces them with whatever editAdapter.getItems() returns.
     */
    private List<LabelItemAliasStd> selectedSkus = new ArrayList<>();

    private List<ProductStandardHeadAdapter> headAdapters;

    /**
     * Holds exactly two grids once initListener has run, size at index 0 and color at index 1.
     * Both the reset loop and the listener loop walk this list.
     */
    private List<ProductStandardBodyAdapter> bodyAdapters;
    private ProductStandardEditAdapter editAdapter;
    private ProductStandardHeadAdapter sizeHeadAdapter;
    private ProductStandardHeadAdapter colorHeadAdapter;
    private ProductStandardBodyAdapter sizeBodyAdapter;
    private ProductStandardBodyAdapter colorBodyAdapter;
    /**
     * Existing SKUs from the STD_LIST extra, or null when none are passed. Each SKU's
     * std_cate_item_id_info is split on a comma, with the color item id before it and the size
     * item id after it.
     */
    private List<GoodsInfo.StdSku> standardItems;
    /**
     * Controls what confirm does: null or empty returns the picks to the caller, and "1" posts an
     * update with additions and deletions.
     */
    private String entryMode;

    @Override
    protected int getLayoutId() {
        return R.layout.product_standard;
    }


    /**
     * The right title button clears the selections in both grids and empties the edit list. It
     * relies on bodyAdapters and editAdapter already being built by initListener.
     */
    @Override
    public void onTitleBarClick(View v, TitleBarPosition button) {
        if (TitleBarPosition.right == button) {
            for (int i = 0; i < bodyAdapters.size(); i++) {
                bodyAdapters.get(i).clearSelection();
                bodyAdapters.get(i).notifyDataSetChanged();
            }
            selectedSkus.clear();
            editAdapter.setItems(selectedSkus, null);
            editAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the extras, builds the sections, wires the listeners and then restores earlier state.
     * The size and color grids must exist before the edit adapter is linked to them and before
     * applyQuotes runs in edit mode, which is why this order is kept.
     */
    @Override
    public void initListener() {
        super.initListener();
        selectedSkus = new ArrayList<>();
        entryMode = getIntent().getStringExtra(ParamKeys.ENTRY_MODE);
        // onewList and twoList carry the grid items of an earlier pick. When an extra is null,
        // that grid's items are loaded from the local database instead.
        List<LabelItemAliasStd> sizeList = (List<LabelItemAliasStd>) getIntent().getSerializableExtra("onewList");
        List<LabelItemAliasStd> colorList = (List<LabelItemAliasStd>) getIntent().getSerializableExtra("twoList");
        standardItems = (List<GoodsInfo.StdSku>) getIntent().getSerializableExtra(ParamKeys.STD_LIST);

        headAdapters = new ArrayList<>();
        bodyAdapters = new ArrayList<>();

        setTitle("选择规格", "重选");

        // labelSysData is dereferenced at once, so the LABEL_SYS_DATA extra must be present.
        LabelSysData labelSysData = (LabelSysData) getIntent().getSerializableExtra(LoadType.LABEL_SYS_DATA);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        productStandardRV.setLayoutManager(layoutManager);
        productStandardRV.setItemAnimator(new DefaultItemAnimator());
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        List<LabelItem> label_sys = labelSysData.label_sys;
        List<LabelAliasStd> label_sys_alias_std = labelSysData.label_sys_alias_std;
        // Walks label_sys_alias_std and reads label_sys at the same index. Only labels named 尺码 or
        // 尺寸 (size group) or 颜色 (color group) add a header and a grid, in the order they appear.
        // If two labels fall into the same group, the later one's adapters replace the fields, but
        // both sections stay in the list.
        for (int i = 0; i < label_sys_alias_std.size(); i++) {
            // 三列网格布局
            GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(3);
            // 设置等分比例
            gridLayoutHelper1.setWeights(new float[]{33.3f, 33.3f, 33.3f});

            // 分尺码
            if (label_sys.get(i).label_name.equals("尺码") || label_sys.get(i).label_name.equals("尺寸")) {
                List<LabelItemAliasStd> labelSysItemStds;
                // With no earlier pick, the items come from the database by this label's
                // label_sys_id. Each item then gets its display name looked up by its
                // label_item_id.
                if (sizeList == null) {//如果没有重选
                    long label_sys_id = label_sys_alias_std.get(i).label_sys_id;
                    labelSysItemStds = SupplierSettingDbUtil.getInstance().getLabelSysItemStds(label_sys_id + "");
                    for (int k = 0; k < labelSysItemStds.size(); k++) {//添加名字
                        labelSysItemStds.get(k).name = SupplierSettingDbUtil.getInstance().getLabelName(labelSysItemStds.get(k).label_item_id + "");
                    }
                    sizeHeadAdapter = new ProductStandardHeadAdapter(new LinearLayoutHelper(), label_sys.get(i).label_name, 0);
                    sizeBodyAdapter = new ProductStandardBodyAdapter(gridLayoutHelper1, labelSysItemStds, label_sys.get(i).label_name);
                } else {
                    sizeHeadAdapter = new ProductStandardHeadAdapter(new LinearLayoutHelper(), label_sys.get(i).label_name, 0);
                    sizeBodyAdapter = new ProductStandardBodyAdapter(gridLayoutHelper1, sizeList, label_sys.get(i).label_name);
                }
                delegateAdapter.addAdapter(sizeHeadAdapter);
                delegateAdapter.addAdapter(sizeBodyAdapter);
            }
            // 分颜色
            if (label_sys.get(i).label_name.equals("颜色")) {
                List<LabelItemAliasStd> labelSysItemStds_1;
                // Same two paths as the size branch, applied to the color label.
                if (colorList == null) {//如果没有重选
                    long label_sys_id1 = label_sys_alias_std.get(i).label_sys_id;
                    labelSysItemStds_1 = SupplierSettingDbUtil.getInstance().getLabelSysItemStds(label_sys_id1 + "");
                    for (int k = 0; k < labelSysItemStds_1.size(); k++) {//添加名字
                        labelSysItemStds_1.get(k).name = SupplierSettingDbUtil.getInstance().getLabelName(labelSysItemStds_1.get(k).label_item_id + "");
                    }
                    colorHeadAdapter = new ProductStandardHeadAdapter(new LinearLayoutHelper(), label_sys.get(i).label_name, 0);
                    colorBodyAdapter = new ProductStandardBodyAdapter(gridLayoutHelper1, labelSysItemStds_1, label_sys.get(i).label_name);
                } else {
                    colorHeadAdapter = new ProductStandardHeadAdapter(new LinearLayoutHelper(), label_sys.get(i).label_name, 0);
                    colorBodyAdapter = new ProductStandardBodyAdapter(gridLayoutHelper1, colorList, label_sys.get(i).label_name);
                }
                delegateAdapter.addAdapter(colorHeadAdapter);
                delegateAdapter.addAdapter(colorBodyAdapter);
            }

        }

        // The order is fixed, with size at index 0 and color at index 1. A group with no matching
        // label gets an empty section that is not shown, so it offers nothing to pick.
        if (sizeBodyAdapter == null) {
            sizeBodyAdapter = new ProductStandardBodyAdapter(new GridLayoutHelper(3), new ArrayList<LabelItemAliasStd>(), "");
        }
        if (colorBodyAdapter == null) {
            colorBodyAdapter = new ProductStandardBodyAdapter(new GridLayoutHelper(3), new ArrayList<LabelItemAliasStd>(), "");
        }
        bodyAdapters.add(sizeBodyAdapter);
        bodyAdapters.add(colorBodyAdapter);

        productStandardRV.setAdapter(delegateAdapter);

        //规格
        ProductStandardHeadAdapter standardHeadAdapter = new ProductStandardHeadAdapter(new LinearLayoutHelper(), "规格", 1);
        delegateAdapter.addAdapter(standardHeadAdapter);

        //规格编辑
        editAdapter = new ProductStandardEditAdapter(new LinearLayoutHelper(), null, "");
        editAdapter.setHeadAdapter(sizeBodyAdapter);
        editAdapter.setBodyAdapter(colorBodyAdapter);
        delegateAdapter.addAdapter(editAdapter);

        for (int i = 0; i < bodyAdapters.size(); i++) {
            // Both grids get the same logic. The callback arguments are ignored and both grids'
            // current selections are read, so a change in either grid rebuilds every row.
            bodyAdapters.get(i).setSelectListener(new OnSelectionConfirmListener() {
                @Override
                public void onSelected(List<LabelItemAliasStd> items, String obj) {

                    // 将选中的尺码与颜色两两组合，保留已填的数量和价格，并刷新规格编辑列表
                    List<LabelItemAliasStd> allSkus = new ArrayList<>();
                    List<LabelItemAliasStd> sizeList = sizeBodyAdapter.getSelectedItems();
                    List<LabelItemAliasStd> colorList = colorBodyAdapter.getSelectedItems();
                    // Rows are the cross product of the two selections, size-major. For example,
                    // sizes S and M with colors red and blue give S-red, S-blue, M-red, M-blue. If
                    // either grid has nothing selected, the row list is empty.
                    for (int i = 0; i < sizeList.size(); i++) {
                        String s = sizeList.get(i).name;
                        for (int j = 0; j < colorList.size(); j++) {
                            LabelItemAliasStd colorSetting = colorList.get(j);
                            LabelItemAliasStd sku = new LabelItemAliasStd();
                            sku.sizeName = s;
                            sku.colorName = colorSetting.name;
                            sku.size_label_sys_id = sizeList.get(i).label_sys_id;
                            sku.color_label_sys_id = colorSetting.label_sys_id;
                            sku.size_label_sys_item_id = sizeList.get(i).label_sys_item_id;
                            sku.color_label_sys_item_id = colorSetting.label_sys_item_id;
                            allSkus.add(sku);
                        }
                    }

                    // Values are carried over by comparing both item ids as strings. A new row
                    // with size item 5 and color item 9 takes the count and money of an old row
                    // with the same 5 and 9; if several old rows match, the last one wins. Old
                    // pairs that are no longer selected drop out.
                    List<LabelItemAliasStd> oldItems = editAdapter.getItems();
                    for (int i = 0; i < allSkus.size(); i++) {
                        String newColorId = "" + allSkus.get(i).color_label_sys_item_id;
                        String newSizeId = "" + allSkus.get(i).size_label_sys_item_id;
                        for (int j = 0; j < oldItems.size(); j++) {
                            String oldColorId = "" + oldItems.get(j).color_label_sys_item_id;
                            String oldSizeId = "" + oldItems.get(j).size_label_sys_item_id;
                            if (newColorId.equals(oldColorId) && newSizeId.equals(oldSizeId)) {
                                allSkus.get(i).setCount(oldItems.get(j).getCount());
                                allSkus.get(i).setMoney(oldItems.get(j).getMoney());
                            }
                        }
                    }

                    Log.i(logTag, "click: " + AppContextHolder.toJson(oldItems));
                    Log.i(logTag, "click: " + AppContextHolder.toJson(allSkus));
                    editAdapter.setItems(allSkus, null);
                    editAdapter.notifyDataSetChanged();

                }
            });
        }


        //规格批量处理
        standardHeadAdapter.setPopup(new BatchPriceListener() {
            @Override
            public void onConfirm(String price, String number) {
                editAdapter.applyMoneyAndCount(price, number);
            }
        });

        /********************如果是重选的话，恢复已选规格列表****************************/
        if (sizeList != null && colorList != null) {
            selectedSkus = (List<LabelItemAliasStd>) getIntent().getSerializableExtra("labelList");
            editAdapter.setItems(selectedSkus, null);
            editAdapter.notifyDataSetChanged();
        }
        /*********************如果是修改详情的话，初始化界面，数据填充****/
        if (standardItems != null) {
            Log.d("bao", "onInitView:data" + AppContextHolder.toJson(standardItems));
            colorBodyAdapter.applyQuotes(standardItems, 0);//颜色
            sizeBodyAdapter.applyQuotes(standardItems, 1);//尺码
            // Clears in place, so a list restored from labelList above is the same object and is
            // emptied as well.
            selectedSkus.clear();

            List<LabelItemAliasStd> sizeList1 = sizeBodyAdapter.getSelectedItems();
            List<LabelItemAliasStd> colorList1 = colorBodyAdapter.getSelectedItems();
            for (int i = 0; i < sizeList1.size(); i++) {
                String s = sizeList1.get(i).name;
                for (int j = 0; j < colorList1.size(); j++) {
                    LabelItemAliasStd colorSetting = colorList1.get(j);
                    //如果tag是true
                    if (colorSetting.tag) {
                        LabelItemAliasStd sku = new LabelItemAliasStd();
                        sku.money = colorSetting.money;
                        sku.sizeName = s;
                        sku.colorName = colorSetting.name;
                        sku.size_label_sys_id = sizeList1.get(i).label_sys_id;
                        sku.color_label_sys_id = colorSetting.label_sys_id;
                        sku.size_label_sys_item_id = sizeList1.get(i).label_sys_item_id;
                        sku.color_label_sys_item_id = colorSetting.label_sys_item_id;
                        // For an id string "9,5", a row with color item 9 and size item 5 matches.
                        // The row is added once for each matching SKU, and its money is set to
                        // that SKU's price.
                        for (int k = 0; k < standardItems.size(); k++) {
                            String id = standardItems.get(k).getStd_cate_item_id_info();
                            String size = id.split(",")[1];
                            String color = id.split(",")[0];
                            if (size.equals("" + sku.size_label_sys_item_id) &&
                                    color.equals("" + sku.color_label_sys_item_id)) {
                                selectedSkus.add(sku);
                                sku.money = standardItems.get(k).getPrice();
                            }
                        }
                    }
                }
            }
            Log.i(logTag, "onInitView: " + AppContextHolder.toJson(selectedSkus));
            editAdapter.setItems(selectedSkus, null);
            editAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Validates the rows and serializes those with a positive price. It then either posts an
     * update (entryMode "1") or returns the data to the caller (no entryMode).
     */
    @OnClick(R.id.productStandardTV)
    public void onViewClicked() {
        // 跳转返回数据
        showLongToast("确定");
        // Rows are read back from the edit adapter, so amounts typed there are included. A null or
        // empty list stops here with a toast.
        selectedSkus = editAdapter.getItems();
        ArrayList arrayList = new ArrayList();
        StringBuilder std = new StringBuilder();
        if (selectedSkus == null) {
            ToastUtils2.show("没有选择规格");
            return;
        }
        if (selectedSkus.size() == 0) {
            ToastUtils2.show("没有选择规格");
            return;
        }
        // Each row whose money parses above 0 becomes an object with std_cate_sys_info (size and
        // color entries, keyed by their label_sys_id) and dis_price. For example, money 12.5 is
        // kept and sent as "12.5", while money 0 is dropped silently.
        for (int i = 0; i < selectedSkus.size(); i++) {
            try {
                JSONObject std_cate_sys_info = new JSONObject();
                JSONObject subObject = new JSONObject();
                HashMap<String, StdCateItemInfo> stringStdCateItemInfoHashMap = new HashMap<>();

                StdCateItemInfo stdCateItemInfo = new StdCateItemInfo();
                stdCateItemInfo.dis_price = "" + selectedSkus.get(i).money;
                Log.i(logTag, "onViewClicked: " + stdCateItemInfo.dis_price);
                if (!TextUtils.isEmpty(stdCateItemInfo.dis_price) && Double.valueOf(stdCateItemInfo.dis_price) > 0) {
                    JSONObject jsonObjectone = new JSONObject();
                    jsonObjectone.put("std_item_alias_name", "" + selectedSkus.get(i).sizeName);
                    jsonObjectone.put("std_cate_item_id", "" + selectedSkus.get(i).size_label_sys_item_id);//尺码id
                    jsonObjectone.put("std_alias_name", "尺寸");
                    jsonObjectone.put("show_type", "0");
                    // Size and color entries share one object keyed by label_sys_id, so the two
                    // stay separate only when their ids differ.
                    std_cate_sys_info.put("" + selectedSkus.get(i).size_label_sys_id, jsonObjectone);
                    /***********colorall*********/
                    JSONObject jsonObjectredColor = new JSONObject();
                    jsonObjectredColor.put("std_cate_item_id", "" + selectedSkus.get(i).color_label_sys_item_id);//颜色id
                    jsonObjectredColor.put("std_item_alias_name", "" + selectedSkus.get(i).colorName);
                    jsonObjectredColor.put("std_alias_name", "颜色");
                    jsonObjectredColor.put("show_type", "1");
                    std_cate_sys_info.put("" + selectedSkus.get(i).color_label_sys_id, jsonObjectredColor);
                    subObject.put("std_cate_sys_info", std_cate_sys_info);
                    subObject.put("dis_price", "" + selectedSkus.get(i).money);
                    arrayList.add(subObject);
                    /** 拼装sb **/
                    std.append(selectedSkus.get(i).colorName + "-" + selectedSkus.get(i).sizeName + " ");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                // A partial price such as "." is not a price yet, so the row is skipped.
            }
        }
        // If no row had a positive price, nothing is sent or returned.
        if (arrayList.size() == 0) {
            ToastUtils2.show("请输入价格");
            return;
        }
        Log.i(logTag, "onViewClicked: " + arrayList.toString());

        // A non-empty entryMode other than "1" ends after validation, with nothing sent or
        // returned.
        if (!TextUtils.isEmpty(entryMode)) {
            //加一个判断，entryMode==1是修改
            if (entryMode.equals("1")) {
                // Update mode reads standardItems directly, so it needs the STD_LIST extra.
                // Existing SKUs that match a new row get an update object appended to arrayList,
                // and those with no match are listed for deletion.
                ArrayList spec_list = new ArrayList();
                List<String> remindGoodsIds = new ArrayList<>();

                List<GoodsInfo.StdSku> deleteData = new ArrayList<>();
                for (int i = 0; i < standardItems.size(); i++) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        JSONObject jsonObjct = (JSONObject) arrayList.get(j);
                        JSONObject std_cate_sys_info = null;

                        try {
                            std_cate_sys_info = jsonObjct.getJSONObject("std_cate_sys_info");
                            Iterator<String> sIterator = std_cate_sys_info.keys();
                            List<String> sIteratorList = new ArrayList<>();
                            while (sIterator.hasNext()) {
                                // 获得key
                                String key = sIterator.next();
                                sIteratorList.add(key);
                            }
                            // dataitemid comes from the first key and dataitemid1 from the second.
                            // A match needs dataitemid1 to equal the SKU's id before the comma
                            // (color) and dataitemid to equal the id after it (size).
                            JSONObject std_cate_sys_id = std_cate_sys_info.getJSONObject("" + sIteratorList.get(0));
                            JSONObject std_cate_sys_id1 = std_cate_sys_info.getJSONObject("" + sIteratorList.get(1));
                            String dataitemid = std_cate_sys_id.getString("std_cate_item_id");
                            String dataitemid1 = std_cate_sys_id1.getString("std_cate_item_id");
                            if (standardItems.get(i).getStd_cate_item_id_info().split(",")[0]
                                    .equals(dataitemid1) && standardItems.get(i).getStd_cate_item_id_info().split(",")[1].equals(dataitemid)) {
                                remindGoodsIds.add(standardItems.get(i).getStd_goods_id());

                                // The update object keeps the SKU's std_goods_id, stock and
                                // goods_sku_code and takes the new dis_price. It goes into
                                // arrayList itself, so std_data carries both the new rows and
                                // these updates.
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("std_goods_id", standardItems.get(i).getStd_goods_id());
                                String stock = "" + standardItems.get(i).getStock();
                                jsonObject1.put("stock", stock);
                                Object dis_price = jsonObjct.get("dis_price");
                                jsonObject1.put("dis_price", dis_price);
                                String goods_sku_code = "" + standardItems.get(i).getGoods_sku_code();
                                jsonObject1.put("goods_sku_code", goods_sku_code);
                                arrayList.add(jsonObject1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.d("bao", "onViewClicked: " + remindGoodsIds.size());

                // With no match at all, every existing SKU is deleted. Otherwise only SKUs whose
                // std_goods_id is missing from remindGoodsIds are deleted: existing A, B and C
                // with A and C matched delete only B.
                if (remindGoodsIds.size() == 0) {//结果为0，不一致
                    deleteData.addAll(standardItems);
                } else {
                    for (int index = 0; index < standardItems.size(); index++) {
                        Boolean equalIndexPath = false;
                        for (int e = 0; e < remindGoodsIds.size(); e++) {
                            String indexPathRow = remindGoodsIds.get(e);
                            if (standardItems.get(index).getStd_goods_id().equals(indexPathRow)) {
                                equalIndexPath = true;
                            }
                        }
                        if (!equalIndexPath) {
                            deleteData.add(standardItems.get(index));
                        }
                    }

                }
                for (int z = 0; z < deleteData.size(); z++) {
                    GoodsInfo.StdSku goodsInfo = deleteData.get(z);

                    JSONObject jsonobjectTwo = new JSONObject();
                    try {
                        jsonobjectTwo.put("std_goods_id", goodsInfo.getStd_goods_id());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    spec_list.add(jsonobjectTwo);
                }
                Log.d("bao", "onViewClicked: " + arrayList.toString());
                if (spec_list != null) {
                    Log.d("bao", "onViewClicked: " + spec_list.toString());
                }

                /*********************************修改请求*******************************/


                String std_cate_id = getIntent().getStringExtra(ParamKeys.STD_CATE_ID);
                // Posts the stored user param, the STD_CATE_ID extra, every new row and update
                // object as std_data, and the deletion list as del_std_list.
                com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getStdUpdateUrl()) //发送请求获得数据
                        .params(ParamKeys.STORED_PARAM, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.STORED_PARAM))
                        .params(ParamKeys.STD_CATE_ID, std_cate_id)
                        .params(ParamKeys.STD_DATA, arrayList.toString())
                        .params("del_std_list", spec_list == null ? null : spec_list.toString());
                request
                        .execute(new JsonCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                // A return state of 1 closes the product detail screen, the
                                // product edit screen and this one. Any other state shows the
                                // server's return data in a toast.
                                if (baseResponse.getReturnState() == 1) {
                                    ActivityStack.getInstance().finishActivity(ProductDetailsActivity.class);
                                    ActivityStack.getInstance().finishActivity(ProductDataEditNewActivity.class);
                                    finish();
                                } else {
                                    showToast("" + baseResponse.getReturnData());
                                }
                            }
                        });

            }
        } else {
            //选择后需要返回的数据
            EventMessage selectEvent = new EventMessage<>();
            selectEvent.setResult(arrayList);
            Log.d("bao", "model" + selectEvent);

            List<LabelItemAliasStd> oneList = sizeBodyAdapter.getItems();
            List<LabelItemAliasStd> twoList = colorBodyAdapter.getItems();
            EventDispatcher.getInstance().post(selectEvent);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("oneList", (Serializable) oneList);
            bundle.putSerializable("twoList", (Serializable) twoList);
            bundle.putSerializable("labelList", (Serializable) selectedSkus);
            intent.putExtra("sb", std.toString());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
