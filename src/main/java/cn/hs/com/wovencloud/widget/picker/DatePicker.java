/*
 * Bottom-docked dialog with year, month and day wheels, limited to a start date and an end date.
 * Setters configure the range, the first selection and wheel options before show(). show() fills
 * three string lists, builds the dialog in code and wires up the wheels. Each pick updates its
 * field and refills the wheels to its right, so months and days always fit the chosen year and
 * month and stay inside the range. The confirm button passes the year, two-digit month and
 * two-digit day to OnDatePickListener.
 */
package cn.hs.com.wovencloud.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.hs.com.wovencloud.widget.picker.adapter.PickerAdapter;
import cn.hs.com.wovencloud.widget.picker.listener.OnItemPickListener;
import cn.hs.com.wovencloud.widget.picker.widget.WheelView;

/**
 * 年月日选择弹窗：三个滚轮，范围由起止日期限定，确定后回调选中的年、月、日
 */
public class DatePicker {

    private final Activity activity;
    /**
     * Default range ends. Months and days are one-based everywhere in this class.
     */
    private int startYear = 1970;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int endDay = 31;
    /**
     * Current selection with a one-based month. The fill methods clamp it into the range.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean canLoop = true;
    private boolean wheelModeEnable = true;
    private boolean resetWhileWheel = true;
    private int topPadding;
    private String titleText = "";
    /**
     * Created in show(). Before that it is null, so setTitleText only stores the text.
     */
    private TextView titleView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * Display strings for each wheel. A pick index is looked up in these lists to get the chosen
     * value.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Read when show() creates the wheels, so it only takes effect if set before show().
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * 滚轮样式（上下文字渐淡）
     */
    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    /**
     * 滚轮上方的留白（dp）
     */
    public void setTopPadding(int topPadding) {
        // Taken as dp and converted to pixels in show().
        this.topPadding = topPadding;
    }

    /**
     * Month and day are one-based. The new range applies the next time show() fills the lists.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * Clamped into the range when show() fills the lists. For example, year 1960 with the default
     * start becomes 1970.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * 滚动年或月时，是否把后面的滚轮重置到第一项
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        // Month and day are zero-padded, so March reads "03".
        return format(selectedMonth);
    }

    public String getSelectedDay() {
        return format(selectedDay);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    private static String format(int value) {
        // A fixed locale keeps the digit format independent of the device. The value 3 becomes
        // "03".
        return String.format(Locale.CHINA, "%02d", value);
    }

    private void fillYears() {
        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        // Clamps the year into the range. With end 2050, year 2060 becomes 2050.
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
    }

    private void fillMonths() {
        months.clear();
        // Only the boundary years are trimmed. With a start of 2000-05-10, year 2000 lists months
        // 05 to 12, and other years list 01 to 12.
        int from = selectedYear == startYear ? startMonth : 1;
        int to = selectedYear == endYear ? endMonth : 12;
        for (int m = from; m <= to; m++) {
            months.add(format(m));
        }
        selectedMonth = Math.max(from, Math.min(to, selectedMonth));
    }

    private void fillDays() {
        days.clear();
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 so the calendar cannot roll into the next month before the month
        // length is read.
        calendar.set(selectedYear, selectedMonth - 1, 1);
        // Real length of the selected month, leap years included, so February 2024 gives 29.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int from = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        // The end day is also capped at the month length, so an endDay of 31 in April yields 30.
        int to = selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max;
        for (int d = from; d <= to; d++) {
            days.add(format(d));
        }
        // Clamps the selected day, so day 31 moved into a 30-day month becomes 30.
        selectedDay = Math.max(from, Math.min(to, selectedDay));
    }

    public void show() {
        // Order matters: months depend on the clamped year, and days depend on the clamped year
        // and month.
        fillYears();
        fillMonths();
        fillDays();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (15 * density);
        TextView cancel = createButton("取消", padding);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setText(titleText);
        TextView submit = createButton("确定", padding);
        topBar.addView(cancel);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        root.addView(topBar);

        LinearLayout wheels = new LinearLayout(activity);
        // Converts topPadding from dp to pixels.
        wheels.setPadding(0, (int) (topPadding * density), 0, 0);
        yearWheel = createWheel(wheels);
        monthWheel = createWheel(wheels);
        dayWheel = createWheel(wheels);
        root.addView(wheels);

        yearWheel.setAdapter(new ListAdapter(years));
        // The year wheel starts at the clamped year. refreshMonthWheel then refills and positions
        // the month and day wheels.
        yearWheel.setCurrentItem(years.indexOf(String.valueOf(selectedYear)));
        refreshMonthWheel();
        yearWheel.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                selectedYear = Integer.parseInt(years.get(index));
                // With resetWhileWheel, month and day are set to 1, and fillMonths and fillDays
                // then raise them to the first value the range allows.
                if (resetWhileWheel) {
                    selectedMonth = 1;
                    selectedDay = 1;
                }
                refreshMonthWheel();
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(index, years.get(index));
                }
            }
        });
        monthWheel.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // Month strings are zero-padded, and parseInt reads "03" as 3.
                selectedMonth = Integer.parseInt(months.get(index));
                if (resetWhileWheel) {
                    selectedDay = 1;
                }
                refreshDayWheel();
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(index, months.get(index));
                }
            }
        });
        dayWheel.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                selectedDay = Integer.parseInt(days.get(index));
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(index, days.get(index));
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. The values come from the selected
                // fields kept by the pick listeners.
                dialog.dismiss();
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Docks the dialog at the bottom of the screen, full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void refreshMonthWheel() {
        fillMonths();
        monthWheel.setAdapter(new ListAdapter(months));
        // Position is found by the padded string, because the list holds formatted text.
        monthWheel.setCurrentItem(months.indexOf(format(selectedMonth)));
        // A month change can change the number of days, so the day wheel is always refilled
        // afterward.
        refreshDayWheel();
    }

    private void refreshDayWheel() {
        fillDays();
        dayWheel.setAdapter(new ListAdapter(days));
        dayWheel.setCurrentItem(days.indexOf(format(selectedDay)));
    }

    private TextView createButton(String text, int padding) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#FB4846"));
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private WheelView createWheel(LinearLayout parent) {
        WheelView wheel = new WheelView(activity);
        wheel.setCanLoop(canLoop);
        wheel.setFadeEnabled(wheelModeEnable);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static class ListAdapter implements PickerAdapter {

        private final List<String> items;

        ListAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index);
        }

        @Override
        public int findPosition(Object item) {
            // An unknown item maps to the first position instead of -1.
            return Math.max(0, items.indexOf(item));
        }
    }

    public interface OnDatePickListener {

        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {

        /**
         * Called after each pick on that wheel, with its index and the shown string.
         */
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
