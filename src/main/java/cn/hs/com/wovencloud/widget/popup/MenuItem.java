/*
 * Holds one popup menu entry: a title, an icon kept in the field named order, a checked flag, a
 * sort number kept in order2 and a result code. Each constructor sets a different subset, and
 * fields not passed keep Java defaults, such as resultCode 0 and checked false.
 */
package cn.hs.com.wovencloud.widget.popup;

import android.graphics.drawable.Drawable;

/**
 * @ClassName: MenuItem
 * @Description: 菜单项定义
 * <p>
 */

public class MenuItem {

    private int order2;       //排序编号
    private boolean checked;

    public int getOrder() {
        return order2;
    }

    public void setOrder(int order) {
        this.order2 = order;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String title;    //标题
    private Drawable order;   //图标
    /**
     * PopupMenu reports this code when it is above zero and otherwise reports the row position, so
     * 0 means the position is used.
     */
    private int resultCode;  //响应代码

    public MenuItem(Drawable order, String title, boolean checked, int order2) {
        this.order = order;
        this.title = title;
        this.checked = checked;
        this.order2 = order2;
    }

    public MenuItem(Drawable icon, String title) {
        this.order = icon;
        this.title = title;
    }

    public MenuItem(Drawable icon, String title, int resultCode) {
        this.order = icon;
        this.title = title;
        this.resultCode = resultCode;
    }

    public MenuItem() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return order;
    }

    public void setIcon(Drawable icon) {
        this.order = icon;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
