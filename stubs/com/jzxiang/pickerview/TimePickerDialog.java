// 替身：jzxiang 的 TimePickerDialog（用系统日期/时间选择器的对话框）
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder builder;

    public static class Builder {
        private String title;
        private Type type = Type.ALL;
        private long minMillseconds = Long.MIN_VALUE;
        private long maxMillseconds = Long.MAX_VALUE;
        private int themeColor;
        private OnDateSetListener callBack;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            this.callBack = listener;
            return this;
        }

        /** 系统选择器自己决定是否循环滚动 */
        public Builder setCyclic(boolean cyclic) {
            // The argument is ignored, so the system pickers scroll as they always do. The
            // library's wheels wrap around when cyclic is set.
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        final Builder b = builder != null ? builder : new Builder();
        // Every type except HOURS_MINS gets a full system DatePicker, so YEAR_MONTH still shows
        // the day and MONTH_DAY_HOUR_MIN still shows the year. The library shows only the wheels
        // the type names.
        final DatePicker datePicker = b.type == Type.HOURS_MINS ? null : new DatePicker(getActivity());
        final TimePicker timePicker = b.type == Type.ALL || b.type == Type.HOURS_MINS
                || b.type == Type.MONTH_DAY_HOUR_MIN ? new TimePicker(getActivity()) : null;
        if (datePicker != null) {
            // The bounds reach only the DatePicker, so hours and minutes are never clamped, unlike
            // the library, which limits every wheel by min and max.
            if (b.minMillseconds != Long.MIN_VALUE) {
                datePicker.setMinDate(b.minMillseconds);
            }
            if (b.maxMillseconds != Long.MAX_VALUE) {
                datePicker.setMaxDate(b.maxMillseconds);
            }
            content.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            content.addView(timePicker);
        }
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(b.title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (datePicker != null) {
                            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            calendar.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        if (b.callBack != null) {
                            b.callBack.onDateSet(TimePickerDialog.this, calendar.getTimeInMillis());
                        }
                    }
                })
                .create();
        // The theme colour tints only the two buttons here, while the library also colours its
        // title bar and wheel text.
        if (b.themeColor != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.themeColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.themeColor);
                }
            });
        }
        return dialog;
    }
}
