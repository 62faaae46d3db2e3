/*
 * Supplies WheelView with item count, items by index, and item positions.
 */
package cn.hs.com.wovencloud.widget.picker.adapter;

/**
 * 滚轮的数据
 */
public interface PickerAdapter {

    int getCount();

    Object getItem(int index);

    /**
     * 数据在列表中的位置
     */
    int findPosition(Object item);
}
