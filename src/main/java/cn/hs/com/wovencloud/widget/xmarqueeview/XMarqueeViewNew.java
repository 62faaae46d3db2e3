/*
 * Vertical flipper whose pages come from a BaseMarqueeAdapter. Every three seconds a new page
 * slides up from below over a half-second animation. setAdapter discards the existing pages,
 * builds one view per item, and starts flipping only when there are at least two pages.
 */
package cn.hs.com.wovencloud.widget.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 上下滚动的公告栏：每页由适配器生成，定时向上翻页
 */
public class XMarqueeViewNew extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public XMarqueeViewNew(Context context) {
        this(context, null);
    }

    public XMarqueeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(BaseMarqueeAdapter adapter) {
        // Clearing first makes setAdapter safe to call again; a null adapter leaves the view empty
        // and stopped.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.createView(this);
            // The same new view is passed as both view arguments, so updateView fills a freshly
            // created view for position i.
            adapter.updateView(view, view, i);
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
