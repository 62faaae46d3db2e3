/*
 * Strips leading zeros from count input one at a time, because each deletion re-enters
 * afterTextChanged; a lone 0 is kept.
 */
package com.app.framework.widget.watcher;

import android.text.Editable;

/**
 * 数量输入：去掉开头多余的 0
 */
public class CountTextWatcher extends SimpleTextWatcher
{

    public CountTextWatcher()
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (s.length() > 1 && s.charAt(0) == '0')
        {
            s.delete(0, 1);
        }
    }
}
