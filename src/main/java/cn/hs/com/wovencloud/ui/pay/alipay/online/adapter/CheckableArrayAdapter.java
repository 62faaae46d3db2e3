/*
 * An ArrayAdapter of strings whose rows show check marks, supporting either single or multiple
 * selection. Selection lives in a SparseArray keyed by position. toggleItem changes that map and
 * triggers a redraw, and getView copies the map into each row's CheckedTextView.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

/**
 * 可以多选的ArrayAdapter
 */

public class CheckableArrayAdapter extends ArrayAdapter<String> {
    /**
     * 选择的项
     */
    private SparseArray<String> checkedPositions;
    /**
     * 单选
     */
    private boolean singleChoice;

    /**
     * Without the flag the adapter allows multiple selection.
     */
    public CheckableArrayAdapter(@NonNull Context context, String[] strings) {
        this(context, strings, false);
    }

    public CheckableArrayAdapter(@NonNull Context context, String[] strings, boolean singleChoice) {
        // The platform row layout simple_list_item_multiple_choice uses text1 as a
        // CheckedTextView, which the cast in getView relies on.
        super(context, android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, strings);
        checkedPositions = new SparseArray<String>();
        this.singleChoice = singleChoice;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        CheckedTextView ctv = (CheckedTextView) v.findViewById(android.R.id.text1);
        // Rows are recycled, so the check state is set on every bind from the map. An entry
        // present for a position means checked.
        ctv.setChecked(checkedPositions.get(position)!=null);
        return v;
    }

    /**
     * 触发项
     */
    public void toggleItem(int position, String s) {
        // In single mode the map is cleared and the position is put back, so tapping the already
        // selected row keeps it selected. In multi mode a second tap removes it: toggleItem(2,"a")
        // gives {2:"a"}, and a repeat gives {}.
        if (singleChoice) {
            checkedPositions.clear();
            checkedPositions.put(position, s);
        } else {
            if (checkedPositions.get(position) == null) {
                checkedPositions.put(position, s);
            } else {
                checkedPositions.remove(position);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 已经选择的项
     */
    public SparseArray<String> getCheckedItems() {
        // The live map is returned, not a copy. A caller that edits it changes what the next
        // getView draws.
        return checkedPositions;
    }

}
