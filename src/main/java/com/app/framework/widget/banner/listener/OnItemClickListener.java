/*
 * Base class for position callbacks. Both hooks are empty, so a subclass overrides only the one it
 * needs; onItemSelected calls onItemSelect and then onItemClick with the same position.
 */
package com.app.framework.widget.banner.listener;

/**
 * 按位置的条目回调；onItemSelected 转给 onItemSelect 和 onItemClick
 */
public abstract class OnItemClickListener
{

    public void onItemSelected(int position)
    {
        onItemSelect(position);
        onItemClick(position);
    }

    public void onItemSelect(int position)
    {
    }

    public void onItemClick(int position)
    {
    }
}
