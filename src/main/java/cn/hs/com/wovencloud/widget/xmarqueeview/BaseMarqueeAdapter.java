/*
 * Base adapter for XMarqueeViewNew. Subclasses create a page view and fill it for a position, and
 * getItemCount decides how many pages are built.
 */
package cn.hs.com.wovencloud.widget.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告的适配器：生成每页的 View 并填充数据
 */
public abstract class BaseMarqueeAdapter<T> {

    protected List<T> data;

    public BaseMarqueeAdapter(List<T> data) {
        // Null data becomes an empty list, so getItemCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getItemCount() {
        return data.size();
    }

    public abstract View createView(XMarqueeViewNew parent);

    public abstract void updateView(View convertView, View view, int position);
}
