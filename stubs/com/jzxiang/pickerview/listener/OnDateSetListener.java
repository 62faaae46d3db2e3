// 替身：jzxiang TimePickerDialog 的 OnDateSetListener（选定的时间，毫秒）
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener extends com.jzxiang.pickerview.d.a_2 {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);

    @Override
    default void a(TimePickerDialog timePickerView, long millseconds) {
        onDateSet(timePickerView, millseconds);
    }
}
