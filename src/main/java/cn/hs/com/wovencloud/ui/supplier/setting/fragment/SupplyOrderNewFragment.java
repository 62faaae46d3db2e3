/*
 * Shows one category of supplier orders as a paged list inside a progress, empty and content
 * container. The order type and an optional keyword come from the factory methods. They are kept
 * both in fields and in the arguments, and onCreate restores them from the arguments.
 * onActivityCreated builds the list, hides the content and requests page 1. Each request maps
 * orderType to an optype value. On success the adapter is updated and, for a refresh, either the
 * content or the empty view is shown. On failure, load-more rolls pageNo back so the same page is
 * retried.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.fragment.ProgressBaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.NewOrderAdapter;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class SupplyOrderNewFragment extends ProgressBaseFragment {

    private XRecyclerView recyclerView;
    private NewOrderAdapter adapter;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * When null or empty, no keyword is sent and all orders of the type are listed.
     */
    private String keyword = null;

    private int orderType;

    public int totalCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so an instance without the key keeps what
            // the factory assigned.
            orderType = getArguments().getInt("orderType", orderType);
            keyword = getArguments().getString("keyword", keyword);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_supply_order_new);
        // The content stays hidden until the first successful refresh decides between the list and
        // the empty view.
        setContentShown(false);
        recyclerView = (XRecyclerView) getCustomView().findViewById(R.id.newOrderRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.getDefaultFootView().setLoadingDoneHint("我是有底线的");

        recyclerView.setLimitNumberToCallLoadMore(2);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadOrders(LoadType.LOAD_MORE);
            }
        });

        adapter = new NewOrderAdapter(getContext());
        recyclerView.setAdapter(adapter);
        loadOrders(LoadType.REFRESH);
    }

    /**
     * A refresh resets pageNo to 1, and a load-more advances it. For example, refresh, load-more,
     * load-more requests pages 1, 2 and 3.
     */
    private void loadOrders(int loadType) {
        if (loadType == LoadType.REFRESH) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        final int requestedPage = pageNo;
        HttpParams params = new HttpParams();
        params.put(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.KEY_TOKEN));
        params.put(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.KEY_USER_ID));
        params.put(ParamKeys.KEY_PAGE_SIZE, pageSize);
        params.put(ParamKeys.KEY_PAGE_NO, pageNo);
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.KEY_ORDER_KEYWORD, keyword);
        }
        // The optype is added after the common parameters and depends on orderType alone.
        applyOrderType(params, orderType);

        ApiRequests.postRequest(ApiManager.getInstance().getNewOrderUrl())
                .params(params)
                .execute(new JsonCallback<NewOrderListResponse>(getActivity()) {
                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onLoadFailed(loadType, requestedPage);
                    }

                    @Override
                    protected void onFailure(int code, String error, Call call) {
                        onLoadFailed(loadType, requestedPage);
                    }

                    @Override
                    protected void onSuccess(NewOrderListResponse newOrderListResponse, Call call) {
                        Log.d("bao", isAdded() + "isAdded()");
                        // A response that arrives after the fragment is detached is dropped, so no
                        // views or adapter are touched.
                        if (isAdded()) {
                            totalCount = newOrderListResponse.getRecordcount();
                            if (loadType == LoadType.REFRESH) {
                                // Only a refresh decides between the empty and content views. An
                                // empty load-more page leaves the views unchanged.
                                if (newOrderListResponse.getData() == null || newOrderListResponse.getData().size() == 0) {
                                    setContentShown(false);
                                    setEmptyShown(true);
                                    setReloadListener(new ReloadListener() {
                                        @Override
                                        public void onReload() {
                                            // Reloading from the empty view restarts at page 1
                                            // with the current keyword and type.
                                            loadOrders(LoadType.REFRESH);
                                        }
                                    });
                                } else {
                                    setEmptyShown(false);
                                    setContentShown(true);
                                }
                            }
                            adapter.updateOrders(newOrderListResponse.getData(), loadType);
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                        }
                    }
                });
    }

    private void onLoadFailed(int loadType, int requestedPage) {
        // A failed refresh hides the content. A failed load-more leaves the loaded rows visible.
        if (loadType == LoadType.REFRESH) {
            setContentShown(false);
        } else if (pageNo == requestedPage) {
            // The failed page is requested again by the next load-more.
            pageNo--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    private void applyOrderType(HttpParams params, int orderType) {
        // Types 0, 1 and 2 map to optype "1", "2" and "3". Any other type sends no optype.
        switch (orderType) {
            case 0:
                params.put("optype", "1");
                break;
            case 1:
                params.put("optype", "2");
                break;
            case 2:
                params.put("optype", "3");
                break;
        }
    }


    /**
     * The value is both set directly and stored in the arguments, so onCreate reads the same type
     * back after the fragment is recreated.
     */
    public static Fragment newInstance(int orderType) {
        SupplyOrderNewFragment fragment = new SupplyOrderNewFragment();
        fragment.orderType = orderType;
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstanceWithKeyword(int orderType, String keyword) {
        SupplyOrderNewFragment fragment = new SupplyOrderNewFragment();
        fragment.orderType = orderType;
        fragment.keyword = keyword;
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The new keyword applies to this reload and to every later request.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        loadOrders(LoadType.REFRESH);
    }

}
