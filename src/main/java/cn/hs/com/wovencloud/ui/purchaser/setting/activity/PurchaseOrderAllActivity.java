/*
 * Shows the purchaser's full order list as a paged, searchable list with pull-to-refresh and
 * load-more. initUiAndListener builds the list and starts the first refresh. Each load then goes
 * from the list's loading listener into loadPage, which sets the page number and query parameters,
 * and on to requestOrders, which posts the request and hands the results to the adapter. The
 * search keyword and the page index are shared fields that every load reads. A failed load-more
 * rolls the page index back, so the same page is requested again.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyAllOrderPurchaserAdapter;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的全部订单
 */

public class PurchaseOrderAllActivity extends BaseSwipeBackActivity {

    @BindView(R.id.xrvMyOrderListView)
    XRecyclerView xrvMyOrderListView;
    @BindView(R.id.seekEV)
    EditText seekEV; //搜索框

    /**
     * Trimmed text from the search box. It is null until the first search, and while it is null or
     * empty no keyword parameter is sent, so all orders are listed.
     */
    private String keyword;//搜索的条件
    private int pageIndex = 1; //第N页
    private int pageSize = 10; //每页的数量

    private int recordCount; //总记录数

    private MyAllOrderPurchaserAdapter adapter;

    @Override
    protected void setToolBar(boolean isShowBack, String toolbarTitle) {
        super.setToolBar(isShowBack, "我的全部订单");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_purchase_order_all;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        seekEV.setHint("请输入客户名称或订单编号进行搜索");
        getDefaultIconId();

        //输入搜索内容
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so that key press is consumed; other
                // editor actions return false and keep their default handling.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before refresh, so the reload builds its request with
                    // it; the page goes back to 1 through the refresh path.
                    keyword = seekEV.getText().toString().trim();
                    xrvMyOrderListView.refresh();

                    hiddenKeyboard();
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void getDefaultIconId() {
        // Default child params are full width and content height, so order rows stretch across the
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvMyOrderListView.setLayoutManager(layoutManager);

        //设置下拉刷新加载更多
        xrvMyOrderListView.setRefreshProgressStyle(22);
        xrvMyOrderListView.setLoadingMoreProgressStyle(7);
        xrvMyOrderListView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvMyOrderListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvMyOrderListView.setLimitNumberToCallLoadMore(0);
        xrvMyOrderListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadPage(LoadType.LOAD_MORE);
            }
        });

        adapter = new MyAllOrderPurchaserAdapter(this);
        xrvMyOrderListView.setAdapter(adapter);

        // Nothing calls loadPage directly, so loading begins only from the list's refresh and
        // load-more callbacks; this call comes after the listener and adapter are in place.
        xrvMyOrderListView.refresh();
    }

    private void loadPage(int loadType) {
        // A refresh always restarts at page 1. Load-more advances the page before the request, for
        // example from 2 to 3, and finishFailedLoad undoes that step if the request fails.
        if (loadType == LoadType.REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        HttpParams params = new HttpParams();
        params.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getValue(ParamKeys.USER_ID));
        // The company id parameter is filled from the value stored under the seller id key.
        params.put(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getValue(ParamKeys.SELLER_ID));
        params.put(ParamKeys.PAGE_SIZE, pageSize);
        params.put(ParamKeys.PAGE_INDEX, pageIndex);
        params.put("optype", "5"); //我的全部订单默认传5
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.KEYWORD, keyword);
        }

        requestOrders(params, loadType);
    }

    private void requestOrders(HttpParams params, final int loadType) {
        // Captures the page this request is for, so a failure restores from this value rather than
        // from the shared field, which a later load may already have changed.
        final int requestedPage = pageIndex;
        ApiRequests.postRequest(ApiManager.getInstance().getPurchaseOrderListUrl())
                .params(params)
                .execute(new JsonCallback<OrderListResponse>(getActivity()) {

                    @Override
                    protected void onSuccess(OrderListResponse response, Call call) {
                        recordCount = response.getRecordcount();

                        // The adapter gets the data together with the load type, so it knows
                        // whether this result is page 1 or a further page.
                        adapter.updateOrders(response.getData(), loadType);

                        // Ends whichever indicator this load started: the pull header for a
                        // refresh, the footer for load-more.
                        if (loadType == LoadType.REFRESH) {
                            xrvMyOrderListView.refreshComplete();
                        } else {
                            xrvMyOrderListView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onServerError(int code, String message, Call call) {
                        finishFailedLoad(loadType, requestedPage);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        finishFailedLoad(loadType, requestedPage);
                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }
                });
    }


    private void finishFailedLoad(int loadType, int requestedPage) {
        if (loadType == LoadType.REFRESH) {
            xrvMyOrderListView.refreshComplete();
        } else {
            // Example: a failed request for page 3 sets pageIndex to 2, so the next load-more asks
            // for page 3 again. A failed refresh leaves pageIndex at 1.
            pageIndex = requestedPage - 1;
            xrvMyOrderListView.loadMoreComplete();
        }
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // The search icon runs the same steps as the keyboard search action, except that
                // it does not hide the keyboard.
                keyword = seekEV.getText().toString().trim();
                xrvMyOrderListView.refresh();
                break;
            default:
                break;
        }
    }
}
