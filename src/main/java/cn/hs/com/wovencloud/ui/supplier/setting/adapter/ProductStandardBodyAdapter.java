/*
 * Vlayout sub-adapter that shows spec labels as tappable chips, keeping each label's selected
 * state in its tag flag. Tapping a chip flips the flag, redraws the list and notifies the
 * listener: with null for the size type, and with the selected labels otherwise. applyQuotes,
 * selectSizes and selectColors preselect labels by matching label ids against quoted SKUs or
 * against size or colour lists. The list given to the constructor is kept, and its elements are
 * changed in place.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.OnSelectionConfirmListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductStandardBodyAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = "ProductStandardBodyAdap";
    private List<LabelItemAliasStd> items;//标签信息绑定
    private List<LabelItemAliasStd> sizeItems; //尺寸列表
    private List<LabelItemAliasStd> colorItems; //颜色列表
    private LayoutHelper layoutHelper;
    private String specType;
    private OnSelectionConfirmListener selectListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setSelectListener(OnSelectionConfirmListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * items is held by reference, so getItems returns the caller's own list and tag changes are
     * visible there.
     */
    public ProductStandardBodyAdapter(LayoutHelper layoutHelper, List<LabelItemAliasStd> items, String specType) {
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.specType = specType;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Like resetSelection, this clears every tag without notifying, so the caller must refresh the
     * view.
     */
    public void clearSelection() {
        for (int j = 0; j < items.size(); j++) {
            items.get(j).tag = false;
        }
    }

    /**
     * Returns a new list of tagged labels in item order; it is empty when none are tagged.
     */
    public List<LabelItemAliasStd> getSelectedItems() {
        List<LabelItemAliasStd> selectedItems = new ArrayList<>();
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).tag) {
                selectedItems.add(items.get(j));
            }
        }
        return selectedItems;
    }

    public List<LabelItemAliasStd> getItems() {
        return items;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_standar_body, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {
        holder.nameText.setText("" + items.get(position).name);
        // Selected chips get the primary background with white text; others get gray with black
        // text.
        holder.nameText.setBackgroundResource(items.get(position).tag ? R.drawable.frame_gv_item_primary : R.drawable.frame_gv_item_gray);
        holder.nameText.setTextColor(items.get(position).tag ? Color.WHITE : Color.BLACK);
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so getSelectedItems already
                // includes this tap.
                items.get(position).tag = !items.get(position).tag;
                if (selectListener != null) {
                    // For the "尺寸" (size) type, the listener receives null instead of the
                    // selection.
                    if (specType.equals("尺寸")) {
                        selectListener.onConfirm(null, specType);
                    } else {
                        selectListener.onConfirm(getSelectedItems(), specType);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Here specType is an index into each SKU's comma-separated id info. With "7,21" and index 1,
     * labels whose label_sys_item_id is 21 are tagged and take that SKU's price as money. When
     * several SKUs match the same label, the last one's price remains. Each info string must have
     * more than specType fields.
     */
    public void applyQuotes(List<GoodsInfo.StdSku> quotes, int specType) {
        for (int i = 0; i < quotes.size(); i++) {
            String[] spec = quotes.get(i).getStd_cate_item_id_info().split(",");
            String ids = spec[specType];
            for (int j = 0; j < items.size(); j++) {
                if (ids.equals("" + items.get(j).label_sys_item_id)) {
                    items.get(j).tag = true;
                    items.get(j).money = quotes.get(i).getPrice();
                }
            }
        }
        notifyDataSetChanged();
    }

    public void resetSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).tag = false;
        }
    }

    /**
     * Ids are compared as text against size_label_sys_item_id. Earlier tags are cleared first, so
     * the selection ends up exactly the matching labels.
     */
    public void selectSizes(List<LabelItemAliasStd> sizes) {
        sizeItems = sizes;
        resetSelection();
        for (int i = 0; i < items.size(); i++) {
            for (int j = 0; j < sizes.size(); j++) {
                if (("" + items.get(i).label_sys_item_id).equals("" + sizes.get(j).size_label_sys_item_id)) {
                    items.get(i).tag = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same matching as selectSizes, but against color_label_sys_item_id.
     */
    public void selectColors(List<LabelItemAliasStd> colors) {
        colorItems = colors;
        resetSelection();
        for (int i = 0; i < items.size(); i++) {
            for (int j = 0; j < colors.size(); j++) {
                if (("" + items.get(i).label_sys_item_id).equals("" + colors.get(j).color_label_sys_item_id)) {
                    items.get(i).tag = true;
                }
            }
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.productStandarBodyTV);
        }
    }
}
