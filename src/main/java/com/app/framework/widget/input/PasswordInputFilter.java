package com.app.framework.widget.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 密码输入：只接受可见 ASCII 字符（字母、数字、符号），去掉空格、中文和表情
 */
public class PasswordInputFilter implements InputFilter
{

    public PasswordInputFilter()
    {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        StringBuilder builder = null;
        for (int i = start; i < end; i++)
        {
            char c = source.charAt(i);
            if (c > ' ' && c <= '~')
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
        return builder == null ? null : builder.toString();
    }
}
