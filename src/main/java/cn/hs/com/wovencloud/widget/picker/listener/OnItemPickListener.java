/*
 * Receives the index and item WheelView lands on once a drag settles.
 */
package cn.hs.com.wovencloud.widget.picker.listener;

/**
 * 滚轮停止后选中项的回调
 */
public interface OnItemPickListener {

    void onItemPicked(int index, Object item);
}
