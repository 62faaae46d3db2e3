/*
 * Shows extra product attributes for editing and returns what the user picked. Five parallel lists
 * arrive in the intent, all indexed the same way: option lists, titles, input types, attribute
 * keys and optional earlier text. For each title, initData builds a header adapter and a
 * three-column grid of options and links the two. The confirm button turns the selections and
 * typed text into a GoodsEditInfo keyed by attribute key and builds a summary string. It then
 * returns everything, including the original lists, so the screen can be reopened in the same
 * state.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductMoreBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductMoreHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.AttrItemInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsAttrInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsEditInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.common.AppContextHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductMoreActivity extends BaseActivity {


    @BindView(R.id.productMoreRV)
    RecyclerView productMoreRV;
    @BindView(R.id.productMoreTV)
    TextView productMoreTV;
    /**
     * moreList.get(i), moreTitleList.get(i), moreTypeList.get(i) and moreKeyList.get(i) all
     * describe attribute i, so the lists must match in length and order.
     */
    private List<List<LabelItemAliasAttr>> moreList;
    private List<String> moreTitleList;
    private ArrayList<Long> moreTypeList;
    private List<Long> moreKeyList;
    /**
     * Typed values for each attribute, in the same order. It may be null or empty when nothing was
     * typed before, and it is rebuilt on each confirm.
     */
    private List<String> textList = new ArrayList<>();

    List<ProductMoreHeadAdapter> headAdapters;
    List<ProductMoreBodyAdapter> bodyAdapters;

    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_more;
    }


    @Override
    public void initListener() {
        super.initListener();

        headAdapters = new ArrayList<>();
        bodyAdapters = new ArrayList<>();

        setTitle("更多属性");

        // The extras are read here, and initData loops over these lists, so it relies on
        // initListener having run first.
        textList = (List<String>) getActivity().getIntent().getSerializableExtra("textList");
        moreList = (List<List<LabelItemAliasAttr>>) getActivity().getIntent().getSerializableExtra("moreList");
        moreTitleList = (List<String>) getActivity().getIntent().getSerializableExtra("moreTitleList");
        moreTypeList = (ArrayList<Long>) getActivity().getIntent().getSerializableExtra("moreTypeList");
        moreKeyList = (List<Long>) getActivity().getIntent().getSerializableExtra("moreKeyList");

        Log.i(logTag, "moreList: " + moreList.size());
        Log.i(logTag, "moreTitleList: " + moreTitleList.size());
        Log.i(logTag, "moreTypeList: " + moreTypeList.size());
        Log.i(logTag, "moreKeyList: " + moreKeyList.size());

        Log.i(logTag, "textList: " + AppContextHolder.toJson(textList));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        productMoreRV.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        productMoreRV.setAdapter(delegateAdapter);


    }

    @Override
    public void initData() {
        super.initData();

        Log.i(logTag, "onInitData: " + AppContextHolder.toJson(moreList));

        for (int i = 0; i < moreTitleList.size(); i++) {

            ProductMoreHeadAdapter headAdapter = new ProductMoreHeadAdapter(new LinearLayoutHelper(), moreTitleList.get(i), moreTypeList.get(i));
            headAdapters.add(headAdapter);

            // Earlier text is restored only when textList is non-empty, and then it needs an entry
            // for every title index.
            if (textList != null && textList.size() != 0) {
                headAdapter.setInputValue(textList.get(i));
            }

            // Three equal weights of 33.3 give three equal columns, so the options wrap three to a
            // row.
            GridLayoutHelper columnLayoutHelper = new GridLayoutHelper(3);
            columnLayoutHelper.setWeights(new float[]{33.3f,33.3f,33.3f});
            ProductMoreBodyAdapter bodyAdapter = new ProductMoreBodyAdapter(columnLayoutHelper, moreList.get(i), moreTypeList.get(i));
            bodyAdapters.add(bodyAdapter);
            // The body gets its header and the header gets the body's selection, so each pair can
            // see the other's state.
            bodyAdapter.setHeadAdapter(headAdapter);
            headAdapter.setSelectedItems(bodyAdapter.getSelectedItems());
            delegateAdapter.addAdapter(headAdapter);
            delegateAdapter.addAdapter(bodyAdapter);
        }


    }

    @OnClick(R.id.productMoreTV)
    public void onViewClicked() {

        GoodsEditInfo goodsEditInfo = new GoodsEditInfo();
        StringBuilder sb = new StringBuilder();


        goodsEditInfo.attr_sys_list = new HashMap<>();
        textList = new ArrayList<>();

        // For each attribute, types 1 and 2 are option pickers and every other type is a text
        // field.
        for (int i = 0; i < headAdapters.size(); i++) {

            GoodsAttrInfo attrInfo = new GoodsAttrInfo();

            if (textList == null) {
                textList = new ArrayList<>();
            }
            textList.add(headAdapters.get(i).getInputValue());

            // Option types add a map entry only when at least one option is selected. Each
            // option's label_sys_item_id is stored as attr_item_cate_id, and "title:name " is
            // appended to the summary. For example, title Color with Red and Blue selected under
            // key 5 gives map key "5" and summary "Color:Red Blue ".
            if (moreTypeList.get(i) == 1 || moreTypeList.get(i) == 2) {

                attrInfo.input_type = moreTypeList.get(i) + "";
                attrInfo.attr_item_info = new ArrayList<>();

                List<LabelItemAliasAttr> selectedItemList = bodyAdapters.get(i).getSelectedItems();

                if (selectedItemList.size() > 0) {
                    sb.append(moreTitleList.get(i) + ":");
                    for (int j = 0; j < selectedItemList.size(); j++) {
                        AttrItemInfo attrItemInfo = new AttrItemInfo();
                        attrItemInfo.attr_item_cate_id = selectedItemList.get(j).label_sys_item_id + "";
                        attrInfo.attr_item_info.add(attrItemInfo);
                        sb.append(selectedItemList.get(j).name + " ");
                    }

                    goodsEditInfo.attr_sys_list.put(moreKeyList.get(i) + "", attrInfo);

                }


            } else {

                // Text types store the input as goods_attr_item_value and add no entry when it is
                // empty. Their text still goes into textList, so textList keeps one entry per
                // attribute either way.
                attrInfo.input_type = moreTypeList.get(i) + "";
                attrInfo.goods_attr_item_value = headAdapters.get(i).getInputValue();

                if (!TextUtils.isEmpty(attrInfo.goods_attr_item_value)) {
                    goodsEditInfo.attr_sys_list.put(moreKeyList.get(i) + "", attrInfo);
                }

            }
        }

        Log.i(logTag, "onViewClicked: " + AppContextHolder.toJson(textList));


        Log.i(logTag, "onViewClicked: " + goodsEditInfo.toJSONString());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // The result carries the GoodsEditInfo, the summary StringBuilder and all five lists, so
        // the caller can pass them back in to reopen this screen with the same choices.
        bundle.putSerializable("addGoods", goodsEditInfo);
        bundle.putSerializable("addGoods", goodsEditInfo);

        bundle.putSerializable("sb", sb);

        bundle.putSerializable("textList", (Serializable) textList);
        bundle.putSerializable("moreList", (Serializable) moreList);
        bundle.putSerializable("moreTitleList", (Serializable) moreTitleList);
        bundle.putSerializable("moreTypeList", moreTypeList);
        bundle.putSerializable("moreKeyList", (Serializable) moreKeyList);

        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);

        finish();

    }
}
