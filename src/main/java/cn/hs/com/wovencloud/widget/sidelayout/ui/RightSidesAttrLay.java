/*
 * Right-side filter panel with a single-choice supply-type tag row, floor and ceiling price boxes,
 * and an attribute list loaded through LabelLoader from the given LabelInfo. Edits to the tags and
 * price boxes are written straight into a single FilterData instance. Checking items in the
 * attribute list toggles a full-screen PopupWindow holding a RightSidesAttrChildLay over the first
 * attribute's full value list. The popup's result replaces that attribute's shown values with a
 * truncated copy and a comma-joined label. Confirm hands filterData to the CloseCallback and
 * cancel hands null, so setCloseMenuCallBack must be called before the buttons are used.
 */
package cn.hs.com.wovencloud.widget.sidelayout.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.entity.AttrData;
import cn.hs.com.wovencloud.data.entity.AttrData.AttrSpec.Brand;
import cn.hs.com.wovencloud.data.local.company.LabelLoader;
import cn.hs.com.wovencloud.data.model.SecondCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.AttrAdapter;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.SideTagAdapter;
import cn.hs.com.wovencloud.widget.tag.FlowTagLayout;
import cn.hs.com.wovencloud.widget.tag.OnTagSelectListener;
import cn.hs.com.wovencloud.widget.tag.model.TagItem;

