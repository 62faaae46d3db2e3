/*
 * A right-hand side panel that inflates its layout, turns a list of label groups into list rows
 * and keeps the user's picks for callers to read. The constructor stores the groups and the
 * hideBottom flag. initView then finds the child views, shows or hides the bottom bar, wires the
 * clicks and calls bindData. bindData converts the groups through JSON into LabelResponse, copies
 * them into LabelGroup objects and hands them to SideCategoryAdapter. With hideBottom set, one
 * pick is stored and the panel closes at once; otherwise each change replaces the multi-pick list.
 */
package cn.hs.com.wovencloud.widget.sidelayout.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.widget.sidelayout.adapter.SideCategoryAdapter;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelGroup;
import cn.hs.com.wovencloud.widget.sidelayout.model.LabelResponse;
import cn.hs.com.wovencloud.widget.sidelayout.model.ProductResponse;

import com.alibaba.fastjson.JSON;
import com.app.framework.common.AppContextHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 右侧滑动控件封装
 */

public class RightSideslipLay extends RelativeLayout {
    /**
     * 关闭侧边改变父布局的状态
     */
    public interface CloseMenuCallBack {
        /**
         * Called on back, cancel and confirm clicks and right after a single pick; the parent
         * decides how the panel is hidden.
         */
        void close();
    }

    private Context context;
    private ImageView brandBackImage;
    private ListView listView;
    private RelativeLayout frameLayout;
    private ProductResponse productList;
    private LabelResponse cateResponse;
    private SideCategoryAdapter adapter;
    private CloseMenuCallBack closeCallback;
    private List<SellerTypeResponse.LabelGroup> cateItems;
    /**
     * Starts empty so getSelectedCate does not return null before the first change;
     * setSelectedCate replaces the whole list rather than adding to it.
     */
    private List<HashMap<String, String>> selectedCate = new ArrayList<>();
    private HashMap<String, String> singleSelectedCate = new HashMap<>();
    private String cateKey;
    private LabelGroup.LabelItem cateData;
    private LinearLayout bottomArea;
    private boolean hideBottom = false; //为true时隐藏底部按钮并单选
    private TextView cancelView, confirmView;
    /**
     * Shared by the back image, frame, cancel and confirm views, so a tap on any of them within
     * 800 ms of the previous tap is dropped. All three handled ids only close the panel; confirm
     * reads nothing, since the adapter listeners have already stored the picks.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        protected void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.select_brand_back_im:
                    //关闭侧边
                    if (closeCallback != null)
                        closeCallback.close();
                    break;
                case R.id.tvSelectedCateCancel:
                    if (closeCallback != null)
                        closeCallback.close();
                    break;
                case R.id.tvSelectedCateConfirm:
                    if (closeCallback != null)
                        closeCallback.close();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * hideBottom and cateItems are assigned before initView because initView and bindData both
     * read them.
     */
    public RightSideslipLay(Context context, List<SellerTypeResponse.LabelGroup> cateItems, boolean hideBottom) {
        super(context);
        this.context = context;
        this.hideBottom = hideBottom;
        this.cateItems = cateItems;
        initView();
    }

    /**
     * Key of the last group reported by the adapter, in either mode.
     */
    public String getCateKey() {
        return cateKey;
    }

    public void setCateKey(String cateKey) {
        this.cateKey = cateKey;
    }

    public LabelGroup.LabelItem getCateData() {
        return cateData;
    }

    public void setCateData(LabelGroup.LabelItem cateData) {
        this.cateData = cateData;
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout as children, so the findViewById
        // calls below search it.
        inflate(getContext(), R.layout.include_right_sideslip_layout, this);
        bottomArea = (LinearLayout) findViewById(R.id.llBottomArea);
        listView = (ListView) findViewById(R.id.selectFrameLV);
        brandBackImage = (ImageView) findViewById(R.id.select_brand_back_im);
        frameLayout = (RelativeLayout) findViewById(R.id.select_frame_lay);
        cancelView = (android.widget.TextView) findViewById(R.id.tvSelectedCateCancel);
        confirmView = (android.widget.TextView) findViewById(R.id.tvSelectedCateConfirm);
        if (!hideBottom)
            bottomArea.setVisibility(VISIBLE);
        else
            bottomArea.setVisibility(GONE);
        brandBackImage.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        // Giving the frame a listener makes it clickable, so taps on empty panel space are
        // consumed rather than passed to views behind it; its id matches no case, so they fall to
        // default.
        frameLayout.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        // Runs last because it fills listView, which must already be found.
        bindData();
    }

