/*
 * A TextView that keeps a checked flag and adds android's state_checked to its drawable state
 * while the flag is set. This lets state-list drawables and colors follow the flag.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

public class CheckableTextView extends TextView implements Checkable {

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean            checked;

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so state_checked fits when it is merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Calling refreshDrawableState makes onCreateDrawableState run again, so the new flag
        // reaches the drawables.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
