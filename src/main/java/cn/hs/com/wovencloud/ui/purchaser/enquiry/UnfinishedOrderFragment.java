/*
 * Lists the purchaser's unfinished orders page by page, with keyword search and pull-to-refresh.
 * initData attaches a DelegateAdapter, and onShow then wires the refresh, load-more and keyboard
 * search listeners. onResume, refresh, the search key and the search icon all call loadOrders with
 * REFRESH. loadOrders sends the token, page size, page index and any keyword. On success it either
 * replaces or appends a head, goods and spec sub-adapter per order, and advances pageIndex and the
 * loaded count that load-more compares with the server's record count.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderBody1Adapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderHeadAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class UnfinishedOrderFragment extends BaseFragment {
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.unfinishedOrderRV)
    XRecyclerView unfinishedOrderRV;
    private DelegateAdapter delegateAdapter;
    private int totalRecords;//总记录数,加载更多时使用
    private int loadedCount;//已加载数,加载更多时使用
    /**
     * Page the next request asks for. It starts at 1, is reset on refresh and goes up by one after
     * each successful load.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Trimmed search text. It is kept across later refreshes and load-more so every page stays
     * filtered, and it is sent only when not empty, so searching with a blank box drops the
     * filter.
     */
    private String keyword;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_unfinished_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onPause2();
        onShow();
    }

    @Override
    public void onPause2() {
        super.onPause2();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        seekEV.setHint("请输入客户名/订单号进行搜索");
        unfinishedOrderRV.setLayoutManager(virtualLayoutManager);
        // Must run before any loadOrders call adds sub-adapters; false for consistent item types
        // keeps view types separate per sub-adapter.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        unfinishedOrderRV.setAdapter(delegateAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders(LoadType.REFRESH);
    }

    @Override
    public void onShow() {
        //xRecyclerView下拉加载或刷新
        unfinishedOrderRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging and turns load-more back on, since onLoadMore turns it off
                // after the last page.
                pageIndex = 1;
                unfinishedOrderRV.setLoadingMoreEnabled(true);
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // No request is made once all records are loaded. For example, with 23 records and
                // page size 10, three loads bring loadedCount to 23, and the next scroll to the
                // end disables load-more.
                if (loadedCount >= totalRecords) {
                    unfinishedOrderRV.setLoadingMoreEnabled(false);
                } else {
                    loadOrders(LoadType.LOAD_MORE);
                }

            }
        });
        //EditText 软键盘搜索事件监听
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    loadedCount = 0;
                    keyword = seekEV.getText().toString().trim();
                    loadOrders(LoadType.REFRESH);
                    hideSoftInput();
                } else {
                    return false;
                }
                return true;
            }
        });

    }

    private void loadOrders(final int loadType) {
        // Resetting here, before the parameters are built, makes every refresh request page 1
        // whatever the caller set.
        if (loadType == LoadType.REFRESH) {//如果是刷新,那重置页码与已加载数
            pageIndex = 1;
            loadedCount = 0;
        }
        //参数组合
        HttpParams params = new HttpParams();
        //请求必传参数
        params.put(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_TOKEN));
        //分页参数
        params.put(ParamKeys.PAGE_SIZE, pageSize);
        params.put(ParamKeys.PAGE_INDEX, pageIndex);
        if (!TextUtils.isEmpty(keyword)){
            params.put(ParamKeys.KEYWORD,keyword);
        }
        //请求参数
        ApiRequests.postRequest(ApiManager.getInstance().getUnfinishedOrderListUrl())
                .params(params).execute(new JsonCallback<OrderListResponse>(getActivity()) {
            @Override
            protected void onError(int code, String message, Call call) {
                // Callbacks can arrive after the fragment is detached, and the isAdded check keeps
                // them from touching its views then. Both load indicators are stopped because
                // either kind of load may be pending.
                if (isAdded()) {
                    unfinishedOrderRV.loadMoreComplete();
                    unfinishedOrderRV.refreshComplete();
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            protected void onSuccess(OrderListResponse orderListResponse, Call call) {

                if (isAdded()) {
                    // A refresh replaces the list, while a load-more appends after the existing
                    // rows.
                    if (loadType == LoadType.REFRESH) {//如果是刷新清空数据
                        delegateAdapter.clear();
                        delegateAdapter.notifyDataSetChanged();
                        loadedCount = 0;
                    }
                    //累加已加载条数
                    loadedCount = loadedCount + orderListResponse.getData().size();
                    // Advanced only on success, so a failed load-more asks for the same page
                    // again.
                    pageIndex++;
                    //记录总条数,用于判断loadedCount==totalRecords
                    totalRecords = orderListResponse.getRecordcount();

                    // For each order, a head row comes first, then a goods row and its spec rows
                    // for each of its goods.
                    for (int i = 0; i < orderListResponse.getData().size(); i++) {
                        //订单adapter
                        UnfinishedOrderHeadAdapter headAdapter = new UnfinishedOrderHeadAdapter(getContext(), new LinearLayoutHelper(), orderListResponse.getData().get(i));
                        delegateAdapter.addAdapter(headAdapter);
                        //订单商品
                        for (int j = 0; j < orderListResponse.getData().get(i).getOrder().size(); j++) {
                            //订单商品
                            UnfinishedOrderBodyAdapter bodyAdapter = new UnfinishedOrderBodyAdapter(new LinearLayoutHelper(),orderListResponse.getData().get(i).getOrder().get(j),orderListResponse.getData().get(i));
                            delegateAdapter.addAdapter(bodyAdapter);
                            //订单sku规格
                            UnfinishedOrderBody1Adapter body1Adapter = new UnfinishedOrderBody1Adapter(getContext(), new LinearLayoutHelper(),  orderListResponse.getData().get(i).getOrder().get(j).getGoods_info(),orderListResponse.getData().get(i).getOrder().get(j));
                            delegateAdapter.addAdapter(body1Adapter);
                        }
                    }

                    //停止更新
                    unfinishedOrderRV.loadMoreComplete();
                    unfinishedOrderRV.refreshComplete();
                }

            }

            @Override
            protected void onFailure(Call call, Response response, Exception error) {
                if (isAdded()) {
                    unfinishedOrderRV.loadMoreComplete();
                    unfinishedOrderRV.refreshComplete();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, the root view is removed from its parent when getRootView
        // returns one.
        if (getRootView() != null) {
            ((ViewGroup) getRootView().getParent()).removeView(getRootView());
        }
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        // The search icon runs the same search as the keyboard action: it resets paging, reads the
        // trimmed keyword and refreshes.
        switch (view.getId()) {
            case R.id.seekIV:
                pageIndex = 1;
                loadedCount = 0;
                keyword=seekEV.getText().toString().trim();
                loadOrders(LoadType.REFRESH);
                break;
            default:
                break;
        }
    }
}
