/*
 * A horizontal LinearLayout that serves as the bottom bar; builder returns a fresh
 * BottomBarBuilder bound to it, which fills it with tabs.
 */
package cn.hs.com.wovencloud.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部导航栏：标签横向平分排列
 */
public class PageNavigationView extends LinearLayout implements BottomBar {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Lets children draw outside their bounds, so a raised tab is not cut off.
        setClipChildren(false);
    }

    @Override
    public BottomBarBuilder builder() {
        return new BottomBarBuilder(this);
    }
}
