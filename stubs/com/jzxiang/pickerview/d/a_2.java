// 替身：jzxiang TimePickerDialog 的 OnDateSetListener（混淆名 com.jzxiang.pickerview.d.a，a = onDateSet）
package com.jzxiang.pickerview.d;

import com.jzxiang.pickerview.TimePickerDialog;

public interface a_2 {
    void a(TimePickerDialog timePickerView, long millseconds);
}
