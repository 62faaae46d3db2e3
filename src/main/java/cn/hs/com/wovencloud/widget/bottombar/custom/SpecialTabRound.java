/*
 * A larger tab with a 44dp icon shifted up by a quarter of its size, 11dp, drawn outside its
 * bounds because clipping is off.
 */
package cn.hs.com.wovencloud.widget.bottombar.custom;

import android.content.Context;

/**
 * 中间的大圆形标签：图标更大并向上凸出
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
        setClipChildren(false);
        icon.setTranslationY(-iconSize() / 4f);
    }

    @Override
    protected int iconSize() {
        return (int) (44 * getResources().getDisplayMetrics().density);
    }
}
