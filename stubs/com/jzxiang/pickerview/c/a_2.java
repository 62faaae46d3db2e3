// 替身：jzxiang TimePickerDialog 的 Type（混淆名 com.jzxiang.pickerview.c.a）
package com.jzxiang.pickerview.c;

public enum a_2 {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS
}
