/*
 * Letter index bar that passes each letter selected in the WaveSideBar parent on to one optional
 * listener.
 */
package cn.hs.com.wovencloud.widget.indexbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.hs.com.wovencloud.widget.WaveSideBar;

/**
 * 联系人列表的字母索引条
 */
public class WaveSideBarView extends WaveSideBar {

    private IndexSelectListener indexSelectListener;

    public WaveSideBarView(Context context) {
        super(context);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLetterSelected(String letter) {
        // Selections are dropped when no listener is set.
        if (indexSelectListener != null) {
            indexSelectListener.onIndexSelected(letter);
        }
    }

    public void setOnSelectIndexItemListener(IndexSelectListener listener) {
        // Replaces any earlier listener. Passing null stops forwarding.
        this.indexSelectListener = listener;
    }

    public interface IndexSelectListener {

        void onIndexSelected(String index);
    }
}
