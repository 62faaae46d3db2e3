// 替身：Fresco 的 SimpleDraweeView（普通 ImageView；真的要先 Fresco.initialize，而应用从不调用）
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Here it is a plain ImageView, so setImageURI falls back to ImageView's own loading instead of
 * Fresco's image pipeline.
 */
public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
