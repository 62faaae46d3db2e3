/*
 * Lists past orders page by page in a pull-to-refresh list, where each order is a header section
 * followed by a body section. initListener creates the VirtualLayoutManager and the
 * DelegateAdapter and starts the first load, and initData installs the refresh and load-more
 * listener. loadOrders posts the purchaser and supplier ids from preferences with a page number
 * and size, and on success rebuilds every section from the whole accumulated list. defaultPage,
 * pageState and titleTextColor, which are not declared here, hold the current page, the count
 * loaded so far and the server's total record count.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.adapter.IMOrderHistoryBodyAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMOrderHistoryHeadAdapter;
import cn.hs.com.wovencloud.ui.im.cart.OrderHistoryResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单历史详情
 */
public class IMOrderHistoryActivity extends BaseActivity {

    @BindView(R.id.imOrderHistoryRV)
    XRecyclerView imOrderHistoryRV;
    /**
     * Every order loaded since the last refresh. A refresh replaces the list with the response
     * data, and load-more appends to it.
     */
    private List<OrderHistoryResponse.OrderHistoryItem> orders = new ArrayList<>();
    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_order_history;
    }

    @Override
    public void initListener() {
        setTitle("历史订单");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        imOrderHistoryRV.setLayoutManager(layoutManager);
        imOrderHistoryRV.setAdapter(delegateAdapter);
        // The first page is requested as soon as the adapter is attached.
        loadOrders(LoadType.REFRESH);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        //无限加载

        imOrderHistoryRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both counters are reset before reloading; pageState must restart at 0 because
                // onSuccess adds each page's size to it.
                defaultPage = 1;
                pageState = 0;
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Paging stops once the loaded count reaches the total. For example, with 25
                // records and 25 loaded, this only ends the spinner and sends no request.
                if (pageState >= titleTextColor) {
                    imOrderHistoryRV.loadMoreComplete();
                } else {
                    loadOrders(LoadType.LOAD_MORE);
                }
            }
        });
    }

    /**
     * 加载采购商订单
     */
    public void loadOrders(final int loadType) {
        // REFRESH forces page 1. Any other type advances the page before the request, and both
        // failure paths step it back.
        if (loadType == LoadType.REFRESH) {
            defaultPage = 1;
        } else {
            defaultPage++;
        }
        // The three ids are read from PreferenceHelper under fixed keys, and retryCount is sent as
        // the page size.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getOrderHistoryUrl())
                .params("purchase_seller_id", PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                .params("purchase_user_id", PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_user_id"))
                .params("supllier_seller_id", PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PAGE, defaultPage)
                .params(ParamKeys.PAGE_SIZE, retryCount);
        postRequest.execute(new JsonCallback<OrderHistoryResponse>(getActivity()) {

            @Override
            protected void onFailure(int status, String msg, Call call) {
                // Undoes the increment so the next load-more asks for the same page again; for
                // example, a failed page 3 leaves defaultPage at 2.
                if (loadType != LoadType.REFRESH) {
                    defaultPage--;
                }
                // Both indicators are ended because the failure may come from either kind of load.
                imOrderHistoryRV.loadMoreComplete();
                imOrderHistoryRV.refreshComplete();
            }

            @Override
            protected void onSuccess(OrderHistoryResponse backlogOrders, Call call) {
                // All sections are dropped on every success, so the loops below must recreate them
                // for the whole list, not only the new page.
                delegateAdapter.clear();
                delegateAdapter.notifyDataSetChanged();
                titleTextColor = backlogOrders.getRecordcount();
                // Counts the orders loaded so far; for example, a refresh page of 10 followed by a
                // page of 7 gives 17.
                pageState = backlogOrders.getData().size() + pageState;
                if (loadType == LoadType.REFRESH) {//加载第一次
                    orders = backlogOrders.getData();
                    for (int i = 0; i < orders.size(); i++) {
                        // Each order adds a head section and then a body section, and the head is
                        // given a link to its body.
                        IMOrderHistoryHeadAdapter headAdapter = new IMOrderHistoryHeadAdapter(loadType, new LinearLayoutHelper(), orders.get(i));
                        delegateAdapter.addAdapter(headAdapter);
                        IMOrderHistoryBodyAdapter bodyAdapter = new IMOrderHistoryBodyAdapter(loadType, new LinearLayoutHelper(), orders.get(i).getDetail_info(), orders.get(i));
                        delegateAdapter.addAdapter(bodyAdapter);
                        headAdapter.setBodyAdapter(bodyAdapter);
                    }

                    imOrderHistoryRV.refreshComplete();
                } else {//加载更多
                    // The new page is appended first; the loop then recreates sections for every
                    // order, old and new.
                    orders.addAll(backlogOrders.getData());
                    for (int i = 0; i < orders.size(); i++) {
                        IMOrderHistoryHeadAdapter headAdapter = new IMOrderHistoryHeadAdapter(loadType, new LinearLayoutHelper(), orders.get(i));
                        delegateAdapter.addAdapter(headAdapter);
                        IMOrderHistoryBodyAdapter bodyAdapter = new IMOrderHistoryBodyAdapter(loadType, new LinearLayoutHelper(), orders.get(i).getDetail_info(), orders.get(i));
                        delegateAdapter.addAdapter(bodyAdapter);
                        headAdapter.setBodyAdapter(bodyAdapter);
                    }
                    imOrderHistoryRV.loadMoreComplete();
                }

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                // Same rollback and indicator reset as in onFailure.
                if (loadType != LoadType.REFRESH) {
                    defaultPage--;
                }
                imOrderHistoryRV.loadMoreComplete();
                imOrderHistoryRV.refreshComplete();
            }

            @Override
            protected boolean isShowLoading() {
                // No loading dialog is shown; the list's own refresh and load-more indicators show
                // progress.
                return false;
            }
        });
    }

}
