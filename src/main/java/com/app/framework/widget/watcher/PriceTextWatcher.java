/*
 * Keeps price input to at most two decimals and puts a zero before a leading dot.
 */
package com.app.framework.widget.watcher;

import android.text.Editable;

/**
 * 价格输入：最多两位小数，以"."开头时补"0"
 */
public class PriceTextWatcher extends SimpleTextWatcher
{

    public PriceTextWatcher()
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        String text = s.toString();
        if (text.startsWith("."))
        {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        // For "12.345", the dot is at 2 with three digits after it, so everything from index 5 is
        // cut, leaving "12.34".
        if (dot >= 0 && text.length() - dot - 1 > 2)
        {
            s.delete(dot + 3, s.length());
        }
    }
}
