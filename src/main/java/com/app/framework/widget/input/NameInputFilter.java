/*
 * Input filter that keeps only letters, digits, spaces and the middle dot, copying lazily as it
 * filters.
 */
package com.app.framework.widget.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 姓名输入：只接受中文、字母、数字、空格和"·"
 */
public class NameInputFilter implements InputFilter
{

    public NameInputFilter()
    {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        StringBuilder builder = null;
        for (int i = start; i < end; i++)
        {
            char c = source.charAt(i);
            // isLetterOrDigit accepts letters of any script, including Chinese characters; for
            // example "A-b" becomes "Ab".
            boolean accepted = Character.isLetterOrDigit(c) || c == ' ' || c == '·';
            if (accepted)
            {
                if (builder != null)
                {
                    builder.append(c);
                }
            }
            else if (builder == null)
            {
                builder = new StringBuilder(source.subSequence(start, i));
            }
        }
        // null keeps the source unchanged when every char was accepted.
        return builder == null ? null : builder.toString();
    }
}
