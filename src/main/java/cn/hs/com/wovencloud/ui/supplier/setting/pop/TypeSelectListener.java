/*
 * Category selection callback. onSelect forwards to onTypeSelected, so a subclass may override
 * either one.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import java.util.List;

/**
 * 产品分类选择回调：list 为逐级选中的分类，position 为选中的级数
 * 两个方法是同一个回调的不同名字，重写其中一个即可
 */
public abstract class TypeSelectListener {

    public void onSelect(List<LabelInfo> list, int position) {
        onTypeSelected(list, position);
    }

    /**
     * Empty by default, which drops a selection when neither method is overridden.
     */
    public void onTypeSelected(List<LabelInfo> list, int position) {
    }
}
