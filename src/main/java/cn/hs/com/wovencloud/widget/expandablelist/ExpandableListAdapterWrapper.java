/*
 * Adapts any ExpandableListAdapter to a BaseExpandableListAdapter by forwarding every call
 * unchanged to the wrapped adapter. Observer registration also goes to the wrapped adapter, so its
 * change notifications reach listeners directly. Counts, ids and views are exactly the wrapped
 * adapter's.
 */
package cn.hs.com.wovencloud.widget.expandablelist;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

/**
 * 包装 ExpandableListAdapter，供 FloatingGroupExpandableListView 使用
 */
public class ExpandableListAdapterWrapper extends BaseExpandableListAdapter {

    /**
     * The adapter every call is forwarded to; getWrappedAdapter returns it.
     */
    private final ExpandableListAdapter wrapped;

    public ExpandableListAdapterWrapper(ExpandableListAdapter wrapped) {
        this.wrapped = wrapped;
    }

    public ExpandableListAdapter getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers end up on the wrapped adapter, so calling notifyDataSetChanged on this wrapper
        // itself reaches none of them. Changes must be announced by the wrapped adapter.
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        // Base-class methods not overridden here, such as isEmpty, build on these forwarded
        // counts.
        return wrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return wrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrapped.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Forwarded, so the list relies on ids exactly as the wrapped adapter declares them.
        return wrapped.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Views, including reuse of convertView, come straight from the wrapped adapter.
        return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrapped.isChildSelectable(groupPosition, childPosition);
    }
}
