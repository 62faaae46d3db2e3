/*
 * Shows the supplier's current finance records in a paged list, plus a summary of receivables and
 * total turnover. Refresh and load-more on the list set or advance the inherited defaultPage and
 * call loadRecords. loadRecords posts to the finance list endpoint with is_history "0" and merges
 * the page into the shared records list. onResume both refreshes the list and requests the
 * summary, so both reload each time the screen returns. The title bar's right text, tv_history and
 * tv_center each open another screen.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.model.AccountDetailBean;
import cn.hs.com.wovencloud.data.model.FinanceListResponse;
import cn.hs.com.wovencloud.ui.finance.adapter.MyFinanceAdapter;
import cn.hs.com.wovencloud.ui.finance.purchaser.AccountActivity;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyFinanceActivity extends BaseActivity {

    @BindView(R.id.finance_rv)
    XRecyclerView financeRv;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tatal_money)
    TextView tvTatalmoney;
    private MyFinanceAdapter financeAdapter;
    /**
     * Shared with the adapter and refilled in place. The adapter itself is created on the first
     * non-empty page.
     */
    private List<FinanceListResponse.FinanceRecord> records = new ArrayList<>();
    private boolean loaded = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_finance_s;
    }

    @Override
    public void initListener() {
        setTitle("我的财务", "账单");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AccountActivity.class));
            }
        });
        financeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                defaultPage = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. Both failure callbacks decrement it so the same
                // page is asked for on the next load-more; for example, with page 3 shown,
                // load-more sets 4 and a failure returns it to 3.
                defaultPage++;
                loadRecords();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reload and the summary request are separate calls and can finish in either
        // order.
        financeRv.refresh();
        loadSummary();
    }

    @OnClick({R.id.tv_history, R.id.tv_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                startActivity(new Intent(getActivity(), HistoryDetailActivity.class));
                break;
            case R.id.tv_center:
                startActivity(new Intent(getActivity(), SettlementActivity.class));
                break;
        }
    }

    private void loadRecords() {
        // Same request shape as the history screen, but without name filters and with is_history
        // "0". The page size parameter is the inherited retryCount.
        ApiRequests.postRequest(ApiManager.getInstance().getFinanceListUrl())
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE, defaultPage)
                .params("is_history", "0")
                .execute(new JsonCallback<FinanceListResponse>(MyFinanceActivity.this) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {
                        if (defaultPage > 1) {
                            defaultPage--;
                            financeRv.loadMoreComplete();
                        } else {
                            financeRv.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(FinanceListResponse result, Call call) {
                        // An empty page 1 empties the list, an empty later page leaves the rows as
                        // they are, a non-empty page 1 replaces the rows, and a non-empty later
                        // page appends.
                        int num = result.getData().size();
                        if (num == 0 && defaultPage == 1) {
                            records.clear();
                            if (financeAdapter != null) {
                                financeAdapter.notifyDataSetChanged();
                            }
                            financeRv.refreshComplete();
                            return;
                        }
                        if (num == 0 && defaultPage > 1) {
                            financeRv.loadMoreComplete();
                            return;
                        }
                        if (num != 0 && defaultPage == 1) {
                            records.clear();
                        }

                        if (defaultPage > 1) {
                            financeRv.loadMoreComplete();
                        } else {
                            financeRv.refreshComplete();
                        }

                        records.addAll(result.getData());
                        if (financeAdapter == null) {
                            // The adapter is built once over records. Its third argument is 0
                            // here, while the history screen passes 1.
                            financeAdapter = new MyFinanceAdapter(MyFinanceActivity.this, records,0);
                            financeRv.setLayoutManager(new LinearLayoutManager(getContext2()));
                            financeRv.setAdapter(financeAdapter);
                        } else {
                            financeAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        if (defaultPage > 1) {
                            defaultPage--;
                            financeRv.loadMoreComplete();
                        } else {
                            financeRv.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Posts to the finance update endpoint and, only when the return state is 1, calls loadRecords
     * with whatever defaultPage currently holds. Failures and request errors do nothing.
     */
    public void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getFinanceUpdateUrl())
                .execute(new JsonCallback<AccountDetailBean>(this) {

                    @Override
                    protected void onFailure(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(AccountDetailBean result, Call call) {
                        if (1 == result.getReturnState()) {

                            loadRecords();

                        }
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Fetches the summary and writes the receivables amount and the accumulated turnover into the
     * two text views, each with a yuan sign. On failure or error the previous text stays.
     */
    public void loadSummary() {
        ApiRequests.postRequest(ApiManager.getInstance().getFinanceSummaryUrl())
                .execute(new JsonCallback<AccountDetailBean>(this) {

                    @Override
                    protected void onFailure(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(AccountDetailBean o, Call call) {
                        tvMoney.setText("¥" + o.getReceivables_amount());//应收款
                        tvTatalmoney.setText("累计成交额: ¥" + o.getAmount());
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }
}
