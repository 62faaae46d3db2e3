/*
 * Confirmation callback for the chosen specification values. onConfirm forwards to onSelected, so
 * overriding either one handles it.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;

import java.util.List;

/**
 * 规格选择确认回调：items 为选中的规格值（可为 null），type 为规格类型
 * 两个方法是同一个回调的不同名字，重写其中一个即可
 */
public abstract class OnSelectionConfirmListener {

    public void onConfirm(List<LabelItemAliasStd> items, String type) {
        onSelected(items, type);
    }

    /**
     * Does nothing by default, so a confirmation is ignored when neither method is overridden.
     */
    public void onSelected(List<LabelItemAliasStd> items, String type) {
    }
}
