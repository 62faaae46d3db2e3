// 替身：BRVAH 2.x 的 BaseViewHolder（按 id 缓存子 View 的 ViewHolder；b = 整个条目 View，a/e 是同义的混淆名）
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** 条目的根 View（convertView） */
    public View b;

    public BaseViewHolder(View view) {
        super(view);
        b = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** 同 setText */
    public BaseViewHolder a(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    /** setVisible：false 时 INVISIBLE */
    public BaseViewHolder a(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** setTextColor */
    public BaseViewHolder e(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }
}
