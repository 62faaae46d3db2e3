/*
 * Lists the purchaser's offline payment records in a pull-to-refresh list with paging. A refresh
 * requests page 1 without a time limit and stores the time_limit the server returns. Each
 * load-more increments the page and sends that stored limit back, so later pages follow the first
 * response. Every request also carries the stored purchaser and supplier user and seller ids, and
 * a failed load-more moves the page number back.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.TimeLimitData;
import cn.hs.com.wovencloud.ui.pay.alipay.adapter.PayRecordAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe ：采购商线下付款记录
 */
public class AliPayRecordActivity extends BaseSwipeBackActivity {
    /**
     * Time limit from the last refresh response, sent with every load-more; null until the first
     * refresh succeeds.
     */
    private String timeLimit = null;
    /**
     * Extra parameters for the next request: set to null on refresh, rebuilt with the time limit
     * on load-more.
     */
    private HttpParams requestParams = new HttpParams();
    @BindView(R.id.xrvPayRecordList)
    XRecyclerView xrvPayRecordList;
    private PayRecordAdapter adapter;

    @Override
    protected void setToolBar(boolean isBack, String centerTxt) {
        super.setToolBar(isBack, "付款记录");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_record;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(AliPayRecordActivity.this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvPayRecordList.setLayoutManager(manager);
        // Items get a 5dp spacing value from SpacesItemDecoration, converted to pixels.
        xrvPayRecordList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5), 0, 0));
        xrvPayRecordList.setRefreshProgressStyle(22);
        xrvPayRecordList.setLoadingMoreProgressStyle(7);
        xrvPayRecordList.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvPayRecordList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvPayRecordList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        // Load-more is requested when the list comes within two items of its end.
        xrvPayRecordList.setLimitNumberToCallLoadMore(2);
        adapter = new PayRecordAdapter();
        xrvPayRecordList.setAdapter(adapter);
        xrvPayRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRecords(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadRecords(LoadType.LOAD_MORE);
            }
        });
        // Starts the first load. The refresh runs through the listener's onRefresh, so no separate
        // initial request is needed.
        xrvPayRecordList.refresh();
    }

    /**
     * mPageIndex and mPageSize are not declared here and come from the base class; loadType
     * chooses between the refresh and load-more paths.
     */
    private void loadRecords(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            mPageIndex = 1;
            requestParams = null;
        } else {
            // Example: after a refresh returned time_limit T, the next load-more sends page 2 with
            // T, and the one after sends page 3 with T.
            mPageIndex++;
            requestParams = new HttpParams();
            requestParams.put(ParamKeys.TIME_LIMIT, timeLimit);
        }
        ApiRequests.<TimeLimitData>postRequest(ApiManager.getInstance().getPayRecordListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"))
                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"))
                .params(ParamKeys.SUPPLIER_USER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_user_id"))
                .params(requestParams)
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .execute(new JsonCallback<TimeLimitData>(this) {
                    @Override
                    protected void onResult(TimeLimitData bean, Call call) {
                        if (loadType == LoadType.REFRESH) {
                            // Only a refresh updates the stored time limit, and its data replaces
                            // the list; load-more data is appended.
                            timeLimit = bean.getTime_limit();
                            adapter.setRecords(bean.getData());
                            xrvPayRecordList.refreshComplete();
                        } else {
                            adapter.addRecords(bean.getData());
                            xrvPayRecordList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        if (loadType == LoadType.REFRESH) {
                            xrvPayRecordList.refreshComplete();
                        } else {
                            // A failed load-more undoes the increment, so the next attempt asks
                            // for the same page again. For example, a failed request for page 3
                            // leaves the index at 2.
                            mPageIndex--;
                            xrvPayRecordList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        // Errors are handled the same way as failures: the matching indicator
                        // stops, and a load-more page is rolled back.
                        if (loadType == LoadType.REFRESH) {
                            xrvPayRecordList.refreshComplete();
                        } else {
                            mPageIndex--;
                            xrvPayRecordList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }
}
