/*
 * Shows one tab of the purchaser's orders, chosen by the tabType given to newInstance. Tabs below
 * 4 use the open-order list and adapter; tab 4 and above use the finished-order list and adapter,
 * and the other list is hidden. Both lists call loadOrders on pull-down and load-more. loadOrders
 * sends token, user id, page size, page index and an optype value, then posts to the URL that
 * matches the tab. page is shared state: a refresh resets it to 1 and each success on an attached
 * fragment increments it, so the next load-more asks for the following page.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyOrderFinishedPurchaserAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyOrderPurchaserAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FinishedOrderResponse;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class PurchaserOrderFragment extends BaseFragment {

    @BindView(R.id.xrvMyOrderListView)
    XRecyclerView xrvMyOrderListView;
    @BindView(R.id.xrvMyOrderFinishedListView)
    XRecyclerView xrvMyOrderFinishedListView;

    private MyOrderPurchaserAdapter orderAdapter;
    private MyOrderFinishedPurchaserAdapter finishedOrderAdapter;

    /**
     * Set directly by newInstance, while parseArguments reads nothing. Values 0 to 3 select the
     * open-order list; 4 and above select the finished list.
     */
    private int tabType;

    /**
     * One-based page index. For example, after the first successful load page is 2, so load-more
     * requests index 2, and a refresh sends 1 again.
     */
    private int page = 1;
    /**
     * Every request asks for 10 records.
     */
    private int pageSize = 10;
    /**
     * Holds the total record count from the latest open-order response.
     */
    private int recordCount;

    public static Fragment newInstance(int tabType) {

        PurchaserOrderFragment fragment = new PurchaserOrderFragment();
        fragment.tabType = tabType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_order_mine;
    }

    @Override
    protected void parseArguments(Bundle arguments) {

    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager finishedLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        xrvMyOrderListView.setLayoutManager(listLayoutManager);
        xrvMyOrderFinishedListView.setLayoutManager(finishedLayoutManager);

        //下拉刷新样式的绘制
        xrvMyOrderListView.setRefreshProgressStyle(22);
        //上啦加载样式的绘制
        xrvMyOrderListView.setLoadingMoreProgressStyle(7);
        //箭头的绘制
        xrvMyOrderListView.setArrowImageView(R.drawable.iconfont_downgrey);
        //下拉刷新样式的绘制
        xrvMyOrderFinishedListView.setRefreshProgressStyle(22);
        //上啦加载样式的绘制
        xrvMyOrderFinishedListView.setLoadingMoreProgressStyle(7);
        //箭头的绘制
        xrvMyOrderFinishedListView.setArrowImageView(R.drawable.iconfont_downgrey);

        xrvMyOrderListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvMyOrderListView.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvMyOrderListView.setLimitNumberToCallLoadMore(2);
        xrvMyOrderFinishedListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvMyOrderFinishedListView.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvMyOrderFinishedListView.setLimitNumberToCallLoadMore(2);
        xrvMyOrderListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadOrders(LoadType.LOAD_MORE);
            }
        });
        xrvMyOrderFinishedListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadOrders(LoadType.LOAD_MORE);
            }
        });
        // The tab decides which list is shown and which adapter is created; only that adapter
        // exists, and the other stays null.
        if (tabType < 4) {
            xrvMyOrderListView.setVisibility(View.VISIBLE);
            xrvMyOrderFinishedListView.setVisibility(View.GONE);
            orderAdapter = new MyOrderPurchaserAdapter(getContext());
            xrvMyOrderListView.setAdapter(orderAdapter);
        } else {
            xrvMyOrderFinishedListView.setVisibility(View.VISIBLE);
            xrvMyOrderListView.setVisibility(View.GONE);
            finishedOrderAdapter = new MyOrderFinishedPurchaserAdapter(getContext());
            xrvMyOrderFinishedListView.setAdapter(finishedOrderAdapter);
        }
        // Starts the first load through the open list's refresh, which calls loadOrders(REFRESH).
        // loadOrders picks the endpoint from tabType, not from the list that fired.
        xrvMyOrderListView.refresh();
    }

    @Override
    protected void initStates() {

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadOrders(int operateType) {
        // Only a refresh resets page; load-more keeps the value advanced by the last successful
        // load.
        if (operateType == LoadType.REFRESH) {
            page = 1;
        }

        HttpParams params = new HttpParams();
        // Token and user id are read from preferences each time, so every page request uses the
        // current login.
        params.put(ParamKeys.TOKEN, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.TOKEN));
        params.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID));
        params.put(ParamKeys.PAGE_SIZE, pageSize);
        params.put(ParamKeys.PAGE_INDEX, page);

        if (tabType < 4) {
            putOrderType(params, tabType);
            loadOrderList(params, operateType);
        } else {
            // Finished-order requests always send optype "2", whatever the tab index above 3.
            params.put("optype", "2");
            loadFinishedOrders(params, operateType);
        }
    }

    /**
     * loadType is passed on to updateOrders together with the new page of data.
     */
    private void loadFinishedOrders(HttpParams params, int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getFinishedOrderListUrl())
                .params(params)
                .execute(new JsonCallback<FinishedOrderResponse>(getActivity()) {

                    @Override
                    protected void onError(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(FinishedOrderResponse data, Call call) {
                        // Loading is cleared before the isAdded check, so it is reset even if the
                        // fragment has detached.
                        setLoading(false);
                        // Results that arrive after the fragment has left its activity are dropped
                        // without touching views, and page does not advance.
                        if (isAdded()) {
                            page++;
                            finishedOrderAdapter.updateOrders(data.getData(), loadType);
                            // Both complete calls run because the request may have come from
                            // either a refresh or a load-more.
                            xrvMyOrderFinishedListView.loadMoreComplete();
                            xrvMyOrderFinishedListView.refreshComplete();
                        }
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }
                });
    }


    /***
     * 加载订单列表
     */
    private void loadOrderList(HttpParams params, int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getOrderListUrl()).
                params(params).
                execute(new JsonCallback<OrderListResponse>(getActivity()) {

                    @Override
                    protected void onError(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(OrderListResponse data, Call call) {
                        setLoading(false);
                        if (isAdded()) {
                            page++;
                            // Stores the server's total count from this response.
                            recordCount = data.getRecordcount();
                            // The adapter receives the tab index and the load type along with the
                            // page of orders.
                            orderAdapter.setOrders(data.getData(), tabType, loadType, false);
                            xrvMyOrderListView.loadMoreComplete();
                            xrvMyOrderListView.refreshComplete();
                        }
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                });
    }

    /**
     * 根据 tab 下标设置 optype 参数
     */
    private void putOrderType(HttpParams params, int index) {
        switch (index) {
            case 0:
                params.put("optype", "2");
                break;
            case 1:
                params.put("optype", "1");
                break;
            case 2:
                params.put("optype", "3");
                break;
            case 3:
                params.put("optype", "4");
                break;
        }
    }
}
