/*
 * No-op TextWatcher base whose only behaviour is optional truncation in afterTextChanged. The
 * count and price watchers override that method without calling super, so the limit does not apply
 * to them.
 */
package com.app.framework.widget.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，子类只重写需要的方法；可指定最大长度
 */
public class SimpleTextWatcher implements TextWatcher
{
    // 最大长度，0 为不限
    protected int maxLength;

    public SimpleTextWatcher()
    {
    }

    public SimpleTextWatcher(int maxLength)
    {
        this.maxLength = maxLength;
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
        if (maxLength > 0 && s.length() > maxLength)
        {
            s.delete(maxLength, s.length());
        }
    }
}
