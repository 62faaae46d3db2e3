/*
 * Shows the purchaser's current finance records (is_history 0) in a paged pull-to-refresh list,
 * together with the payable amount. It also links to the account screen and the history screen.
 * The loading listener sets pageNum and calls loadOrders. That request's callback replaces or
 * appends to orders, stops the matching spinner and builds the adapter once, while
 * finishFailedOrdersLoad rolls the page back when a request fails. onResume refreshes the list and
 * calls loadPayableAmount, so both reload each time the screen becomes visible.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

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
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.AccountDetailBean;
import cn.hs.com.wovencloud.data.model.FinanceListResponse;
import cn.hs.com.wovencloud.ui.finance.adapter.MyFinanceAdapter;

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

    private MyFinanceAdapter financeAdapter;
    /**
     * Rows for every page loaded so far. The same list object is cleared and refilled in place,
     * and it is passed to the adapter when the adapter is first built.
     */
    private List<FinanceListResponse.FinanceRecord> orders = new ArrayList<>();

    /**
     * pageNum starts at 1. Each load-more asks for the next pageSize (4) records.
     */
    private int pageSize = 4;
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_finance;
    }

    @Override
    public void initListener() {
        setTitle("我的财务", "账单");
        // The right-hand title text set above opens AccountActivity.
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AccountActivity.class));
            }
        });

        // Refresh restarts at page 1. Load-more increments pageNum before the request, so
        // finishFailedOrdersLoad has to undo it on failure.
        financeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadOrders();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        financeRv.refresh();
        loadPayableAmount();
    }

    /**
     * Clicks on both tv_history and tv_pay arrive here. Only tv_history has a case in the switch,
     * and it opens the history screen.
     */
    @OnClick({R.id.tv_history, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                startActivity(new Intent(getActivity(), HistoryDetailActivity.class));
                break;
        }
    }

    private void loadOrders() {
        // Sends is_history 0, where the history screen sends 1, along with the fixed page size and
        // the current pageNum.
        ApiRequests.postRequest(ApiManager.getInstance().getFinanceListUrl())
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(ParamKeys.PAGE_NUM, pageNum)
                .params("is_history", "0")
                .execute(new JsonCallback<FinanceListResponse>(this) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {
                        finishFailedOrdersLoad();
                    }

                    @Override
                    protected void onSuccess(FinanceListResponse result, Call call) {
                        int size = result.getData().size();

                        // An empty first page clears earlier rows and ends the refresh.
                        if (size == 0 && pageNum == 1) {
                            orders.clear();
                            financeRv.refreshComplete();
                            if (financeAdapter != null) {
                                financeAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        // An empty later page ends load-more and returns without touching the
                        // list, so pageNum stays on that empty page.
                        if (size == 0 && pageNum > 1) {
                            financeRv.loadMoreComplete();
                            return;
                        }

                        // A non-empty page 1 replaces the list.
                        if (size != 0 && pageNum == 1) {
                            orders.clear();
                        }

                        // Stops the spinner that matches how this page was requested.
                        if (pageNum > 1) {
                            financeRv.loadMoreComplete();
                        } else {
                            financeRv.refreshComplete();
                        }

                        orders.addAll(result.getData());

                        // The adapter is built once with the full list and refreshed on later
                        // pages. Type 0 marks current rows, where the history screen uses 1.
                        if (financeAdapter == null) {
                            financeAdapter = new MyFinanceAdapter(MyFinanceActivity.this, orders, 0);
                            financeRv.setLayoutManager(new LinearLayoutManager(getContext2()));
                            financeRv.setAdapter(financeAdapter);
                        } else {
                            financeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        finishFailedOrdersLoad();
                    }
                });
    }

    /**
     * Called from both onFailure and onError. If a page 3 request fails, pageNum goes back to 2,
     * so the next load-more asks for page 3 again. On page 1 the page number stays and only the
     * refresh spinner stops.
     */
    private void finishFailedOrdersLoad() {
        if (pageNum > 1) {
            pageNum--;
            financeRv.loadMoreComplete();
        } else {
            financeRv.refreshComplete();
        }
    }

    /**
     * Posts to the account detail URL with no parameters and checks the return state of the reply.
     */
    public void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getAccountDetailUrl())

                .execute(new JsonCallback<AccountDetailBean>(this) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(AccountDetailBean detailBean, Call call) {
                        if (1 == detailBean.getReturnState()) {


                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Fetches the payable amount with no parameters and shows it after a ¥ sign. Failures and
     * errors leave tvMoney as it was.
     */
    public void loadPayableAmount() {
        ApiRequests.postRequest(ApiManager.getInstance().getPayableAmountUrl())

                .execute(new JsonCallback<AccountDetailBean>(this) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(AccountDetailBean detailBean, Call call) {
                        tvMoney.setText("¥"+detailBean.getPayable_amount());
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }


}
