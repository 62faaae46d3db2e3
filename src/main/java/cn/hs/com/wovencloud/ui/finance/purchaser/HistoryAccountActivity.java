/*
 * Lists a customer's past bills page by page, grouped through a FinanceMonthAdapter inside a
 * vlayout DelegateAdapter. The customer ids and share flag come from the intent, and the role
 * comes from preferences. Refresh resets to page 1 and load-more advances defaultPage; both call
 * registerHomeWatcher, which posts to the buyer or seller history endpoint and rebuilds the
 * adapter from the accumulated historyList. hasMore stops further requests once a later page comes
 * back short or a response has no data list.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.AccountHistoryResponse;
import cn.hs.com.wovencloud.data.model.BillPage;
import cn.hs.com.wovencloud.ui.finance.adapter.FinanceMonthAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 历史账单
 */
public class HistoryAccountActivity extends BaseActivity {
    @BindView(R.id.history_rv)
    XRecyclerView HistoryRv;

    /**
     * Both customer ids are sent with every page request; they are null when the intent lacks
     * them.
     */
    private String customerUserId = "";  //客户用户id
    private String customerId = "";  //客户id
    private VirtualLayoutManager layoutManager;
    private List<BillPage.BillMonth> historyList = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private int role = 0;
    /**
     * Reset to true on refresh and set false by registerHomeWatcher when the last page is reached.
     */
    private boolean hasMore = true;
    /**
     * Stays -1 when the intent carries no is_share, and is sent only on the seller path.
     */
    private int isShare = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_account;
    }

    @Override
    public void initListener() {
        setTitle("历史账单");
        role = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_ROLE, -1);
        isShare = getIntent().getIntExtra("is_share", -1);
        customerUserId = getIntent().getStringExtra("customer_user_id");
        customerId = getIntent().getStringExtra("customer_id");

        layoutManager = new VirtualLayoutManager(getContext2());
        HistoryRv.setLayoutManager(layoutManager);
        HistoryRv.setLoadingMoreEnabled(false);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        HistoryRv.setAdapter(delegateAdapter);

        HistoryRv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Page and hasMore are reset before the request so the response is handled as a
                // first page.
                defaultPage = 1;
                hasMore = true;
                registerHomeWatcher();
            }

            @Override
            public void onLoadMore() {
                // Once hasMore is false, load-more only ends its indicator and sends no request.
                if (hasMore) {
                    defaultPage++;
                    registerHomeWatcher();
                } else {
                    HistoryRv.loadMoreComplete();
                }
            }
        });
        HistoryRv.refresh();
    }

    public void registerHomeWatcher() {
        PostRequest request = role == 0 ? ApiRequests.postRequest(ApiManager.getInstance().getBuyerBillHistoryUrl()) : ApiRequests.postRequest(ApiManager.getInstance().getSellerBillHistoryUrl());
        // Only the seller endpoint receives is_share; role 0 leaves it out.
        if (role != 0) request.params("is_share", isShare);
        request.params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE, defaultPage)
                .params(ParamKeys.CUSTOMER_ID, customerId)
                .params(ParamKeys.CUSTOMER_USER_ID, customerUserId)
                .execute(new JsonCallback<AccountHistoryResponse>(HistoryAccountActivity.this) {
                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        // Ends whichever indicator matches the request, refresh for page 1 and
                        // load-more otherwise.
                        if (defaultPage == 1) HistoryRv.refreshComplete(); else HistoryRv.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(AccountHistoryResponse info, Call call) {
                        // A null data list counts as size 0.
                        int size = info.getResult_data().getData() == null ? 0 : info.getResult_data().getData().size();
                        if (defaultPage == 1) HistoryRv.refreshComplete();
                        // An empty first page changes nothing: the list and the adapter
                        // stay as they were.
                        if (size != 0 || defaultPage != 1) {
                            // && binds before ||, so this reads (size < retryCount and page above
                            // 1) or data null. For example, with retryCount 10, a first page of 4
                            // bills skips this branch, clears historyList and ends the refresh. A
                            // second page of 4 has 4 < 10 on page 2, so hasMore becomes false and
                            // the toast shows.
                            if (size < retryCount && defaultPage > 1 || info.getResult_data().getData() == null) {
                                HistoryRv.loadMoreComplete();
                                hasMore = false;
                                Toast.makeText(getApplicationContext(), "我是有底线的", Toast.LENGTH_SHORT).show();
                            } else if (size != 0 && defaultPage == 1) {
                                HistoryRv.refreshComplete();
                                historyList.clear();
                            }
                            // A null entry goes in at index 0 before the page's bills are
                            // appended; on later pages the earlier entries stay after it.
                            historyList.add(0, null);
                            if (info.getResult_data().getData() != null) historyList.addAll(info.getResult_data().getData());

                            // A new DelegateAdapter replaces the old one on every non-empty
                            // response. It shows the full historyList together with the total data
                            // from the latest response.
                            delegateAdapter = new DelegateAdapter(layoutManager, true);
                            HistoryRv.setAdapter(delegateAdapter);
                            FinanceMonthAdapter powderAdapter = new FinanceMonthAdapter(HistoryAccountActivity.this, new DefaultLayoutHelper(), historyList, info.getTotal_data());
                            delegateAdapter.addAdapter(powderAdapter);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        if (defaultPage == 1) HistoryRv.refreshComplete(); else HistoryRv.loadMoreComplete();
                    }
                });
    }
}
