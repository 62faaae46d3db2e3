/*
 * Letter index bar built on WaveSideBar. The letters come from the caller, and each letter
 * selection is forwarded to one listener.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按分组显示的字母索引条：字母由调用方给出
 */
public class NewSideBar extends WaveSideBar {

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public NewSideBar(Context context) {
        super(context);
    }

    public NewSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArray(String[] array) {
        // The caller's array is handed to setLetters as-is, in the caller's order.
        setLetters(array);
    }

    @Override
    protected void onLetterSelected(String letter) {
        if (onTouchingLetterChangedListener != null) {
            onTouchingLetterChangedListener.onLetterChanged(letter);
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {

        void onLetterChanged(String letter);
    }
}
