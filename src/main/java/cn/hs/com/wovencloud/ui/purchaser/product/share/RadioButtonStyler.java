/*
 * Restyles a RadioGroup so that one button looks highlighted: every child gets the normal
 * background and dark grey text, then the chosen button gets the pressed background and the
 * primary text color. The group's listener is detached for the duration and reattached at the end,
 * so these changes fire no check-change callbacks.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.share;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.IdRes;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.hs.com.wovencloud.R;

public class RadioButtonStyler {
    public static void highlightRadioButton(@IdRes int radioBtnId,
                                            RadioGroup lightGroup,
                                            RadioGroup.OnCheckedChangeListener changeListener,
                                            Context context) {
        lightGroup.setOnCheckedChangeListener(null);
        RadioButton radioButton = (RadioButton) lightGroup.findViewById(radioBtnId);

        radioButton.setClickable(true);
        // The highlight is visual only and leaves the chosen button unchecked; radioBtnId must be
        // found in the group, and every child must be a RadioButton for the loop's cast.
        radioButton.setChecked(false);

        for (int i = 0; i < lightGroup.getChildCount(); i++) {
            RadioButton other = ((RadioButton) lightGroup.getChildAt(i));
            other.setBackgroundResource(R.drawable.btn_bg_normal);
            ColorStateList csl = context.getResources().getColorStateList(R.color.dark_grey);
            other.setTextColor(csl);
        }

        //高亮的设置
        radioButton.setBackgroundResource(R.drawable.btn_bg_pressed);
        radioButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        lightGroup.setOnCheckedChangeListener(changeListener);
    }
}
