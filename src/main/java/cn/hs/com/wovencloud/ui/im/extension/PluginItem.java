/*
 * Mutable holder for one chat panel menu entry: its icon, its title, the activity class it opens
 * and an integer code. MenuItemPlugin switches on that code to choose special click handling. The
 * constructor sets all four fields, and plain getters and setters expose them.
 */
package cn.hs.com.wovencloud.ui.im.extension;

import android.graphics.drawable.Drawable;

public class PluginItem {
    private Drawable icon;
    private String title;
    private Class<?> target;
    private int code;

    public PluginItem(Drawable icon, String title, Class<?> target,int code) {
        this.icon = icon;
        this.title = title;
        this.target = target;
        this.code = code;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class<?> getTarget() {
        return target;
    }

    public void setTarget(Class<?> target) {
        this.target = target;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
