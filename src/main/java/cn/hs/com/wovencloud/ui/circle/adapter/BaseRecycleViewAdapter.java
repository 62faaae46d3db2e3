/*
 * Generic base for RecyclerView adapters that holds a list of T items, one extra H value, a
 * CircleItemListener and a tag for subclasses to read. The list starts empty, and getItems
 * recreates it if it was set to null. setItems stores the caller's own list, so later addItems
 * calls append to that same list.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.ui.circle.mvp.presenter.CircleItemListener;

public abstract class BaseRecycleViewAdapter<H, T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected List<T> items;
    protected H extra;
    protected CircleItemListener listener;
    protected String tag;

    public BaseRecycleViewAdapter() {
        items = new ArrayList<>();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;

    }

    public H getExtra() {
        return extra;
    }

    public void setExtra(H extra) {
        this.extra = extra;
    }

    public void setListener(CircleItemListener listener) {
        this.listener = listener;
    }

    public void addItems(List<T> list) {
        items.addAll(list);
    }
}
