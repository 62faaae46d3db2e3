/*
 * Shows the seller's orders as a paged pull-to-refresh list, reloading it from the order-list
 * endpoint on refresh, search, resume and scroll-to-end. initData first installs a
 * VirtualLayoutManager with a DelegateAdapter, then wires the list, search box and notice row, and
 * finally hides the title bar if setShowHeader ran earlier. Every load goes through loadOrders,
 * which posts seller id, page index, page size and keyword and, on success, turns each order group
 * into a chain of sub-adapters appended to the shared DelegateAdapter. The fields pageIndex,
 * loadedCount, totalCount and keyword carry paging and search state between these calls, and each
 * fresh load resets pageIndex to 1 and loadedCount to 0 before calling loadOrders.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.MsgListActivity;
import cn.hs.com.wovencloud.ui.supplier.enquiry.adapter.OrderBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.enquiry.adapter.OrderFootAdapter;
import cn.hs.com.wovencloud.ui.supplier.enquiry.adapter.OrderHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBar;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderFragment extends BaseFragment {

    /**
     * Read only in initData, so setShowHeader must run before initData for the title bar to be
     * hidden.
     */
    public Boolean showHeader = false;
    @BindView(R.id.orderHeadRL)
    TitleBar orderHeadRL;
    @BindView(R.id.orderRV)
    XRecyclerView orderRV;
    @BindView(R.id.left_icon)
    TextView leftIcon;
    @BindView(R.id.orderInformLL)
    LinearLayout orderInformLL;
    @BindView(R.id.orderInformNumberTV)
    TextView orderInformNumberTV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    /**
     * Root adapter holding one sub-adapter per head, body and foot block; REFRESH loads clear it,
     * other loads append to it.
     */
    private DelegateAdapter adapter;
    private int pageSize = 6;
    /**
     * pageIndex is the next page to request, starting at 1. loadedCount sums the order groups
     * received since the last reset and is compared with the server's record count in onLoadMore.
     */
    private int pageIndex = 1;
    private int totalCount;
    private int loadedCount = 0;
    /**
     * Trimmed search text from seekEV; it stays in effect for later refreshes and resumes until
     * the next search replaces it.
     */
    private String keyword;
    private int unusedCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager and adapter must exist before onShow, because onShow ends with
        // orderRV.refresh(), whose load writes into adapter.
        onPause2();
        onShow();
        // Hides the title bar only when setShowHeader was called first; the title text is set
        // either way.
        if (showHeader) {
            orderHeadRL.setVisibility(View.GONE);
        }
        orderHeadRL.setTitleText("跟订单");
    }

    // 调用后隐藏头部
    public void setShowHeader() {
        showHeader = true;
    }

    @Override
    public void onPause2() {
        // Installs a fresh DelegateAdapter each time this runs, so any rows added to the previous
        // adapter are no longer shown.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        orderRV.setLayoutManager(layoutManager);
        adapter = new DelegateAdapter(layoutManager, false);
        orderRV.setAdapter(adapter);
    }

    @Override
    public void onShow() {
        orderRV.setRefreshProgressStyle(22);
        orderRV.setLoadingMoreProgressStyle(7);
        orderRV.setArrowImageView(R.drawable.iconfont_downgrey);
        orderRV.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Footer text shown once loading has finished.
        orderRV.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        orderRV.setLimitNumberToCallLoadMore(2);
        orderRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from page 1; the old rows are removed only when
                // the response arrives, in onSuccess.
                pageIndex = 1;
                loadedCount = 0;
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                Log.i(tag, "onLoadMore: ");
                // Stops once the groups loaded reach the server's record count. Example: page 1
                // returns 6 groups with recordcount 14, so 6 < 14 and page 2 is requested; once
                // loadedCount reaches 14 the footer is just closed.
                if (loadedCount >= totalCount) {
                    orderRV.loadMoreComplete();
                } else {
                    loadOrders(LoadType.LOAD_MORE);
                }
            }
        });
        // Triggers the list's refresh, which starts the first load through onRefresh above.
        orderRV.refresh();

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a search; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    loadedCount = 0;
                    keyword = seekEV.getText().toString().trim();
                    loadOrders(LoadType.REFRESH);
                    handled = true;
                    registerBus();
                }
                return handled;
            }
        });

        orderInformLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MsgListActivity.class));
            }
        });
    }

    /**
     * Posts one page request; loadType decides whether the response replaces the list (REFRESH) or
     * is appended to it.
     */
    private void loadOrders(final int loadType) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID), new boolean[]{});
        httpParams.put(ParamKeys.PAGE_INDEX, pageIndex, new boolean[]{});
        httpParams.put(ParamKeys.PAGE_SIZE, pageSize, new boolean[]{});
        httpParams.put(ParamKeys.KEYWORD, keyword, new boolean[]{});
        // The page number is captured now so pageIndex is advanced from the page actually
        // requested; a failed call leaves pageIndex unchanged and the same page is asked for
        // again.
        final int requestedPage = pageIndex;
        final PostRequest postRequest = ApiRequests.post(ApiManager.getInstance().getOrderListUrl());
        postRequest.params(httpParams).execute(new JsonCallback<NewOrderListResponse>(getActivity()) {
            @Override
            protected void onSuccess(NewOrderListResponse data, Call call) {
                pageIndex = requestedPage + 1;

                // Clearing only after data arrives keeps the old rows visible while the request is
                // pending.
                if (loadType == LoadType.REFRESH) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    loadedCount = 0;
                }
                totalCount = data.getRecordcount();
                List<NewOrderListResponse.OrderGroup> orderGroups = data.getData();
                // Counts groups, not individual orders.
                loadedCount += orderGroups.size();

                // 每组一个头部，组内每个订单各一个主体和底部
                for (int i = 0; i < orderGroups.size(); i++) {
                    adapter.addAdapter(new OrderHeadAdapter(getContext(), new LinearLayoutHelper(), orderGroups.get(i)));
                    for (int j = 0; j < orderGroups.get(i).getOrder().size(); j++) {
                        adapter.addAdapter(new OrderBodyAdapter(getContext(), new LinearLayoutHelper(), orderGroups.get(i).getOrder().get(j)));

                        adapter.addAdapter(new OrderFootAdapter(getContext(), new LinearLayoutHelper(), orderGroups.get(i).getOrder().get(j).getGoods_info(), orderGroups.get(i).getOrder().get(j), orderGroups.get(i).getOrder().get(j).getIs_guarantee()));
                    }
                }
                // Both spinners are closed whichever kind of load this was, as the error and
                // failure paths below also do.
                orderRV.loadMoreComplete();
                orderRV.refreshComplete();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                // Closing the spinners before the base handler runs keeps the list from staying in
                // its loading state after an error.
                orderRV.loadMoreComplete();
                orderRV.refreshComplete();
                super.onError(call, response, e);
            }

            @Override
            protected void onFailed(int code, String msg, Call call) {
                orderRV.loadMoreComplete();
                orderRV.refreshComplete();
                super.onFailed(code, msg, call);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 with the current keyword.
        pageIndex = 1;
        loadedCount = 0;
        loadOrders(LoadType.REFRESH);
    }

    @OnClick({R.id.seekIV, R.id.scanIV, R.id.orderInformLL, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // Search button: the same reset-and-reload sequence as the keyboard search action.
                showToast("搜索");
                pageIndex = 1;
                loadedCount = 0;
                keyword = seekEV.getText().toString().trim();
                loadOrders(LoadType.REFRESH);
                registerBus();
                break;
            // The scan and notice cases only show a toast.
            case R.id.scanIV:
                showToast("扫描");

                break;
            case R.id.orderInformLL:
                showToast("通知");

                break;
            case R.id.left_icon:
                // Closes the hosting screen through the base class.
                finishHost();

                break;
        }
    }
}
