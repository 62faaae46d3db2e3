package cn.hs.com.wovencloud.widget.friendcircle.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的用户名：指定颜色、无下划线，点击由使用者处理
 */
public abstract class ClickableUserSpan extends ClickableSpan {

    private final int textColor;

    public ClickableUserSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
