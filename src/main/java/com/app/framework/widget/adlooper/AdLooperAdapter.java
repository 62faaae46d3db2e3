/*
 * Supplies count, item data and item views; AdvertSwitcher asks getItemView for two views and
 * rebinds them in turn.
 */
package com.app.framework.widget.adlooper;

import android.view.View;

/**
 * AdvertSwitcher 的数据和条目 View
 */
public interface AdLooperAdapter
{
    int getCount();

    Object getItemAt(int position);

    View getItemView();

    void bindItemView(View view, Object data);
}
