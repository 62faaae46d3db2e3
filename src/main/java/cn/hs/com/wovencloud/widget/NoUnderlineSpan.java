/*
 * Clickable text span drawn with no underline and, since super is skipped, no link color.
 */
package cn.hs.com.wovencloud.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(false);
    }

}
