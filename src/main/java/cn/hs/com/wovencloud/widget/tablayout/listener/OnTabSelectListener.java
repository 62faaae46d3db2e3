/*
 * Callback for tab taps: one method reports a newly chosen position, the other a tap on the tab
 * that is already current.
 */
package cn.hs.com.wovencloud.widget.tablayout.listener;

/**
 * 标签选中监听
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
