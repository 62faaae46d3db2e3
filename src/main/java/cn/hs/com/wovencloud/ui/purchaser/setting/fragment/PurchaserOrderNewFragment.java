/*
 * Shows a purchaser's orders page by page in one of two pull-to-refresh lists. The list is picked
 * by the type passed to newInstance: types below 4 use the order-list endpoint and its adapter,
 * and 4 and above use the finished-order endpoint. Refresh and load-more gestures on either list
 * go through loadData, which resets or advances pageNo and builds the user id, token, paging and
 * optype parameters. It then hands off to requestOrders or requestFinishedOrders, whose callbacks
 * pass the page to the active adapter, switch between content and empty views on a refresh, and
 * end the list's loading indicators. setEditMode and setSearchKey only change the parameters of
 * the next load; they do not reload by themselves.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.fragment.ProgressBaseFragment;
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

public class PurchaserOrderNewFragment extends ProgressBaseFragment {

    /**
     * Both lists are looked up from one layout, but only one is made visible and given an adapter,
     * depending on type.
     */
    private XRecyclerView orderRecyclerView, finishedRecyclerView;
    private MyOrderPurchaserAdapter orderAdapter;
    private MyOrderFinishedPurchaserAdapter finishedAdapter;
    /**
     * Page numbers start at 1; a refresh resets this to 1 and each load-more increments it before
     * the request is sent, whether or not that request later succeeds.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * type is assigned only in newInstance and defaults to 0 otherwise; recordCount holds the
     * total reported by the last order-list response.
     */
    private int recordCount, type;
    /**
     * When true, order-list requests send optype 5 plus the optional search key instead of the
     * optype mapped from type.
     */
    private boolean editMode = false;
    /**
     * Sent as the keyword only in edit mode, and only when non-empty; null by default.
     */
    private String searchKey = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setContentLayout(R.layout.fragment_purchase_order_mine);
        // Content stays hidden until the first successful response decides between content and the
        // empty view.
        setContentShown(false);

        orderRecyclerView = (XRecyclerView) getCustomView().findViewById(R.id.xrvMyOrderListView);
        finishedRecyclerView = (XRecyclerView) getCustomView().findViewById(R.id.xrvMyOrderFinishedListView);

        // 办理中
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecyclerView.setLayoutManager(layoutManager);

        // 已完成
        LinearLayoutManager layoutManagerFinished = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManagerFinished.setOrientation(LinearLayoutManager.VERTICAL);
        finishedRecyclerView.setLayoutManager(layoutManagerFinished);

        orderRecyclerView.setRefreshProgressStyle(22);
        orderRecyclerView.setLoadingMoreProgressStyle(7);
        orderRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        finishedRecyclerView.setRefreshProgressStyle(22);
        finishedRecyclerView.setLoadingMoreProgressStyle(7);
        finishedRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        orderRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        orderRecyclerView.setLimitNumberToCallLoadMore(3);

        finishedRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        finishedRecyclerView.setLimitNumberToCallLoadMore(3);

        // Both listeners call the same loadData, which picks the endpoint from type, not from
        // which list fired the gesture.
        orderRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载
                loadData(LoadType.LOAD_MORE);
            }
        });

        finishedRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载
                loadData(LoadType.LOAD_MORE);
            }
        });

        // Only the adapter for the visible list is created, so the other adapter field stays null
        // for this fragment's life.
        if (type < 4) {
            orderRecyclerView.setVisibility(View.VISIBLE);
            finishedRecyclerView.setVisibility(View.GONE);

            orderAdapter = new MyOrderPurchaserAdapter(getContext());
            orderRecyclerView.setAdapter(orderAdapter);
        } else {
            finishedRecyclerView.setVisibility(View.VISIBLE);
            orderRecyclerView.setVisibility(View.GONE);

            finishedAdapter = new MyOrderFinishedPurchaserAdapter(getContext());
            finishedRecyclerView.setAdapter(finishedAdapter);
        }

        // refresh() starts the first load through the list's refresh listener, i.e.
        // loadData(LoadType.REFRESH).
        if (editMode) {
            orderRecyclerView.refresh();
        } else {
            orderRecyclerView.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the order list is reloaded from page 1.
        orderRecyclerView.refresh();
    }

    /**
     * Worked example: a refresh requests page 1, and two load-mores after it request pages 2 and 3
     * with pageSize 10.
     */
    private void loadData(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            pageNo = 1;
        } else {
            pageNo++;
        }

        HttpParams params = new HttpParams();
        params.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID));
        params.put(ParamKeys.TOKEN, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.TOKEN));
        params.put(ParamKeys.PAGE_SIZE, pageSize);
        params.put(ParamKeys.PAGE_NO, pageNo);
        // Edit mode overrides the tab's optype for active orders only; the finished list ignores
        // editMode and searchKey.
        if (type < 4) {
            if (editMode) {
                params.put("optype", "5");
                if (!TextUtils.isEmpty(searchKey)) {
                    params.put(ParamKeys.KEYWORD, searchKey);
                }
            } else {
                setOptype(params, type);
            }
            requestOrders(params, loadType, type);
        } else {
            // The finished-order request always sends optype 2, whatever the type above 4 is.
            params.put("optype", "2");
            requestFinishedOrders(params, loadType);
        }
    }

    /**
     * Posts params to the finished-order endpoint and feeds the result to finishedAdapter with the
     * load type.
     */
    private void requestFinishedOrders(HttpParams params, final int loadType) {

        ApiRequests.postRequest(ApiManager.getInstance().getFinishedOrderUrl())
                .params(params)
                .execute(new JsonCallback<FinishedOrderResponse>(getActivity()) {

                    @Override
                    protected void onError(int errorType, String errorMsg, Call call) {
                        // On error only the content is hidden; unlike requestOrders, the empty
                        // view is not shown here.
                        setContentShown(false);
                    }

                    @Override
                    protected void onSuccess(FinishedOrderResponse response, Call call) {

                        // The response can arrive after the fragment has been detached; in that
                        // case no view or adapter is touched.
                        if (isAdded()) {
                            // Whether content or the empty view is shown is decided only on a
                            // refresh; a load-more keeps the current state.
                            if (loadType == LoadType.REFRESH) {
                                if (response.getData() == null || response.getData().size() == 0) {
                                    setContentShown(false);
                                    setEmptyShown(true);
                                    // The empty view's reload action restarts from page 1.
                                    setReloadListener(new ReloadListener() {
                                        @Override
                                        public void onReload() {
                                            loadData(LoadType.REFRESH);
                                        }
                                    });
                                } else {
                                    setEmptyShown(false);
                                    setContentShown(true);
                                }
                            }

                            finishedAdapter.updateOrders(response.getData(), loadType);
                            // Both indicators are ended regardless of which load ran, so whichever
                            // one is active stops.
                            finishedRecyclerView.loadMoreComplete();
                            finishedRecyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        setContentShown(false);
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * Same flow as requestFinishedOrders, but against the order-list endpoint, recording
     * recordCount and passing type and editMode on to the adapter.
     */
    private void requestOrders(HttpParams params, final int loadType, final int type) {

        ApiRequests.postRequest(ApiManager.getInstance().getOrderListUrl())
                .params(params)
                .execute(new JsonCallback<OrderListResponse>(getActivity()) {

                    @Override
                    protected void onError(int errorType, String errorMsg, Call call) {
                        // Errors and failures here show the empty view, so the user is not left
                        // with a blank screen.
                        setContentShown(false);
                        setEmptyShown(true);
                    }

                    @Override
                    protected void onSuccess(OrderListResponse response, Call call) {

                        if (isAdded()) {
                            recordCount = response.getRecordcount();

                            if (loadType == LoadType.REFRESH) {
                                if (response.getData() == null || response.getData().size() == 0) {
                                    setContentShown(false);
                                    setEmptyShown(true);
                                    setReloadListener(new ReloadListener() {
                                        @Override
                                        public void onReload() {
                                            loadData(LoadType.REFRESH);
                                        }
                                    });
                                } else {
                                    setEmptyShown(false);
                                    setContentShown(true);
                                }
                            }

                            // The adapter gets the tab type, load type and edit mode along with
                            // the rows, so it can decide how to merge and render them.
                            orderAdapter.setOrders(response.getData(), type, loadType, editMode);
                            orderRecyclerView.loadMoreComplete();
                            orderRecyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        setContentShown(false);
                        setEmptyShown(true);
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * Maps the tab type to the server's optype: 0→"2", 1→"1", 2→"3", 3→"4". Any other value adds
     * no optype, and callers only reach here with type below 4.
     */
    private void setOptype(HttpParams params, int type) {
        switch (type) {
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

    /**
     * type is set on the field rather than in the arguments Bundle, so an instance the system
     * recreates through the no-argument constructor starts with type 0.
     */
    public static Fragment newInstance(int type) {

        PurchaserOrderNewFragment fragment = new PurchaserOrderNewFragment();
        fragment.type = type;
        return fragment;
    }

    /**
     * Affects only the next loadData call; callers must trigger a refresh themselves.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The key is read only when editMode is true and type is below 4.
     */
    public void setSearchKey(String key) {
        searchKey = key;
    }
}
