// 替身：jzxiang TimePickerDialog 的 OnDateSetListener（选定的时间，毫秒）
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
