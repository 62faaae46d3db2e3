/*
 * Sets up a product filter screen. On creation it reads an optional label id from the launching
 * intent and, if usable, logs that label's attributes. It then builds three supply-type tags, a
 * ScreeningParams holder, the price field watchers, the tag row and the attribute list fed from
 * LabelLoader. Selecting a tag writes the mapped supply-type code into screeningParams. The steps
 * run in a fixed order: the tags must exist before setupTypeTags indexes into them, and attrData
 * must be loaded before setupAttrList reads it. ScreeningParams and its nested classes hold the
 * filter values through getters and setters.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.entity.AttrData;
import cn.hs.com.wovencloud.data.local.company.LabelLoader;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.AttrAdapter;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.SideTagAdapter;
import cn.hs.com.wovencloud.widget.sidelayout.ui.RightSidesAttrLay;
import cn.hs.com.wovencloud.widget.tag.FlowTagLayout;
import cn.hs.com.wovencloud.widget.tag.OnTagSelectListener;
import cn.hs.com.wovencloud.widget.tag.model.TagItem;

import com.app.framework.base.ApiResult;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.common.AppContextHolder;
import com.app.framework.widget.listView.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductScreeningActivity extends BaseSwipeBackActivity {

    @BindView(R.id.etPriceFloor)
    EditText etPriceFloor;
    @BindView(R.id.etPriceCeil)
    EditText etPriceCeil;

    @BindView(R.id.selectAttrFrameLV)
    NoScrollListView selectList;

    @BindView(R.id.ftlProductType)
    FlowTagLayout selectTypeTag;

    /**
     * Filter values collected on this screen; created in getDefaultIconId and updated by the
     * supply-type tag listener, so it is null until initUiAndListener has run.
     */
    private ScreeningParams screeningParams;

    private SideTagAdapter typeAdapter;
    private AttrAdapter attrAdapter;


    /**
     * Supply-type tags in display order, filled once by populateTypeTags; list positions are the
     * indices reported by the tag layout and stored in selectedTypeIndex.
     */
    private List<TagItem> tagItems = new ArrayList<>();
    /**
     * Position of the selected tag; starting at 0 makes the first tag selected when setupTypeTags
     * runs.
     */
    private int selectedTypeIndex = 0;

    /**
     * Filter sets from LabelLoader, assigned by loadAttrData and read by setupAttrList.
     */
    private AttrData attrData;
    private LabelInfo supplySetting;
    /**
     * Label id from the intent; stays null when the extra is missing, empty or "0".
     */
    private String selectedLabel;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_screening;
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
    protected void setToolBar(boolean isNoTitle, String title) {
        // The title argument passed in is ignored; the toolbar always shows the fixed text given
        // here.
        super.setToolBar(isNoTitle, "筛选");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // TextUtils.isEmpty is true for null as well as an empty string, so the equals call below
        // never runs on a null extra. Example: an extra of "0" passes this check, fails the next
        // one, and leaves selectedLabel null with nothing logged.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.LABEL_ID))) {
            if (!(getIntent().getStringExtra(ParamKeys.LABEL_ID).equals("0"))) {
                selectedLabel = getIntent().getStringExtra(ParamKeys.LABEL_ID);
                logLabelAttrs(selectedLabel);
            }
        }
        // Must run before getDefaultIconId, because setupTypeTags calls
        // tagItems.get(selectedTypeIndex), which throws IndexOutOfBoundsException on an empty
        // list.
        populateTypeTags();
        getDefaultIconId();
    }

    private void getDefaultIconId() {
        // A fresh holder is made on each call, so a selection stored in an earlier instance is not
        // carried over.
        screeningParams = new ScreeningParams();
        addPriceWatchers(etPriceFloor, etPriceCeil);
        setupTypeTags();
        // Loading comes before setupAttrList, which dereferences attrData.
        loadAttrData();
        setupAttrList();
    }

    private void logLabelAttrs(String labelId) {
        // Only logs: the label's attributes are read from SupplierSettingDbUtil and turned into
        // JSON, and no field is changed.
        LogUtils.log("labelSysAliasAttrs+ " + AppContextHolder.toJson(SupplierSettingDbUtil.getInstance().getLabelAttrsByCate(labelId)));
    }

    private void loadAttrData() {
        attrData = LabelLoader.loadLabelFilterSets();
    }

    private void setupAttrList() {
        // The first call creates the adapter and attaches it to the list; later calls reuse it and
        // only swap in the new attribute items.
        if (attrAdapter == null) {
            attrAdapter = new AttrAdapter(this, attrData.getAttr());
            selectList.setAdapter(attrAdapter);
        } else {
            attrAdapter.replaceItems(attrData.getAttr());
        }
        attrAdapter.setSelectListener(new AttrAdapter.AttrSelectListener() {
            @Override
            public void onSelected(List<String> cateIds, String attrId) {
            }
        });
    }

    private void setupTypeTags() {
        // Clears every flag first so exactly one tag, the one at selectedTypeIndex, ends up marked
        // selected.
        for (TagItem item : tagItems) {
            item.setSelect(false);
        }
        tagItems.get(selectedTypeIndex).setSelect(true);
        typeAdapter = new SideTagAdapter(this, tagItems);
        selectTypeTag.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        selectTypeTag.setTagCheckedMode(1);
        selectTypeTag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Only the first entry of selectedList is used; it becomes the new
                // selectedTypeIndex and that tag's text is mapped to a code. Example: picking the
                // third tag stores index 2 and sets goods_supply_type to "2".
                selectedTypeIndex = selectedList.get(0);
                String typeName = tagItems.get(selectedTypeIndex).getText();
                screeningParams.setGoods_supply_type(supplyTypeCode(typeName));
            }
        });
    }

    // Maps a supply type tag text to its request code
    private String supplyTypeCode(String typeName) {
        // Any text outside the three cases returns null, which sets goods_supply_type to null in
        // the caller. Example: the text of the second tag built in populateTypeTags gives "1".
        String code = null;
        // A switch on a String throws NullPointerException when typeName is null.
        switch (typeName) {
            case "库存":
                code = "0";
                break;
            case "通货":
                code = "1";
                break;
            case "其他":
                code = "2";
                break;
        }
        return code;
    }

    private void addPriceWatchers(EditText etFloor, EditText etCeil) {
        etFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCeil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void populateTypeTags() {
        // Creation order fixes the tag indices 0, 1 and 2, which line up with the codes "0", "1"
        // and "2" in supplyTypeCode.
        TagItem inventoryTag = new TagItem("库存");
        TagItem circulationTag = new TagItem("通货");
        TagItem otherTag = new TagItem("其他");

        tagItems.add(inventoryTag);
        tagItems.add(circulationTag);
        tagItems.add(otherTag);
    }

    /**
     * Both the confirm and the reset views are routed to this one method by the view binding
     * class.
     */
    @OnClick({R.id.tvScreeningConfirm, R.id.tvScreeningReset})
    void click(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    /**
     * As a non-static inner class, each instance keeps a reference to the enclosing activity and
     * can only be created through an activity instance.
     */
    public class ScreeningParams extends ApiResult {
        private String goods_supply_type;
        private String price_floor;
        private String price_ceil;
        private RightSidesAttrLay.FilterData.AttrItem attr_list;

        public String getGoods_supply_type() {
            return goods_supply_type;
        }

        public void setGoods_supply_type(String goods_supply_type) {
            this.goods_supply_type = goods_supply_type;
        }

        public String getPrice_floor() {
            return price_floor;
        }

        public void setPrice_floor(String price_floor) {
            this.price_floor = price_floor;
        }

        public String getPrice_ceil() {
            return price_ceil;
        }

        public void setPrice_ceil(String price_ceil) {
            this.price_ceil = price_ceil;
        }

        public RightSidesAttrLay.FilterData.AttrItem getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(RightSidesAttrLay.FilterData.AttrItem attr_list) {
            this.attr_list = attr_list;
        }

        /**
         * Describes one attribute filter. Inside this class the simple name AttrItem means the
         * nested class below, which is why the attr_item_list type spells out
         * RightSidesAttrLay.FilterData.AttrItem in full.
         */
        public class AttrParam implements Serializable {
            private String attrId;
            private String input_type;
            private RightSidesAttrLay.FilterData.AttrItem.AttrValue attr_item_list;

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public String getInput_type() {
                return input_type;
            }

            public void setInput_type(String input_type) {
                this.input_type = input_type;
            }

            public RightSidesAttrLay.FilterData.AttrItem.AttrValue getAttr_item_list() {
                return attr_item_list;
            }

            public void setAttr_item_list(RightSidesAttrLay.FilterData.AttrItem.AttrValue attr_item_list) {
                this.attr_item_list = attr_item_list;
            }

            /**
             * Pairs an attribute item's value with its category id; a separate type from
             * RightSidesAttrLay.FilterData.AttrItem despite the shared simple name.
             */
            public class AttrItem implements Serializable {
                private String goods_attr_item_value;
                private String attr_item_cate_id;

                public String getGoods_attr_item_value() {
                    return goods_attr_item_value;
                }

                public void setGoods_attr_item_value(String goods_attr_item_value) {
                    this.goods_attr_item_value = goods_attr_item_value;
                }

                public String getAttr_item_cate_id() {
                    return attr_item_cate_id;
                }

                public void setAttr_item_cate_id(String attr_item_cate_id) {
                    this.attr_item_cate_id = attr_item_cate_id;
                }
            }
        }
    }
}
