/*
 * Dialog without a title bar. Each time show runs, it applies a window size and a vertical
 * placement given as percentages of the screen.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义位置与大小的对话框
 * 宽、高大于 0 时是屏幕宽、高的百分比，否则是 ViewGroup.LayoutParams 的 MATCH_PARENT / WRAP_CONTENT；
 * 位置是从屏幕顶部往下的百分比：0 顶部，50 居中，100 底部
 */
public class MyDialog extends Dialog {

    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int position = 50;

    public MyDialog(Context context) {
        super(context);
        // Has to happen in the constructor, before any content is set, because window features
        // cannot be requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void show() {
        // Attributes are set after super.show(), so the setter values in force at each show call
        // are the ones applied.
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Positive values are percentages: width 80 on a 1080 px wide screen gives 864 px.
        // MATCH_PARENT and WRAP_CONTENT are negative and pass through unchanged.
        lp.width = width > 0 ? metrics.widthPixels * width / 100 : width;
        lp.height = height > 0 ? metrics.heightPixels * height / 100 : height;
        if (position >= 100) {
            lp.gravity = Gravity.BOTTOM;
            lp.y = 0;
        } else if (position <= 0) {
            lp.gravity = Gravity.TOP;
            lp.y = 0;
        } else {
            lp.gravity = Gravity.CENTER;
            // Offset from the centre: position 75 on a 1920 px tall screen gives y = 1920 * 25 /
            // 100 = 480, moving the dialog down.
            lp.y = metrics.heightPixels * (position - 50) / 100;
        }
        window.setAttributes(lp);
    }
}