import com.app.framework.base.ApiResult;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.listView.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RightSidesAttrLay extends RelativeLayout {

    private Context context;
    private LabelInfo dataSource;
    private String cateKey;
    private SideTagAdapter tagAdapter;

    private FlowTagLayout tagLayout;
    private NoScrollListView attrListView;
    private EditText priceFloorEdit, priceCeilEdit;
    private TextView cancelText, confirmText;

    /* 用于关闭已打开的 菜单 的回调 */
    private CloseCallback closeCallback;

    /* 子菜单 */
    public RightSidesAttrChildLay childLayout;

    /* 主目录数据源 */
    private List<HashMap<String, String>> selectedCate = new ArrayList<>();

    /* 标签 FlowLayout 集合 */
    private List<TagItem> tagItems = new ArrayList<>();
    /* 仅存储选择的 标签 index */
    private int selectedTagIndex = 0;
    /* 标签数据源 */
    private AttrData productData;

    private AttrAdapter attrAdapter;
    /**
     * The only FilterData, changed by the price watchers and the tag listener. Confirm passes this
     * same live object, so later edits still change what the receiver holds.
     */
    private FilterData filterData = new FilterData();

    /**
     * Full value list of the first attribute. It stays the child popup's source while the adapter
     * shows only a truncated copy.
     */
    private List<Brand> attrValues;
    private List<SecondCategory> unusedValues;

    /**
     * 二级菜单回调
     */
    private RightSidesAttrChildLay.OnResultCallback childCallback = new RightSidesAttrChildLay.OnResultCallback() {
        @Override
        public void onResult(boolean close, List<Brand> data, String resulted) {
            // Null data, sent by the back button, skips the update. In every case the popup
            // closes.
            if (data != null) {
                // 设置属性项中第一个的 vals 数据, 这也是我们所需要展示的数据
                if (productData.getAttr().size() > 0) {
                    // Only attribute 0 is updated, and it now holds at most nine entries from
                    // truncateValues, while attrValues keeps the full list for the next popup.
                    productData.getAttr().get(0).setVals(truncateValues(data));
                    // 设置展示的文字, 以逗号分隔
                    productData.getAttr().get(0).setShowStr(resulted);
                }
                attrAdapter.replaceItems(productData.getAttr());
            }
            dismissPopup();
        }
    };

    public RightSidesAttrLay(Context c, LabelInfo data) {
        super(c);
        context = c;
        dataSource = data;
        /* 初始化标签布局 */
        initTags();
        // initTags must run first, because initTagLayout, called inside initViews, indexes
        // tagItems.
        initViews();
    }

    public String getCateKey() {
        return cateKey;
    }

    public void setCateKey(String cateKey) {
        this.cateKey = cateKey;
    }

    private void initTags() {
        // The tag texts are also the keys in tagTypeToCode, so a text changed here must be changed
        // there too.
        TagItem tagItem1 = new TagItem("库存");
        TagItem tagItem2 = new TagItem("通货");
        TagItem tagItem3 = new TagItem("其他");
        tagItems.add(tagItem1);
        tagItems.add(tagItem2);
        tagItems.add(tagItem3);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.include_right_sideslip_attr_layout, this);
        tagLayout = (FlowTagLayout) findViewById(R.id.ftlProductType);
        attrListView = (NoScrollListView) findViewById(R.id.selectAttrFrameLV);
        priceFloorEdit = (EditText) findViewById(R.id.etPriceFloor);
        priceCeilEdit = (EditText) findViewById(R.id.etPriceCeil);
        cancelText = (TextView) findViewById(R.id.tvScreeningCancel);
        confirmText = (TextView) findViewById(R.id.tvScreeningConfirm);
        // 给两个价格文本框添加字符监听
        bindPriceWatchers(priceFloorEdit, priceCeilEdit);
        // loadData must run before initAttrList, which reads productData.getAttr().
        initTagLayout();
        loadData();
        initAttrList();
        cancelText.setOnClickListener(clickListener);
        confirmText.setOnClickListener(clickListener);
    }

    /**
     * 给两个价格文本框添加字符监听
     * @param floor 最低价输入框
     * @param ceil 最高价输入框
     */
    private void bindPriceWatchers(EditText floor, EditText ceil) {
        floor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box sets the floor to null rather than an empty string. Non-empty
                // text is stored as typed, without being parsed.
                if(s.toString().length() > 0)
                    filterData.setPrice_floor(s.toString());
                else
                    filterData.setPrice_floor(null);
            }
        });
        ceil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the ceiling: empty text clears it to null.
                if(s.toString().length() > 0)
                    filterData.setPrice_ceil(s.toString());
                else
                    filterData.setPrice_ceil(null);
            }
        });
    }

    /**
     * 初始化标签布局
     */
    private void initTagLayout() {
        // 把所有均设置为未选中
        for (TagItem item : tagItems) {
            item.setSelect(false);
        }
        // 设置默认选中的
        tagItems.get(selectedTagIndex).setSelect(true);
        // Only selectedTagIndex (0 at first) is marked selected. This default is not written to
        // filterData, so goods_supply_type stays null until a tag is picked.
        tagAdapter = new SideTagAdapter(context, tagItems);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
        tagLayout.setTagCheckedMode(1);
        tagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Reads only the first selected index and maps its text to a code; for example, 通货
                // at index 1 gives "1".
                selectedTagIndex = selectedList.get(0);
                String type = tagItems.get(selectedTagIndex).getText();
                LogUtils.log("debugggg: " + type);
                filterData.setGoods_supply_type(tagTypeToCode(type));
            }
        });
    }

    /**
     * Maps the three tag texts to "0", "1" and "2"; any other text yields null.
     */
    private String tagTypeToCode(String type) {
        String typeCode = null;
        switch (type) {
            case "库存":
                typeCode = "0";
                break;
            case "通货":
                typeCode = "1";
                break;
            case "其他":
                typeCode = "2";
                break;
        }
        return typeCode;
    }

    /**
     * 初始化属性列表
     */
    private void initAttrList() {

        // 加载完毕后, 初始化 ListView
        if (attrAdapter == null) {
            // The adapter is built once, and a later call only swaps its items. Both listeners are
            // set again on every call.
            attrAdapter = new AttrAdapter(context, productData.getAttr());
            attrListView.setAdapter(attrAdapter);
        } else {
            attrAdapter.replaceItems(productData.getAttr());
        }

        attrAdapter.setSelectListener(new AttrAdapter.AttrSelectListener() {
            @Override
            public void onSelected(List<String> vals, String str) {
            }
        });

        attrAdapter.setCheckListener(new AttrAdapter.AttrCheckListener() {
            @Override
            public void onChecked(List<Brand> vals) {
                // Toggles the popup. The callback is attached afterwards to whichever childLayout
                // is current, which is the previous instance when this call closed the popup.
                showChildOrDismiss(vals);
                childLayout.setOnMeanCallBack(childCallback);
            }
        });

    }

    /**
     * 截短显示的数据
     * @param old 原数据源
     */
    private List<Brand> truncateValues(List<Brand> old) {
        // Keeps the first eight items, adds a "查看更多 >" placeholder for each item after that, then
        // cuts the list to nine. With 12 items: 8 originals plus 4 placeholders, cut to 8
        // originals and one placeholder. With 9 items, the ninth becomes the placeholder. With 8
        // or fewer, the items are kept as they are. Null or empty input returns null.
        List<Brand> news = new ArrayList<>();
        if (old != null && old.size() > 0) {
            for (int i = 0; i < old.size(); i++) {
                if (news.size() >= 8) {
                    Brand b = new Brand();
                    b.setV("查看更多 >");
                    news.add(b);
                } else {
                    news.add(old.get(i));
                }
            }
            // subList returns a view backed by news, not a separate list.
            if (news.size() >= 9)
                news = news.subList(0, 9);
            return news;
        } else
            return null;
    }

    /**
     * 获取所有标签数据
     */
    private void loadData() {
        // Points the loader at this view's LabelInfo and then loads. With no attributes,
        // attrValues stays null, and a child popup then binds nothing.
        LabelLoader.setSource(dataSource);
        productData = LabelLoader.loadLabelFilterSets();
        // 二级菜单展示第一个属性项的全部 vals
        if (productData.getAttr().size() > 0)
            attrValues = productData.getAttr().get(0).getVals();
    }

    /**
     * 获取所选的所有菜单
     */
    public List<HashMap<String, String>> getSelectedCate() {
        // Returns the stored list itself: whatever applyCate last passed, or the initial empty
        // list.
        return selectedCate;
    }

    /**
     * 设置所有的子目录数据源
     */
    public void applyCate(List<HashMap<String, String>> data, String catKey) {
        // Keeps the given list by reference, so later changes by the caller show through
        // getSelectedCate.
        setCateKey(catKey);
        selectedCate = data;
        cateKey = catKey;
    }

    /**
     * 设置菜单回调
     */
    public void setCloseMenuCallBack(CloseCallback callback) {
        closeCallback = callback;
    }

    /**
     * 关闭菜单项
     */
    private void dismissPopup() {
        // Setting the field to null is what lets showChildOrDismiss open a new popup the next
        // time.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 二级联动菜单
     */
    private PopupWindow popupWindow;

    /**
     * 根据传入数据源展示或关闭二级菜单
     */
    private void showChildOrDismiss(List<Brand> data) {
        // Works as a toggle: an open popup is closed and nothing is shown; otherwise a new popup
        // opens.
        if (null != popupWindow) {
            dismissPopup();
        } else {
            showChildPopup(data);
        }
    }

    /**
     * 仅展示二级菜单的界面
     *
     * @param attrValues 已选中的项目
     */
    protected void showChildPopup(List<Brand> attrValues) {
        // this.attrValues, the full list, is the source, and the parameter of the same name gives
        // the initial checks. A new child is built on every show.
        childLayout = new RightSidesAttrChildLay(getContext(), this.attrValues, attrValues);
        // 如果为 null, 则创建新的 PopupWindow, 首次加载时不存在, 为 null
        if (null == popupWindow) {
            // Full-size window; it is created only when popupWindow is null.
            popupWindow = new PopupWindow(childLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // 设置点击外部区域时的行为
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 动画效果
        popupWindow.setAnimationStyle(R.style.popupWindowAnimRight);
        // 获得焦点
        popupWindow.setFocusable(true);
        // 显示 PopupWindow
        popupWindow.showAtLocation(RightSidesAttrLay.this, Gravity.TOP, 100, ScreenUtils2.getTopOffset(context));
        // Clears the field on every dismissal, including outside taps or back, so the next check
        // opens a fresh popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopup();
            }
        });
    }

    /**
     * onClose receives the live filterData on confirm and null on cancel.
     */
    public interface CloseCallback {
        void onClose(FilterData filterData);
    }

    private ThrottledClickListener clickListener = new ThrottledClickListener() {

        @Override
        protected void onViewClick(View v) {
            // initViews attaches this listener only to tvScreeningCancel and tvScreeningConfirm.
            switch (v.getId()) {
                case R.id.select_brand_back_im:
                    // 关闭
                    closeCallback.onClose(null);
                    break;
                case R.id.tvScreeningConfirm:
                    closeCallback.onClose(filterData);
                    break;
                case R.id.tvScreeningCancel:
                    closeCallback.onClose(null);
                    break;
            }
        }
    };

    /**
     * Non-static inner class, so each FilterData holds a reference to its RightSidesAttrLay. The
     * supply type and price bounds are kept as strings.
     */
    public class FilterData extends ApiResult {
        private String goods_supply_type;
        private String price_floor;
        private String price_ceil;
        private AttrItem attr_list;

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

        public AttrItem getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(AttrItem attr_list) {
            this.attr_list = attr_list;
        }

        /**
         * Also a non-static inner class: creating one needs an existing FilterData, as in
         * filterData.new AttrItem().
         */
        public class AttrItem implements Serializable {
            private String attrId;
            private String input_type;
            private AttrValue attr_item_list;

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

            public AttrValue getAttr_item_list() {
                return attr_item_list;
            }

            public void setAttr_item_list(AttrValue attr_item_list) {
                this.attr_item_list = attr_item_list;
            }

            /**
             * Needs an enclosing AttrItem in the same way, as in attrItem.new AttrValue().
             */
            public class AttrValue implements Serializable {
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
