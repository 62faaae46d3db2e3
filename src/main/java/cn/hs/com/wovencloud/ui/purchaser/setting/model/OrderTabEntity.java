/*
 * Tab item for an order-status tab bar. It supplies the tab's title and two icon ints through the
 * CustomTabEntity getters. The values are fixed at construction, since the class has no setters.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import cn.hs.com.wovencloud.widget.tablayout.listener.CustomTabEntity;

/**
 * 订单状态的标签项
 */
public class OrderTabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * The icon ints are passed through unchanged; the selected icon comes first, then the
     * unselected one.
     */
    public OrderTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
