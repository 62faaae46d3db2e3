/*
 * Shows reports received for the circle whose id is stored in preferences, in two pull-to-refresh
 * lists that share one screen. The toolbar's right button swaps which list is visible, relabels
 * itself and reloads the newly shown list from page 1; showingMessages records which list is
 * showing. Each list has its own loader and inherited page fields. loadReports uses mPageIndex and
 * mPageSize, and loadMessages uses mSearchPageIndex and mSearchPageSize, so paging one list leaves
 * the other's position alone. Error replies show the server's message, and both loaders restore
 * their page counter when a request fails.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleReportAdapter;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleReportMAdapter;
import cn.hs.com.wovencloud.ui.circle.model2.ReportedArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.ReportedItemPage;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class CircleReportActivity extends BaseSwipeBackActivity {

    /**
     * Label of the toolbar switch; it names the list the next tap will show, so it reads the
     * opposite of the list currently visible.
     */
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;

    @BindView(R.id.xrvReportListView)
    XRecyclerView xrvReportListView;
    @BindView(R.id.xrvReportMessageListView)
    XRecyclerView xrvReportMessageListView;
    private CircleReportMAdapter reportMessageAdapter;
    /**
     * False while the report list is shown and true while the message list is shown; it starts
     * false because only the report list is loaded at start.
     */
    private boolean showingMessages = false;
    private CircleReportAdapter reportAdapter;

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_report;
    }

    /**
     * The caller's title and message are ignored; the fixed second string matches the initial
     * label returned by isSHowRightTitle.
     */
    @Override
    protected void setToolBar(boolean isSelect, String title, String message) {
        super.setToolBar(isSelect, "收到举报", "评论");

    }

    @Override
    protected String isSHowRightTitle() {
        return "评论";
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Each list gets its own layout manager, since a RecyclerView cannot share one; the
        // override makes rows fill the width and wrap their height.
        LinearLayoutManager reportLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        xrvReportListView.setLayoutManager(reportLayoutManager);
        reportAdapter = new CircleReportAdapter(this);
        xrvReportListView.setAdapter(reportAdapter);

        LinearLayoutManager messageLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        xrvReportMessageListView.setLayoutManager(messageLayoutManager);
        reportMessageAdapter = new CircleReportMAdapter(this);
        xrvReportMessageListView.setAdapter(reportMessageAdapter);
        // Each tap flips showingMessages, swaps the two lists' visibility and reloads the newly
        // shown list from page 1, so earlier pages of that list are requested again.
        setOnClickRightListener(new RightClickListener() {

            @Override
            public void onRightClick() {
                if (!showingMessages) {
                    showingMessages = true;
                    tvCompleteOption.setText("圈文");
                    xrvReportListView.setVisibility(View.GONE);
                    xrvReportMessageListView.setVisibility(View.VISIBLE);
                    loadMessages(LoadType.REFRESH);
                } else {
                    showingMessages = false;
                    tvCompleteOption.setText("评论");
                    xrvReportListView.setVisibility(View.VISIBLE);
                    xrvReportMessageListView.setVisibility(View.GONE);
                    loadReports(REQUEST_CODE_REFRESH_DATA);
                }
            }

            @Override
            public void onRightForbiddenClick() {

            }
        });
        // Separate loading listeners make each gesture load only the list it was made on.
        xrvReportListView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                loadReports(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() {
                loadReports(REQUEST_CODE_LOADMORE_DATA);
            }
        });
        xrvReportMessageListView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                loadMessages(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() {
                loadMessages(REQUEST_CODE_LOADMORE_DATA);
            }
        });

        // Only the report list is fetched at start; the message list is first loaded when the
        // switch shows it.
        xrvReportListView.refresh();
    }

    private void loadMessages(final int loadType) {
        // Saved so both failure paths can put the counter back; e.g. with page 2 shown, a failed
        // load more moves it to 3 and back to 2, so the next try asks for 3 again.
        final int previousPageIndex = mSearchPageIndex;
        if (loadType == LoadType.REFRESH) {
            mSearchPageIndex = 1;
        } else {
            mSearchPageIndex++;
        }
        ApiRequests.postRequest(ApiManager.getApi().getReportedItemsUrl())
                .params(ParamKeys.ACCESS_TOKEN, ApiManager.getApi().getAccessToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.PAGE_INDEX, mSearchPageIndex)
                .params(ParamKeys.PAGE_SIZE, mSearchPageSize)
                .execute(new JsonCallback<ReportedItemPage>(this) {
                    @Override
                    protected void onError(int errno, String errmsg, Call call) {
                        // The server's error text is shown first, then the shared failure handling
                        // stops the indicator and restores the counter.
                        Toast.makeText(CircleReportActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                        onMessagesFailed(loadType, previousPageIndex);
                    }

                    @Override
                    protected void onSuccess(ReportedItemPage reportedItemPage, Call call) {
                        // Refresh replaces the adapter's reports and ends the refresh indicator;
                        // load more appends and ends the load-more indicator.
                        if (loadType == REQUEST_CODE_REFRESH_DATA) {
                            reportMessageAdapter.setReports(reportedItemPage.getData());
                            xrvReportMessageListView.refreshComplete();
                        } else {
                            reportMessageAdapter.addReports(reportedItemPage.getData());
                            xrvReportMessageListView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        // JsonCallback's own failure handling runs first, then the indicator is
                        // stopped and the counter restored.
                        super.onFailure(call, response, e);
                        onMessagesFailed(loadType, previousPageIndex);
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Shared by both failure callbacks of the message list; restores the saved counter before
     * stopping the indicator that matches the request.
     */
    private void onMessagesFailed(int loadType, int previousPageIndex) {
        mSearchPageIndex = previousPageIndex;
        if (loadType == REQUEST_CODE_REFRESH_DATA) {
            xrvReportMessageListView.refreshComplete();
        } else {
            xrvReportMessageListView.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取收到举报的列表
     *
     * @param loadType 刷新或加载更多
     */
    private void loadReports(final int loadType) {
        // The index changes before the request is sent and is restored if the request fails.
        if (loadType == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        // Reads the circle id from preferences at call time and sends the report list's own page
        // fields.
        ApiRequests.postRequest(ApiManager.getApi().getReportedArticlesUrl())
                .params(ParamKeys.ACCESS_TOKEN, ApiManager.getApi().getAccessToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .execute(new JsonCallback<ReportedArticlePage>(this) {

                    @Override
                    protected void onError(int errno, String errmsg, Call call) {
                        // The server's error text is shown before the indicator is stopped.
                        Toast.makeText(CircleReportActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                        onReportsFailed(loadType);
                    }

                    @Override
                    protected void onSuccess(ReportedArticlePage reportedArticlePage, Call call) {
                        // Refresh replaces the adapter's reports and load more appends them, each
                        // ending its own indicator.
                        if (loadType == REQUEST_CODE_REFRESH_DATA) {
                            reportAdapter.setReports(reportedArticlePage.getData());
                            xrvReportListView.refreshComplete();
                        } else {
                            reportAdapter.addReports(reportedArticlePage.getData());
                            xrvReportListView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        // JsonCallback's own failure handling runs before this list's cleanup.
                        super.onFailure(call, response, e);
                        onReportsFailed(loadType);
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Steps the counter back only for load more, e.g. from 4 to 3 when page 4 failed with pages 1
     * to 3 shown; a refresh set it to 1, and a failed refresh leaves it there.
     */
    private void onReportsFailed(int loadType) {
        if (loadType == REQUEST_CODE_REFRESH_DATA) {
            xrvReportListView.refreshComplete();
        } else {
            mPageIndex--;
            xrvReportListView.loadMoreComplete();
        }
    }
}
