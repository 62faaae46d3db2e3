/*
 * Shows the purchaser's history payment records (is_history 1) in a paged pull-to-refresh list,
 * with one search box that filters by seller and user name. Refresh, load-more, the search icon
 * and clearing the box each set the inherited page counter defaultPage and then call
 * registerHomeWatcher, which posts the request. Its callback clears the list on page 1 and appends
 * rows on later pages. finishLoading stops the spinner and rolls the page back when a request
 * fails. onResume refreshes the list each time the screen becomes visible, so the records reload
 * from page 1 when the user returns.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FinanceListResponse;
import cn.hs.com.wovencloud.ui.finance.adapter.MyFinanceAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryDetailActivity extends BaseActivity {


    @BindView(R.id.finance_rv)
    XRecyclerView financeRv;

    private MyFinanceAdapter financeAdapter;

    /**
     * Both filters start empty, so the first load asks for all records. onViewClicked sets them
     * together from the same text.
     */
    private String userName = "";//用户名称全部
    private String sellerName = "";//供货商名称全部

    /**
     * Rows for every page loaded so far. A non-empty page 1 clears it first and later pages append
     * to it.
     */
    private List<FinanceListResponse.FinanceRecord> financeRecords = new ArrayList<>();
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    public void initListener() {
        setTitle("历史付款明细");


        // Pull-down restarts at page 1. Load-more advances defaultPage before fetching, and
        // finishLoading undoes that if the fetch fails.
        financeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                defaultPage = 1;
                registerHomeWatcher();
            }

            @Override
            public void onLoadMore() {
                defaultPage++;
                registerHomeWatcher();
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops both filters and reloads page 1 unfiltered. Typing alone
                // never searches; the search icon does.
                if (TextUtils.isEmpty(s.toString())) {
                    sellerName = "";
                    userName = "";
                    defaultPage = 1;
                    registerHomeWatcher();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list on every resume, so the records reload after returning from another
        // screen.
        financeRv.refresh();

    }


    private void registerHomeWatcher() {
        // The page size comes from the inherited retryCount field and the page number from
        // defaultPage. With no filter set, seller_name and user_name are sent as empty strings.
        ApiRequests.postRequest(ApiManager.getInstance().getFinanceListUrl())
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE_NUM, defaultPage)
                .params("is_history", "1")
                .params("seller_name", sellerName)
                .params("user_name", userName)
                .execute(new JsonCallback<FinanceListResponse>(this) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {
                        finishLoading();
                    }

                    @Override
                    protected void onSuccess(FinanceListResponse result, Call call) {
                        int size = result.getData().size();

                        // An empty first page clears the rows already shown. It only toasts when a
                        // filter is set.
                        if (size == 0 && defaultPage == 1) {
                            financeRv.refreshComplete();
                            financeRecords.clear();
                            if (financeAdapter != null) {
                                financeAdapter.notifyDataSetChanged();
                            }

                            if (!TextUtils.isEmpty(sellerName) || !TextUtils.isEmpty(userName)) {
                                ToastUtils2.show("暂无符合筛选条件的账单");
                            }
                        } else if (size == 0 && defaultPage > 1) {
                            financeRv.loadMoreComplete();
                        } else {

                            // Page 1 replaces the list.
                            if (size != 0 && defaultPage == 1) {
                                financeRecords.clear();
                            }

                            // Stops the spinner that started this request: load-more for page 2
                            // and up, refresh for page 1.
                            if (defaultPage > 1) {
                                financeRv.loadMoreComplete();
                            } else {
                                financeRv.refreshComplete();
                            }

                            financeRecords.addAll(result.getData());

                            // Every non-empty page builds a new adapter and layout manager over
                            // the whole accumulated list. It passes 1 as the third argument.
                            financeAdapter = new MyFinanceAdapter(HistoryDetailActivity.this, financeRecords, 1);
                            financeRv.setLayoutManager(new LinearLayoutManager(getContext2()));
                            financeRv.setAdapter(financeAdapter);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        finishLoading();
                    }
                });
    }

    /**
     * Shared by onFailure and onError. If a page 3 request fails, defaultPage goes back to 2, so
     * the next load-more asks for page 3 again. A failed page 1 only ends the refresh.
     */
    private void finishLoading() {
        if (defaultPage > 1) {
            defaultPage--;
            financeRv.loadMoreComplete();
        } else {
            financeRv.refreshComplete();
        }
    }

    /**
     * The same trimmed text goes into both sellerName and userName, so the request sends it under
     * both keys. Each search starts again from page 1.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        sellerName = et_money.getText().toString().trim();
        userName = et_money.getText().toString().trim();
        defaultPage = 1;
        registerHomeWatcher();
    }
}
