/*
 * Truncates edited text to maxLength characters. When a field name was given, it also shows a
 * short toast naming the field and the limit.
 */
package com.app.framework.widget.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.app.framework.base.AppContext;

/**
 * 限制输入长度，超出部分截掉，可给出提示
 */
public class LimitTextWatcher implements TextWatcher
{
    private final int maxLength;
    private final String tip;

    public LimitTextWatcher(int maxLength)
    {
        this(maxLength, null);
    }

    /**
     * @param tip 超出时提示的字段名，如"邮箱"
     */
    public LimitTextWatcher(int maxLength, String tip)
    {
        this.maxLength = maxLength;
        this.tip = tip;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (s.length() > maxLength)
        {
            // Keeps the first maxLength characters: limit 5 with pasted "abcdefghij" leaves
            // "abcde". Unlike SimpleTextWatcher, a limit of 0 does not mean unlimited; it clears
            // the field.
            s.delete(maxLength, s.length());
            if (tip != null)
            {
                Toast.makeText(AppContext.getContext(), tip + "最多输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
