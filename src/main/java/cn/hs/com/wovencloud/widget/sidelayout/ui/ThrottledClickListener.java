/*
 * Base click listener that calls onViewClick only if no click came within the previous 800 ms;
 * lastClickTime is static, so every instance of every subclass shares it.
 */
package cn.hs.com.wovencloud.widget.sidelayout.ui;

import android.view.View;

/**
 * 防止快速重复点击的点击监听
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        if (!isFastClick())
            onViewClick(v);
    }

    protected abstract void onViewClick(View v);

    /**
     * 判断是否快速点击
     */
    protected boolean isFastClick() {
        boolean isFastClick = false;
        long curClickTime = System.currentTimeMillis();
        long timeD = curClickTime - lastClickTime;
        if (0 < timeD && timeD < 800)
            isFastClick = true;
        // Updated even for dropped clicks, so taps 500 ms apart keep being dropped.
        lastClickTime = curClickTime;
        return isFastClick;
    }
}
