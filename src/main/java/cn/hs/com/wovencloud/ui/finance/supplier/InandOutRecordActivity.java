/*
 * Shows an income and expense record screen whose list rows are fixed month labels, plus two
 * filter controls. Clicking cbChoose opens a dialog listing the two type labels. In it, tapping an
 * item marks it selected in the adapter, the clear button selects the first item, and the confirm
 * button closes the dialog. Clicking cbMonth opens a date picker whose day column is hidden when
 * it can be found, leaving year and month.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.finance.adapter.FinanceMonthSupplyAdapter;
import cn.hs.com.wovencloud.ui.finance.adapter.PopAdapter;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InandOutRecordActivity extends BaseActivity {

    @BindView(R.id.account_rv)
    XRecyclerView accountRv;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.cb_month)
    CheckBox cbMonth;
    private FinanceMonthSupplyAdapter monthAdapter;
    private PopAdapter popAdapter;
    /**
     * Kept in a field so the confirm button's listener can dismiss the dialog shown by the latest
     * registerHomeWatcher call.
     */
    AlertDialog popupDialog;
    /**
     * Month labels become the rows of accountRv, and typeList holds the two labels offered in the
     * type dialog.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inandout_record;
    }

    @Override
    public void initListener() {
        setTitle("收支记录");
        monthList.add("本月");
        monthList.add("一月");
        monthList.add("二月");

        typeList.add("收入");
        typeList.add("支出");


        accountRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        monthAdapter = new FinanceMonthSupplyAdapter(this, monthList);
        accountRv.setAdapter(monthAdapter);

        cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds and shows a new type dialog.
                registerHomeWatcher();
            }
        });

        cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthPicker();

            }
        });
    }

    /**
     * Inflates pop_inand_out into an AlertDialog and wires its type list and its two buttons. A
     * new PopAdapter replaces the field on every call, and the listeners below act on that newest
     * adapter.
     */
    public void registerHomeWatcher() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_inand_out, null);
        builder.setView(layout);
        // show() creates and displays the dialog from the builder after setView. The returned
        // dialog is what confirm dismisses.
        popupDialog = builder.show();

        RecyclerView rvType = (RecyclerView) layout.findViewById(R.id.rv_type);

        popAdapter = new PopAdapter(this, typeList);

        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(popAdapter);

        popAdapter.setOnItemClickListener(new PopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The selection is held only by the adapter; this activity keeps no copy of it.
                popAdapter.setSelectedPosition(position);
            }
        });
        TextView tvClear = (TextView) layout.findViewById(R.id.tv_clear);
        TextView tvConfirm = (TextView) layout.findViewById(R.id.tv_confirm);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the selection to position 0, not to no selection. With typeList as
                // filled in initListener, that is the first label.
                popAdapter.setSelectedPosition(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });
    }

    //显示月份选择器
    public void showMonthPicker() {
        // The current date seeds the picker's starting year, month and day, and also the dialog
        // title.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialog, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                //隐藏日列,只保留年和月
                View dayView = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                // The lookup by the android:id/day name can return no view, so the column is
                // hidden only when one is found.
                if (dayView != null) {
                    dayView.setVisibility(View.GONE);
                }
            }
        };
        // Calendar.MONTH counts from zero, so one is added for the title. In March, get returns 2
        // and the title shows 3.
        int month = c.get(Calendar.MONTH) + 1;
        dialog.setTitle(c.get(Calendar.YEAR) + "年" + month + "月份");
        dialog.show();
    }

}
