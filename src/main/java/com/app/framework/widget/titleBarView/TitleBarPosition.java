/*
 * Side of the title bar a click came from.
 */
package com.app.framework.widget.titleBarView;

/**
 * 标题栏被点击的位置
 */
public enum TitleBarPosition
{
    left, right
}
