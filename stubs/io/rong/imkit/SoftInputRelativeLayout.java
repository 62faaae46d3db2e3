// 替身：融云 IMKit 的 SoftInputRelativeLayout（会话页根布局，这里就是 RelativeLayout）
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SoftInputRelativeLayout extends RelativeLayout {

    public SoftInputRelativeLayout(Context context) {
        super(context);
    }

    public SoftInputRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
