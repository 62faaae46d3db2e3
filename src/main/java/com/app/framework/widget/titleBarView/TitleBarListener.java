/*
 * Receives the tapped title bar view and whether it was on the left or right.
 */
package com.app.framework.widget.titleBarView;

import android.view.View;

/**
 * 标题栏点击监听
 */
public interface TitleBarListener
{
    void onClick(View view, TitleBarPosition position);
}
