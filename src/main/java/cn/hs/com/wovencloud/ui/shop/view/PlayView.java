/*
 * Adds no behaviour to VideoView; its constructors pass straight through, so it can be created in
 * code or inflated from layout XML.
 */
package cn.hs.com.wovencloud.ui.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频预览控件（系统 MediaPlayer 播放）
 */
public class PlayView extends VideoView {

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