    /**
     * 数据绑定
     */
    private void bindData() {
        // Wraps the serialized list as the returnData field so Gson can parse it as LabelResponse,
        // which moves the data from the SellerTypeResponse classes to the sidelayout ones by
        // matching JSON names; two groups give {"returnData":[{...},{...}]}.
        String str = "{\"returnData\":" + JSON.toJSONString(cateItems) + "}";
        cateResponse = new Gson().fromJson(str, LabelResponse.class);
        productList = new ProductResponse();
        List<LabelGroup> labelGroups = new ArrayList<>();
        //封装成适配器
        for (int i = 0; i < cateResponse.getReturnData().size(); ++i) {
            LabelGroup group = new LabelGroup();
            //设置属性
            List<LabelGroup.LabelItem> items = new ArrayList<>();
            for (int j = 0; j < cateResponse.getReturnData().get(i).getChild_label_info().size(); ++j) {
                LabelGroup.LabelItem item = new LabelGroup.LabelItem();
                //设置子项目内容
                List<LabelGroup.LabelItem.LabelSubItem> subItems = new ArrayList<>();
                item.setValueName(cateResponse.getReturnData().get(i).getChild_label_info().get(j).getLabel_name());
                item.setValueId(cateResponse.getReturnData().get(i).getChild_label_info().get(j).getLabel_sys_id());
                //设置选项内容
                for (int k = 0; k < cateResponse.getReturnData().get(i).getChild_label_info().get(j).getUnit_info().size(); k++) {
                    // Each unit becomes an option that carries its name and id.
                    LabelGroup.LabelItem.LabelSubItem subItem = new LabelGroup.LabelItem.LabelSubItem();
                    subItem.setOptionName(cateResponse.getReturnData().get(i).getChild_label_info().get(j).getUnit_info().get(k).getUnit_name());
                    subItem.setOptionId(cateResponse.getReturnData().get(i).getChild_label_info().get(j).getUnit_info().get(k).getUnit_id());
                    subItems.add(subItem);
                }
                item.setSubItems(subItems);
                item.setChecked(false);
                item.setValueId(cateResponse.getReturnData().get(i).getChild_label_info().get(j).getLabel_sys_id());
                items.add(item);
            }
            group.setChild_label_info(items);
            group.setLabel_name(cateResponse.getReturnData().get(i).getLabel_name());
            group.setLabel_sys_id(cateResponse.getReturnData().get(i).getLabel_sys_id());
            group.setSelectVals(null);
            group.setShowStr("");
            group.setOpen(false);
            labelGroups.add(group);
        }
        productList.setProduct(labelGroups);
        // Creates the adapter once and attaches it to the list; on a later call the existing
        // adapter gets the new items instead.
        if (adapter == null) {
            adapter = new SideCategoryAdapter(context, productList.getProduct(), hideBottom);
            listView.setAdapter(adapter);
        } else {
            adapter.replaceItems(productList.getProduct());
        }
        // Only one listener kind is registered per mode: item picks when the bottom bar is hidden,
        // value changes otherwise.
        if (hideBottom) {
            adapter.setItemListener(new SideCategoryAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(HashMap<String, String> selectedCate, String key, LabelGroup.LabelItem data) {
                    setSingleSelectedCate(selectedCate, key, data);
                    // closeCallback has no null check here, so setCloseMenuCallBack must be called
                    // before a single pick can happen.
                    closeCallback.close();
                }
            });
        } else {
            adapter.setCategoryListener(new SideCategoryAdapter.OnValuesChangedListener() {

                @Override
                public void onChanged(List<HashMap<String, String>> selectedCate, String key) {
                    setSelectedCate(selectedCate, key);
                    for (int i = 0; i < selectedCate.size(); i++) {
                        Log.i("setupAttr", "setupAttr: " + AppContextHolder.stringify(selectedCate.get(i)));
                    }
                }
            });
        }
    }

    public List<HashMap<String, String>> getSelectedCate() {
        return selectedCate;
    }

    public HashMap<String, String> getSingleSelectedCate() {
        return singleSelectedCate;
    }

    /**
     * Stores the adapter's list reference as given, not a copy; setCateKey and the direct
     * assignment set the same field.
     */
    public void setSelectedCate(List<HashMap<String, String>> selectedCate, String key) {
        setCateKey(key);
        this.selectedCate = selectedCate;
        this.cateKey = key;
    }

    /**
     * Single-pick version that also keeps the picked item, which getCateData returns.
     */
    public void setSingleSelectedCate(HashMap<String, String> selectedCate, String key, LabelGroup.LabelItem data) {
        setCateKey(key);
        this.singleSelectedCate = selectedCate;
        this.cateKey = key;
        this.cateData = data;
    }

    public void setCloseMenuCallBack(CloseMenuCallBack callback) {
        this.closeCallback = callback;
    }

}
