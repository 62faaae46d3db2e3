/*
 * Shows a paged list of past finance records, fetched from the finance list endpoint with
 * is_history set to "1", and lets the user filter it by one search text. The list's refresh and
 * load-more callbacks set or advance defaultPage, a field inherited from BaseActivity, and then
 * call registerHomeWatcher, which posts the request. Its callback replaces or extends the shared
 * records list and ends the list's refresh or load-more state. onResume calls refresh on the list
 * each time the screen returns. Tapping the search icon, or clearing the text box, restarts from
 * page 1 with new filter values.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.model.FinanceListResponse;
import cn.hs.com.wovencloud.ui.finance.adapter.MyFinanceAdapter;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryDetailActivity extends BaseActivity {

    @BindView(R.id.finance_rv)
    XRecyclerView financeRv;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private MyFinanceAdapter financeAdapter;
    /**
     * Sent as user_name and seller_name. Both start empty, both are set from the same search text
     * in onViewClicked, and both go back to empty when the text box is cleared.
     */
    private String userName="";
    private String sellerName="";

    /**
     * This one list object is shared with the adapter and is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged is enough to show changes.
     */
    private List<FinanceListResponse.FinanceRecord> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    public void initListener() {
        setTitle("历史收款明细");

        financeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from the first page, which makes onSuccess clear
                // records before adding the new page.
                defaultPage = 1;
                registerHomeWatcher();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onLoadFailed steps it back so a
                // failed page is asked for again. For example, with page 2 shown, load-more sets
                // 3, and a failure returns it to 2.
                defaultPage++;
                registerHomeWatcher();
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a reload here: both filters are cleared so the
                // unfiltered first page is fetched again. Typing text sends nothing until the
                // search icon is tapped.
                if (TextUtils.isEmpty(editable.toString())) {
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
        financeRv.refresh();

    }

    /**
     * Posts one page request for the current defaultPage and both filter values. PAGE_SIZE is
     * taken from the inherited retryCount field.
     */
    private void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getFinanceListUrl())
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE, defaultPage)
                .params("is_history", "1")
                .params("seller_name", sellerName)
                .params("user_name", userName)
                .execute(new JsonCallback<FinanceListResponse>(HistoryDetailActivity.this) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {
                        onLoadFailed();
                    }

                    @Override
                    protected void onSuccess(FinanceListResponse result, Call call) {
                        // The outcome is chosen by result size and page. An empty page 1 empties
                        // the list, an empty later page only ends loading, a non-empty page 1
                        // replaces the rows, and a non-empty later page appends.
                        int num = result.getData().size();
                        // Before the first non-empty result no adapter exists yet, so only the
                        // refresh state is ended.
                        if (num == 0 && defaultPage == 1) {
                            records.clear();
                            if (financeAdapter != null) {
                                financeAdapter.notifyDataSetChanged();
                            }
                            financeRv.refreshComplete();
                            return;
                        }
                        // An empty later page keeps the rows already shown and only ends the
                        // load-more state.
                        if (num == 0 && defaultPage > 1) {
                            financeRv.loadMoreComplete();
                            return;
                        }
                        // Page 1 replaces the list, so later pages always append to what is
                        // already shown.
                        if (num != 0 && defaultPage == 1) {
                            records.clear();
                        }

                        if (defaultPage > 1) {
                            financeRv.loadMoreComplete();
                        } else {
                            financeRv.refreshComplete();
                        }

                        records.addAll(result.getData());
                        // The adapter and layout manager are set once, over the whole accumulated
                        // list, and notified after later pages.
                        if (financeAdapter == null) {
                            financeAdapter = new MyFinanceAdapter(HistoryDetailActivity.this, records,1);
                            financeRv.setLayoutManager(new LinearLayoutManager(getContext2()));
                            financeRv.setAdapter(financeAdapter);
                        } else {
                            financeAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        onLoadFailed();
                    }
                });
    }

    private void onLoadFailed() {
        // Undoes the increment made in onLoadMore so the next load-more asks for the same page. A
        // failed first-page load only ends the refresh.
        if (defaultPage > 1) {
            defaultPage--;
            financeRv.loadMoreComplete();
        } else {
            financeRv.refreshComplete();
        }
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // The same trimmed text is sent as both seller_name and user_name, and the search restarts
        // at page 1.
        sellerName = et_money.getText().toString().trim();
        userName = et_money.getText().toString().trim();
        defaultPage = 1;
        registerHomeWatcher();
    }
}
