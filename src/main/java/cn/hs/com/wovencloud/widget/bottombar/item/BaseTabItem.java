/*
 * Base for bottom bar tabs: a FrameLayout that subclasses give a checked look and a title.
 * BottomBarBuilder uses the checked look to mark the selection and the title to name pages.
 */
package cn.hs.com.wovencloud.widget.bottombar.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 底部导航的一个标签
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中状态
     */
    public abstract void setChecked(boolean checked);

    public abstract String getTitle();
}
