/*
 * Shows a paged order list with pull-to-refresh and load-more, and an empty-state panel when the
 * server reports zero records. initData calls onPause2, which sets up the empty text, go button,
 * layout manager, refresh styles, loading listener and adapter, and onResume then starts a
 * refresh. Each listener callback goes through loadData, which moves pageNum and builds the
 * parameters. requestData then posts the request. stopLoading ends the loading indicator on errors
 * and, for a failed load-more, undoes the page step.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.MyRushGetAdapter;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class MyRushGetFragment extends BaseFragment {
    @BindView(R.id.xrvMyOrderListView)
    XRecyclerView xrvMyOrderListView;
    @BindView(R.id.tv_1)
    TextView tvNoget;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;
    @BindView(R.id.tv_go)
    TextView tvGo;
    private MyRushGetAdapter adapter;
    /**
     * Each request asks for pageSize rows (10). pageNum is the 1-based number of the page last
     * requested.
     */
    public int pageSize = 10;
    public int pageNum = 1;
    /**
     * Holds the server's total record count from the last response. It is used only to choose
     * between the list and the empty panel.
     */
    private int recordCount;
    private String sellerId = "";
    private String activityId = "";

    public static MyRushGetFragment newInstance(String msg, String sellerId, String activityId) {
        MyRushGetFragment fragment = new MyRushGetFragment();
        Bundle args = new Bundle();
        args.putString("title", msg);
        args.putString("seller_id", sellerId);
        args.putString("activity_id", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rush_get;
    }

    @Override
    public void initData(Bundle paramBundle) {
        onPause2();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onPause2() {
        super.onPause2();
        tvNoget.setText("你还没有抢购商品哦～赶快去抢购吧!");
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishHost();
            }
        });
        // Every row defaults to full width and wrap-content height, so item views without their
        // own layout params fill the list width.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvMyOrderListView.setLayoutManager(manager);

        xrvMyOrderListView.setRefreshProgressStyle(22);
        xrvMyOrderListView.setLoadingMoreProgressStyle(7);
        xrvMyOrderListView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvMyOrderListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvMyOrderListView.setLimitNumberToCallLoadMore(0);
        xrvMyOrderListView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadData(LoadType.LOAD_MORE);
            }
        });

        // The adapter is attached after the listener. The first load comes from the refresh in
        // onResume, not from this setup.
        adapter = new MyRushGetAdapter(getActivity());
        xrvMyOrderListView.setAdapter(adapter);

    }

    /**
     * Worked example: a refresh sets pageNum to 1, and two load-mores then request pages 2 and 3.
     * If the request for page 3 fails, stopLoading lowers pageNum back to 2, so the next load-more
     * asks for page 3 again.
     */
    private void loadData(int type) {
        if (type == LoadType.REFRESH) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        HttpParams params = new HttpParams();
        // Both the company id and the account id are filled from the same stored SELLER_ID value.
        params.put(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID));
        params.put(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID));
        params.put(ParamKeys.PAGE_SIZE, pageSize);
        params.put(ParamKeys.PAGE_NUM, pageNum);
        // These fixed filter values are sent with every page, whether it is a refresh or a
        // load-more.
        params.put("optype", "5");
        params.put("order_type", "2");
        requestData(params, type);
    }

    private void requestData(HttpParams params, final int type) {
        ApiRequests.postRequest(ApiManager.getInstance().getOrderListUrl())
                .params(params)
                .execute(new JsonCallback<OrderListResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(OrderListResponse data, Call call) {
                        // The type captured for this request decides whether the refresh header or
                        // the load-more footer is stopped.
                        if (type == LoadType.REFRESH) {
                            xrvMyOrderListView.refreshComplete();
                        } else {
                            xrvMyOrderListView.loadMoreComplete();
                        }
                        recordCount = data.getRecordcount();
                        // The choice depends on the total record count, not on the size of this
                        // page. An empty later page therefore keeps the list visible.
                        if (recordCount > 0) {
                            layoutNoData.setVisibility(View.GONE);
                            xrvMyOrderListView.setVisibility(View.VISIBLE);
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                            xrvMyOrderListView.setVisibility(View.GONE);
                        }
                        adapter.updateOrders(data.getData(), type);

                    }

                    @Override
                    protected void onError(int errorCode, String msg, Call call) {
                        stopLoading(type);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        stopLoading(type);
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * Runs on error or failure. For a refresh it only stops the header, because the next refresh
     * restarts at page 1 anyway. For a load-more it also lowers pageNum by one, so the failed page
     * is requested again.
     */
    private void stopLoading(int type) {
        if (type == LoadType.REFRESH) {
            xrvMyOrderListView.refreshComplete();
        } else {
            xrvMyOrderListView.loadMoreComplete();
            pageNum--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the list to page 1 through the onRefresh listener.
        xrvMyOrderListView.refresh();
    }
}
