/*
 * A spinner whose setSelection also calls the item-selected listener when the given position is
 * already the selected one.
 */
package cn.hs.com.wovencloud.widget.spinnableview;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * 下拉选择框，重新设置同一选项时也回调选中事件
 */
public class MemorySpinner extends AppCompatSpinner {

    public MemorySpinner(Context context) {
        super(context);
    }

    public MemorySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // The comparison must happen before super.setSelection, because afterwards the selected
        // position always equals the argument.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        // Only the repeated-position case is dispatched here, so a changed position does not reach
        // the listener twice from this method.
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
