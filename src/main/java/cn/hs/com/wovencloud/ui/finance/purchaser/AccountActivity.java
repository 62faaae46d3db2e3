/*
 * Shows the user's bills grouped by month in a pull-to-refresh list, with a pay-type filter
 * dialog, a month picker and a search dialog. The user role read at setup picks both the title and
 * the endpoint that loadBills posts to. Refresh resets the page to 1 and load-more advances it,
 * and both go through loadBills. Each successful page is merged into the shared bills list that
 * FinanceAccountAdapter shows, while pageBills and nextGroupIndex carry later-page groups between
 * calls. Confirming a filter reloads from page 1 through accountRv.refresh().
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BillPage;
import cn.hs.com.wovencloud.ui.finance.adapter.FinanceAccountAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;
import com.dou361.dialogui.DialogUIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.account_rv)
    XRecyclerView accountRv;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.cb_month)
    CheckBox cbMonth;

    private FinanceAccountAdapter billAdapter;
    private String searchKeyword = "";
    /**
     * Role read from preferences in initListener. 0 selects the plain bill list; any other value,
     * including the -1 default for a missing key, selects the receipt list.
     */
    private int userType = 0;
    /**
     * Pay-type code sent as pay_type, with -1 when no type is chosen; the filter dialog maps its
     * boxes to 3, 2, 5 and 4.
     */
    private int payTypeFilter = -1;
    /**
     * Month filter sent as pay_date_month, written as year, dash and two-digit month; empty means
     * no month filter.
     */
    private String payDateMonthFilter = "";
    /**
     * Month groups shown by the adapter. The adapter holds this same list, so it is only cleared
     * and added to in place.
     */
    private List<BillPage.BillMonth> bills = new ArrayList<>();
    /**
     * Groups received on pages after the first, kept across load-more calls and cleared when page
     * 1 returns data.
     */
    private List<BillPage.BillMonth> pageBills = new ArrayList<>();
    /**
     * Index of the group that was last in bills before a later page is merged; that page's groups
     * are compared with this one.
     */
    private int lastGroupIndex = 0;
    /**
     * Position in pageBills where the next page's groups begin, so groups merged earlier are not
     * merged twice.
     */
    private int nextGroupIndex = 0;
    /**
     * Read from the is_share intent extra, -1 when it is absent, and sent only for the receipt
     * list.
     */
    private int isShare = -1;

    EditText searchEditText; // 搜索框
    TextView searchConfirmView; // 搜索确认
    ImageView searchIconView;
    View searchDialogView; // 搜索对话框view

    AlertDialog filterDialog; // 筛选弹窗
    Dialog searchDialog; // 搜索对话框


    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_account;
    }

    @Override
    public void initListener() {
        userType = PreferenceHelper.getInstance(Core.getInstance().getContext()).getInt(ParamKeys.USER_ROLE, -1);
        isShare = getIntent().getIntExtra("is_share", -1);
        if (userType == 0) {
            setTitle("账单", R.drawable.home_image_search);
        } else {
            setTitle("收款账单", R.drawable.home_image_search);
        }

        // The search view is inflated once here and handed to the dialog built later in
        // onTitleBarClick. The confirm text and the search icon do the same thing: they store the
        // trimmed input and close the dialog.
        searchDialogView = View.inflate(getActivity(), R.layout.custom_dialog_search, null);
        searchEditText = (EditText) searchDialogView.findViewById(R.id.et_search);
        searchConfirmView = (TextView) searchDialogView.findViewById(R.id.tv_confirm);
        searchIconView = (ImageView) searchDialogView.findViewById(R.id.iv_search);
        searchConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = searchEditText.getText().toString().trim();
                searchDialog.dismiss();
            }
        });
        searchIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = searchEditText.getText().toString().trim();
                searchDialog.dismiss();
            }
        });

        accountRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1, whose data replaces bills.
                defaultPage = 1;
                loadBills(userType);
            }

            @Override
            public void onLoadMore() {
                // Advances the page before loading; completeFailedLoad steps it back if the
                // request fails.
                defaultPage++;
                loadBills(userType);
            }
        });
        accountRv.refresh();

        cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier pay type before the dialog opens, so confirming with no box
                // checked sends -1.
                payTypeFilter = -1;
                showFilterDialog();
            }
        });

        cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's show returns at once, so the pay type is reset before a month is
                // picked and the month load goes without a pay-type filter.
                showDatePicker();
                payTypeFilter = -1;
            }
        });
    }

    @Override
    public void onTitleBarClick(View view, TitleBarPosition target) {
        if (TitleBarPosition.right == target) { // 搜索
            // The search dialog is built on the first tap and then reused, which keeps the text
            // typed earlier.
            if (searchDialog == null) {
                searchDialog = DialogUIUtils.showCustomAlert(getActivity(), searchDialogView, Gravity.CENTER, true, true).show();
            }
            searchDialog.show();
        }
    }

    /**
     * Builds a new dialog on each call. The clear button only unchecks the boxes, and nothing
     * reloads until confirm.
     */
    public void showFilterDialog() { // 展示筛选弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_finance_account, null);
        builder.setView(view);
        filterDialog = builder.show();
        TextView clearButton = (TextView) view.findViewById(R.id.tv_clear);
        TextView confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        final CheckBox weixinBox = (CheckBox) view.findViewById(R.id.rb_weixin);
        final CheckBox zhifubaoBox = (CheckBox) view.findViewById(R.id.rb_zhifubao);
        final CheckBox underlineBox = (CheckBox) view.findViewById(R.id.rb_underline);
        final CheckBox yinlianBox = (CheckBox) view.findViewById(R.id.rb_yinlian);
        final RadioButton unconfirmButton = (RadioButton) view.findViewById(R.id.rb_unconfirm);
        final RadioButton getButton = (RadioButton) view.findViewById(R.id.rb_get);
        final RadioButton backButton = (RadioButton) view.findViewById(R.id.rb_back);


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixinBox.setChecked(false);
                zhifubaoBox.setChecked(false);
                underlineBox.setChecked(false);
                yinlianBox.setChecked(false);
                unconfirmButton.setChecked(false);
                getButton.setChecked(false);
                backButton.setChecked(false);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
                // Only the first checked box counts, in the order weixinBox, zhifubaoBox,
                // underlineBox, yinlianBox; with zhifubaoBox and yinlianBox both checked, the code
                // is 2. With none checked, payTypeFilter keeps its value, which is -1 after a
                // cbChoose click.
                if (weixinBox.isChecked()) {
                    payTypeFilter = 3;
                } else if (zhifubaoBox.isChecked()) {
                    payTypeFilter = 2;
                } else if (underlineBox.isChecked()) {
                    payTypeFilter = 5;
                } else if (yinlianBox.isChecked()) {
                    payTypeFilter = 4;
                }
                // Confirming a pay type drops the month filter, so this reload filters by pay type
                // alone.
                payDateMonthFilter = "";
                accountRv.refresh();
            }
        });
    }

    public void showDatePicker() {// 选择筛选日期进行筛查
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so 1 is added, and months below 10 get a
                        // leading zero: year Y with monthOfYear 2 gives "Y-03", and monthOfYear 10
                        // gives "Y-11".
                        int month = monthOfYear + 1;
                        if (month < 10) {
                            payDateMonthFilter = year + "-0" + month;
                        } else {
                            payDateMonthFilter = year + "-" + month;
                        }
                        if (!TextUtils.isEmpty(payDateMonthFilter)) {
                            accountRv.refresh();
                        } else {
                            ToastUtils2.show("请选择日期进行筛选!");
                        }
                    }
                }, c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH) // 传入天数
                ) {
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                //隐藏日
                View dayPicker = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                if (dayPicker != null) {
                    dayPicker.setVisibility(View.GONE);
                }
            }
        };
        int month = c.get(Calendar.MONTH) + 1;
        // The title shows the current year and month, the same values the picker opens on.
        datePickerDialog.setTitle(c.get(Calendar.YEAR) + "" + "年" + month + "月份");
        datePickerDialog.show();
    }


    /**
     * Posts one page request with the current filters and page, then merges the reply into bills
     * on success or ends the spinner on failure. type 0 uses the bill URL; any other value uses
     * the receipt URL and adds is_share.
     */
    public void loadBills(int type) {
        PostRequest postRequest;
        if (type == 0) { // 账单列表
            postRequest = ApiRequests.postRequest(ApiManager.getInstance().getBillUrl());
        } else { // 收款账单列表
            postRequest = ApiRequests.postRequest(ApiManager.getInstance().getReceiptBillUrl());

            postRequest.params("is_share", isShare);
        }
       // Page size and index are sent under both the ParamKeys names and the literal pagesize and
       // pageindex keys, with retryCount as the size.
       postRequest.params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE_INDEX, defaultPage)
                .params("pay_type", payTypeFilter)
                .params("pay_date_month", payDateMonthFilter)
                .params("pagesize", retryCount)
                .params("pageindex", defaultPage)
                .execute(new JsonCallback<BillPage>(this) { // pay_type 支付方式
                    @Override
                    protected void onSuccess(BillPage response, Call call) {
                        int billDataSize = response.getData().size();
                        // An empty first page clears the bills shown and ends the refresh.
                        if (billDataSize == 0 && defaultPage == 1) {
                            bills.clear();
                            if (billAdapter != null) {
                                billAdapter.notifyDataSetChanged();
                            }
                            // The toast appears only when a pay type or month filter was set,
                            // telling the user that the filters matched nothing.
                            if (-1 != payTypeFilter || !TextUtils.isEmpty(payDateMonthFilter)) {
                                ToastUtils2.show("暂无符号筛选条件的账单!");
                            }
                            if (defaultPage > 1) {
                                accountRv.loadMoreComplete();
                            } else {
                                accountRv.refreshComplete();
                            }
                        } else if (billDataSize == 0 && defaultPage > 1){
                            accountRv.loadMoreComplete();
                        } else {
                            // A non-empty first page starts over, dropping both the earlier groups
                            // and the carried later-page groups.
                            if (billDataSize != 0 && defaultPage == 1) {
                                bills.clear();
                                pageBills.clear();
                            }
                            lastGroupIndex = bills.size() - 1;
                            if (defaultPage > 1) {
                                pageBills.addAll(response.getData());
                                // Each new group is merged into the group at lastGroupIndex when
                                // their months match, and appended otherwise. With bills [M1, M2]
                                // and a second page [M2, M3], lastGroupIndex is 1, so M2's items
                                // join the last group, M3 is appended, and nextGroupIndex becomes
                                // 2.
                                for (int i = nextGroupIndex; i < pageBills.size(); i++) {
                                    if (bills.get(lastGroupIndex).getPay_date_month().equals(pageBills.get(i).getPay_date_month())) {
                                        bills.get(lastGroupIndex).getData().addAll(pageBills.get(i).getData());
                                    } else {
                                        bills.add(pageBills.get(i));
                                    }
                                }
                                // Every group in pageBills is merged now, so the next page starts
                                // after them.
                                nextGroupIndex = pageBills.size();
                                accountRv.loadMoreComplete();
                            } else {
                                // After the clear above, bills is empty, so nextGroupIndex is 0,
                                // the start of the also-emptied pageBills.
                                nextGroupIndex = bills.size();
                                accountRv.refreshComplete();
                                bills.addAll(response.getData());
                            }
                            // The layout manager and adapter are built once over the bills list;
                            // later non-empty pages notify the adapter.
                            if (billAdapter == null) {
                                accountRv.setLayoutManager(new LinearLayoutManager(getContext2()));
                                billAdapter = new FinanceAccountAdapter(AccountActivity.this, bills);
                                accountRv.setAdapter(billAdapter);
                            } else {
                                billAdapter.notifyDataSetChanged();
                            }

                        }

                    }

                    // Both failure paths end the refresh or load-more, and a failed load-more
                    // takes back its page increment.
                    @Override
                    protected void onFail(int errCode, String message, Call call) {
                        completeFailedLoad();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        completeFailedLoad();
                    }
                });
    }

    /**
     * After a failed load-more, stepping the page back means the next load-more requests the same
     * page again; a failed page 1 only ends the refresh.
     */
    private void completeFailedLoad() {
        if (defaultPage > 1) {
            defaultPage--;
            accountRv.loadMoreComplete();
        } else {
            accountRv.refreshComplete();
        }
    }

}
