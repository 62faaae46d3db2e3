package cn.hs.com.wovencloud.widget.friendcircle.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 回复文本的点击处理：点到用户名时按下变色并交给它处理，
 * 点到其他地方时 shouldPassClick() 为 true，由整行点击处理
 */
public class ReplyTextMovementMethod extends LinkMovementMethod {

    private final int clickedColor;
    private final int normalColor;
    private boolean passClick = true;
    private BackgroundColorSpan pressedSpan;

    public ReplyTextMovementMethod(int clickedColor, int normalColor) {
        this.clickedColor = clickedColor;
        this.normalColor = normalColor;
    }

    public boolean shouldPassClick() {
        return passClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan[] spans = findSpans(widget, buffer, event);
            passClick = spans.length == 0;
            if (!passClick) {
                pressedSpan = new BackgroundColorSpan(clickedColor);
                buffer.setSpan(pressedSpan, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                buffer.removeSpan(pressedSpan);
                pressedSpan = null;
            }
            if (action == MotionEvent.ACTION_UP && !passClick) {
                ClickableSpan[] spans = findSpans(widget, buffer, event);
                if (spans.length > 0) {
                    spans[0].onClick(widget);
                }
            }
            Selection.removeSelection(buffer);
            widget.setHighlightColor(normalColor);
        }
        // 没点到用户名时交给 View 的点击
        return !passClick;
    }

    private ClickableSpan[] findSpans(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) {
            return new ClickableSpan[0];
        }
        int line = widget.getLayout().getLineForVertical(y);
        int off = widget.getLayout().getOffsetForHorizontal(line, x);
        return buffer.getSpans(off, off, ClickableSpan.class);
    }
}
