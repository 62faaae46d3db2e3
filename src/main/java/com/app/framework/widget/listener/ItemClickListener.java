package com.app.framework.widget.listener;

/**
 * 对话框/列表选项的点击回调；onResult 与 onItemClick 同义
 */
public abstract class ItemClickListener
{

    public void onItemClick(Object item, int position)
    {
        onResult(item, position);
    }

    public void onResult(Object item, int position)
    {
    }
}
