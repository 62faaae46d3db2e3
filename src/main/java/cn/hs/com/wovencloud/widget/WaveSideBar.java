/*
 * Shows a vertical index of letters and reports which one a finger is on. Measuring gives each
 * letter 1.5 times the text size of height. Drawing and touch handling both split the padded
 * height into equal slots, so the index found from a touch matches the drawn row. choose holds the
 * highlighted slot during a press and returns to -1 on release. onLetterSelected is called only
 * when the slot changes.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排字母，按住滑动时选中的字母放大变色并回调
 */
public class WaveSideBar extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] letters = DEFAULT_LETTERS;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener onTouchLetterChangeListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置要显示的字母
     */
    protected void setLetters(String[] letters) {
        // A null array becomes an empty one, which drawing and touch handling treat as nothing to
        // show.
        this.letters = letters == null ? new String[0] : letters;
        // Clears the highlight, since the old index may not exist in the new array.
        choose = -1;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is twice the text size plus padding. Height allows 1.5 text sizes per letter, so
        // 27 letters at 12 px ask for 486 px plus padding.
        int width = (int) (textSize * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (letters.length * textSize * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        // Each letter gets an equal share of the height inside the padding, whatever height the
        // parent granted.
        float itemHeight = 1f * (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.length;
        float x = getWidth() / 2f;
        // 字母高不超过每格的高，矮的索引条上字母也不重叠
        float size = Math.min(textSize, itemHeight);
        for (int i = 0; i < letters.length; i++) {
            boolean selected = i == choose;
            // The selected letter is drawn 1.5 times larger, in bold and in a different color.
            paint.setTextSize(selected ? size * 1.5f : size);
            paint.setColor(selected ? Color.parseColor("#FB4846") : Color.parseColor("#666666"));
            paint.setFakeBoldText(selected);
            // Computed after setTextSize, since ascent and descent depend on the size. Subtracting
            // their half-sum centers the glyph in its slot.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        int action = event.getAction();
        float itemHeight = 1f * (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.length;
        // Example: slot height 20, top padding 10 and y 55 give index 2. Touches above or below
        // the bar clamp to the first or last letter.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only on a change of slot, so sliding within one letter does not repeat
                // the callback.
                if (index != choose) {
                    choose = index;
                    onLetterSelected(letters[index]);
                    invalidate();
                }
                // Consuming ACTION_DOWN keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel only clears the highlight and sends no callback.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 选中字母时调用
     */
    protected void onLetterSelected(String letter) {
        if (onTouchLetterChangeListener != null) {
            onTouchLetterChangeListener.onLetterChange(letter);
        }
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.onTouchLetterChangeListener = listener;
    }

    public interface OnTouchLetterChangeListener {

        void onLetterChange(String letter);
    }
}
