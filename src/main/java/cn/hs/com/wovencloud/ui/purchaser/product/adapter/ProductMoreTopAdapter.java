/*
 * Provides a single-row header for a vlayout list where the user picks one supply-type tag and
 * types a price floor and a price ceiling. Each choice is written straight into one shared
 * ProductParams object, which callers read through getParams. The constructor seeds four tags.
 * onBindViewHolder redraws the tag row from selectedType and attaches the listeners. The tag
 * listener and the two text watchers then update selectedType and the params as the user edits.
 * Before a supply-type label reaches the params, mapSupplyType turns it into the code "0", "1" or
 * "2".
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.SideTagAdapter;
import cn.hs.com.wovencloud.widget.tag.FlowTagLayout;
import cn.hs.com.wovencloud.widget.tag.model.TagItem;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductMoreTopAdapter extends DelegateAdapter.Adapter{
    private LayoutHelper           layoutHelper;
    private List<TagItem>          typeTags     = new ArrayList<>();
    /**
     * Index into typeTags of the checked tag. It starts at 0, the "全部" entry, and is kept across
     * rebinds so each bind restores the selection.
     */
    private int                    selectedType = 0;
    private SideTagAdapter         typeAdapter;
    /**
     * Filter state owned by this adapter and handed out by reference, so callers see each edit as
     * it happens.
     */
    private ProductParams          params;





    /**
     * onCreateLayoutHelper returns the helper passed here unchanged, so the caller decides where
     * the row sits in the delegate list.
     */
    public ProductMoreTopAdapter(LinearLayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        params = new ProductParams();
        initTypeTags();
    }

    /**
     * 供货类型标签初始化
     */
    private void initTypeTags() {
        TagItem all = new TagItem("全部");

        TagItem stock = new TagItem("库存");

        TagItem delivery = new TagItem("通货");

        TagItem other = new TagItem("其他");


        // Order matters here: selectedType and the tag listener's index both refer to positions in
        // this list. Index 0 is "全部", and indexes 1 to 3 are the labels that mapSupplyType
        // converts.
        typeTags.add(all);
        typeTags.add(stock);
        typeTags.add(delivery);
        typeTags.add(other);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Inflated with attachToRoot set to false because RecyclerView attaches the item view
        // itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_more_top_item,
            parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder typeHolder = (ViewHolder) holder;

        //绑定类型标签
        bindTypeTags(typeHolder);
        //绑定价格变化监听器
        bindPriceWatchers(typeHolder.etPriceFloor, typeHolder.etPriceCeil);
    }





    private void bindTypeTags(ViewHolder typeHolder) {
        // Every tag is cleared before the one at selectedType is marked, so exactly one tag shows
        // as checked after each bind.
        for (TagItem item : typeTags) {
            item.setSelect(false);
        }
        typeTags.get(selectedType).setSelect(true);

        // A new SideTagAdapter is built on every bind over the same shared typeTags list, so it
        // draws the select flags set just above.
        typeAdapter = new
            SideTagAdapter(Core.getInstance().getContext(), typeTags);
        typeHolder.selectTypeTag.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();

        typeHolder.selectTypeTag.setTagCheckedMode(1);
        // The listener reads only the first selected index. For example, tapping "通货" gives
        // selectedList [2], so selectedType becomes 2 and the supply type becomes "0".
        typeHolder.selectTypeTag.setOnTagSelectListener((parent, selectedList) -> {
            selectedType = selectedList.get(0);
            String supplyType = typeTags.get(selectedType).getText();

            params.setGoods_supply_type(mapSupplyType(supplyType));
        });

    }


    /**
     * Maps a tag label to its supply-type code: "库存" to "1", "通货" to "0" and "其他" to "2". Any
     * other label, including "全部", leaves result null, so choosing it clears the supply-type
     * filter.
     */
    private String mapSupplyType(String supType) {
        String result = null;
        switch (supType) {
            case "库存":
                result = "1";
                break;
            case "通货":
                result = "0";
                break;
            case "其他":
                result = "2";
                break;
        }

        return result;
    }

    /**
     *
     * <p>Title: bindPriceWatchers</p>
     * <p>Description: 上下限价格改变监听</p>
     * @param etPriceFloor
     * @param etPriceCeil
     */
    private void bindPriceWatchers(EditText etPriceFloor, EditText etPriceCeil) {
        //下限价格
        etPriceFloor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // An empty box stores null rather than an empty string, so clearing the box
                // removes the floor from the params. Non-empty text is stored exactly as typed,
                // with no numeric check.
                String result = arg0.toString();
                if(result.length() > 0){
                    params.setPrice_floor(arg0.toString());
                }else{
                    params.setPrice_floor(null);
                }

            }
        });
        //上限价格
        etPriceCeil.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Follows the same rule as the floor: emptied text resets the ceiling to null, and
                // any other text is kept as typed.
                String result = arg0.toString();
                if (result.length() > 0) {
                    params.setPrice_ceil(arg0.toString());
                }else{
                    params.setPrice_ceil(null);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one header row, whatever the params hold.
        return 1;
    }

    /**
     * Holds the tag layout and the two price boxes. ButterKnife.bind fills in the annotated fields
     * in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ftlProductType)
        FlowTagLayout selectTypeTag;
        @BindView(R.id.etPriceFloor)
        EditText      etPriceFloor;
        @BindView(R.id.etPriceCeil)
        EditText      etPriceCeil;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live params object rather than a copy, so later edits in the header keep
     * changing what the caller holds.
     */
    public ProductParams getParams() {
        return this.params;
    }


    /**
     * Filter values collected by the header, each null until set. The adapter's own listeners set
     * only the supply type and the two prices, never attr_list.
     */
    public class ProductParams extends ApiResult{
        private String         goods_supply_type;
        private String         price_floor;
        private String         price_ceil;
        private ProductAttr    attr_list;


        /**
         *
         * <p>Title: getGoods_supply_type</p>
         * <p>Description: 获取商品类型 0 通货 1 库存 2 其他</p>
         * @return
         */
        public String getGoods_supply_type() {
            return goods_supply_type;
        }

        /**
         *
         * <p>Title: setGoods_supply_type</p>
         * <p>Description: 设置商品类型 0 通货 1 库存 2 其他</p>
         * @param goods_supply_type
         */
        public void setGoods_supply_type(String goods_supply_type) {
            this.goods_supply_type = goods_supply_type;
        }

        /**
         *
         * <p>Title: getPrice_floor</p>
         * <p>Description: 获取价格下限</p>
         * @return
         */
        public String getPrice_floor() {
            return price_floor;
        }
        /**
         *
         * <p>Title: setPrice_floor</p>
         * <p>Description: 设置价格下限</p>
         * @param price_floor
         */
        public void setPrice_floor(String price_floor) {
            this.price_floor = price_floor;
        }

        /**
         *
         * <p>Title: getPrice_ceil</p>
         * <p>Description: 获取价格上限</p>
         * @return
         */
        public String getPrice_ceil() {
            return price_ceil;
        }
        /**
         *
         * <p>Title: setPrice_ceil</p>
         * <p>Description: 设置价格上限</p>
         * @param price_ceil
         */
        public void setPrice_ceil(String price_ceil) {
            this.price_ceil = price_ceil;
        }

        /**
         *
         * <p>Title: getAttr_list</p>
         * <p>Description: 获取当选属性</p>
         * @return
         */
        public ProductAttr getAttr_list() {
            return attr_list;
        }

        /**
         *
         * <p>Title: setAttr_list</p>
         * <p>Description: 设置当选属性</p>
         * @param attr_list
         */
        public void setAttr_list(ProductAttr attr_list) {
            this.attr_list = attr_list;
        }

        /**
         *
         * <p>Title: ProductAttr</p>
         * <p>Description: 商品属性 包含属性ID</p>
         */
        public class ProductAttr implements Serializable{
            private String                  attrId;
            private String                  input_type;
            private AttrItem                attr_item_list;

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

            public AttrItem getAttr_item_list() {
                return attr_item_list;
            }

            public void setAttr_item_list(AttrItem attr_item_list) {
                this.attr_item_list = attr_item_list;
            }


            /**
             * One attribute value with its category id, which ProductAttr.attr_item_list holds as
             * a single item rather than a list.
             */
            public class AttrItem  implements Serializable{
                private String                    goods_attr_item_value;
                private String                    attr_item_cate_id;

                public String getGoods_attr_item_value() {
                    return goods_attr_item_value;
                }
                public void setGoods_attr_item_value(
                                                            String goods_attr_item_value) {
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
