/*
 * Single-line EditText that shows the platform search icon on its left, unless attributes or style
 * already supplied a left drawable.
 */
package cn.hs.com.wovencloud.widget.indexbar;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 联系人搜索框：左侧放大镜图标，单行输入
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Defaults to the platform editTextStyle, so it looks like a standard EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Index 0 is the left (start) compound drawable.
        if (getCompoundDrawables()[0] == null) {
            setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        }
    }
}
