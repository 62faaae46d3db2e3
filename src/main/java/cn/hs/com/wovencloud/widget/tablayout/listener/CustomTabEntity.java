/*
 * Supplies one tab's title and the two icon values shown when the tab is selected or unselected.
 */
package cn.hs.com.wovencloud.widget.tablayout.listener;

/**
 * 标签数据：标题和选中/未选中图标
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
