/*
 * Shows a paged list of exhibitors for the "activity_periods" value passed in the launching
 * intent, and swaps to a second list of keyword search results once the user submits a search.
 * Both lists post to the same exhibitor-list endpoint: loadPage drives the default list and
 * loadSearchPage drives the search list. Each chooses page 1 on pull-to-refresh or the next page
 * on load-more. The toolbar search icon opens a SearchFragment whose callback, onSearchClick,
 * stores the keyword and builds the search list, which hides the default one. Each list has its
 * own adapter and page counter, so paging one does not move the other.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ExhibitorPage;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.ExhibitionListAdapter;
import cn.hs.com.wovencloud.widget.searchbox.SearchFragment;
import cn.hs.com.wovencloud.widget.searchbox.listener.OnSearchClickListener;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专栏详情的更多信息列表
 */

public class SpecialColumnsMoreActivity extends BaseSwipeBackActivity implements OnSearchClickListener {

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;

    @BindView(R.id.xrvExhibitionList)
    XRecyclerView xrvExhibitionList;

    @BindView(R.id.xrvExhibitionSearchList)
    XRecyclerView xrvExhibitionSearchList;

    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;

    /**
     * Adapter for the default list; created in setupList and filled from loadPage's callbacks.
     */
    private ExhibitionListAdapter listAdapter;
    /**
     * Adapter for the search list; a new instance is made every time setupSearchList runs.
     */
    private ExhibitionListAdapter searchAdapter;

    private SearchFragment searchFragment;

    /**
     * Period filter read once from the intent; it may be null or empty, and loadSearchPage then
     * sends no period parameter group.
     */
    private String activityPeriods;
    /**
     * Last keyword submitted through onSearchClick; loadSearchPage reads it on every request.
     */
    private String searchKeyword;

    @Override
    protected void setToolBar(boolean isHomePage, String title) {
        // The incoming title is ignored, so the toolbar always shows this fixed label.
        super.setToolBar(isHomePage, "参展商");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_special_columns_more;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Read before setupList, because setupList's refresh can issue the first request, which
        // sends this value.
        activityPeriods = getIntent().getStringExtra("activity_periods");

        ivSwitchOption.setVisibility(View.VISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_search_white);

        setupList();


        ivSwitchOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // searchFragment is read when the click happens, not when the listener is made, so
                // assigning it a few lines below works because no click can arrive before this
                // method returns.
                searchFragment.show(getSupportFragmentManager(), "SearchFragment");
            }
        });

        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(this);
    }

    /**
     * Makes the search list the visible one and configures it like the default list, but wired to
     * loadSearchPage. Because it runs on every search, the layout manager, decoration, listener
     * and adapter are all set again on each call.
     */
    private void setupSearchList() {
        xrvExhibitionList.setVisibility(View.GONE);
        xrvExhibitionSearchList.setVisibility(View.VISIBLE);

        // The overridden default layout params make each row full width and as tall as its
        // content.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvExhibitionSearchList.setLayoutManager(manager);
        // A 0.5dp spacing, converted to pixels for this screen, separates the rows.
        xrvExhibitionSearchList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(this, 0.5f), 0, 0));

        xrvExhibitionSearchList.setRefreshProgressStyle(22);
        xrvExhibitionSearchList.setLoadingMoreProgressStyle(7);
        xrvExhibitionSearchList.setArrowImageView(R.drawable.iconfont_downgrey);

        xrvExhibitionSearchList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Footer hint shown once loading has reached the end of the data.
        xrvExhibitionSearchList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvExhibitionSearchList.setLimitNumberToCallLoadMore(2);

        xrvExhibitionSearchList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadSearchPage(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadSearchPage(LoadType.LOAD_MORE);
            }
        });
        // Starting a refresh calls the listener's onRefresh, so page 1 of the search is requested
        // at once. Its response comes back asynchronously through the callback, which reads
        // searchAdapter only then, after the next line has set it.
        xrvExhibitionSearchList.refresh();

        searchAdapter = new ExhibitionListAdapter(this);
        xrvExhibitionSearchList.setAdapter(searchAdapter);
    }

    /**
     * Mirror of setupSearchList for the default list: shows it, hides the search list and binds
     * its refresh and load-more to loadPage.
     */
    private void setupList() {
        xrvExhibitionList.setVisibility(View.VISIBLE);
        xrvExhibitionSearchList.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvExhibitionList.setLayoutManager(manager);
        xrvExhibitionList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(this, 0.5f), 0, 0));

        xrvExhibitionList.setRefreshProgressStyle(22);
        xrvExhibitionList.setLoadingMoreProgressStyle(7);
        xrvExhibitionList.setArrowImageView(R.drawable.iconfont_downgrey);

        xrvExhibitionList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvExhibitionList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvExhibitionList.setLimitNumberToCallLoadMore(2);

        xrvExhibitionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadPage(LoadType.LOAD_MORE);
            }
        });
        // Same ordering as the search list: the first request goes out before listAdapter is
        // assigned, and the asynchronous response reads the field after it is set.
        xrvExhibitionList.refresh();

        listAdapter = new ExhibitionListAdapter(this);
        xrvExhibitionList.setAdapter(listAdapter);
    }

    /**
     * Requests one page of exhibitors for activityPeriods and either replaces or extends the
     * default list. REFRESH resets the page to 1 and any other type moves one page ahead. A failed
     * load-more steps back, so the same page is asked for again.
     */
    private void loadPage(final int type) {
        if (type == LoadType.REFRESH) {
            mPageIndex = 1;
        } else {
            // Pre-increment followed by assignment, so this is a plain increment: 2 becomes 3.
            mPageIndex = ++mPageIndex;
        }

        // Page index, page size and the period filter are sent as post parameters.
        ApiRequests.postRequest(ApiManager.getInstance().getExhibitorListUrl())
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .params("activity_periods", activityPeriods)
                .execute(new JsonCallback<ExhibitorPage>(SpecialColumnsMoreActivity.this) {
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        if (type == LoadType.REFRESH) {
                            // A refresh already set the index to 1, so only the spinner needs
                            // stopping.
                            xrvExhibitionList.refreshComplete();
                        } else {
                            // Undoes the advance: a failed request for page 3 leaves the counter
                            // at 2, so the next load-more asks for page 3 again.
                            mPageIndex--;
                            xrvExhibitionList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(ExhibitorPage model, Call call) {
                        if (type == LoadType.REFRESH) {
                            // Refresh replaces the adapter's rows; load-more below appends to
                            // them.
                            listAdapter.setExhibitors(model.getData());
                            xrvExhibitionList.refreshComplete();
                        } else {
                            listAdapter.addExhibitors(model.getData());
                            xrvExhibitionList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                        if (type == LoadType.REFRESH) {
                            xrvExhibitionList.refreshComplete();
                        } else {
                            // Same rollback as onFailure, on the exception path.
                            mPageIndex--;
                            xrvExhibitionList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        // No global loading dialog is shown; the list's own header and footer show
                        // progress.
                        return false;
                    }
                });
    }

    /**
     * Builds the search request for the current keyword and period, using the search list's own
     * page counter. The optional filters go into two HttpParams objects, and each is set to null
     * when it has nothing to send.
     */
    private void loadSearchPage(final int type) {
        HttpParams params1 = new HttpParams();
        HttpParams params2 = new HttpParams();

        // A null or empty period makes the period group null instead of carrying an empty value.
        if (TextUtils.isEmpty(activityPeriods)) {
            params2 = null;
        } else {
            params2.put("activity_periods", activityPeriods);
        }

        // Only a refresh checks for an empty keyword; load-more always puts search_condition, even
        // when searchKeyword is empty.
        if (type == LoadType.REFRESH) {
            mSearchPageIndex = 1;
            if (TextUtils.isEmpty(searchKeyword)) {
                params1 = null;
            } else {
                params1.put("search_condition", searchKeyword);
            }
        } else {
            // Same plain increment as in loadPage, but on the separate search counter.
            mSearchPageIndex = ++mSearchPageIndex;
            params1.put("search_condition", searchKeyword);
        }

        ApiRequests.postRequest(ApiManager.getInstance().getExhibitorListUrl())
                .params(ParamKeys.PAGE_INDEX, mSearchPageIndex)
                .params(ParamKeys.PAGE_SIZE, mSearchPageSize)
                .params(params1)
                .params(params2)
                .execute(new JsonCallback<ExhibitorPage>(SpecialColumnsMoreActivity.this) {
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        if (type == LoadType.REFRESH) {
                            xrvExhibitionSearchList.refreshComplete();
                        } else {
                            mSearchPageIndex--;
                            xrvExhibitionSearchList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(ExhibitorPage model, Call call) {
                        if (type == LoadType.REFRESH) {
                            // On refresh, a null or empty page shows tvEmptyView in place of the
                            // list. A page with rows hides the empty view and refills the adapter
                            // from scratch.
                            if (model.getData() != null && model.getData().size() > 0) {
                                tvEmptyView.setVisibility(View.GONE);
                                xrvExhibitionSearchList.setVisibility(View.VISIBLE);

                                searchAdapter.setExhibitors(model.getData());
                                xrvExhibitionSearchList.refreshComplete();
                            } else {
                                tvEmptyView.setVisibility(View.VISIBLE);
                                xrvExhibitionSearchList.setVisibility(View.GONE);
                            }
                        } else {
                            // Load-more appends without the emptiness check made on refresh.
                            searchAdapter.addExhibitors(model.getData());
                            xrvExhibitionSearchList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                        if (type == LoadType.REFRESH) {
                            xrvExhibitionSearchList.refreshComplete();
                        } else {
                            // Steps back so the same search page is requested on the next
                            // load-more.
                            mSearchPageIndex--;
                            xrvExhibitionSearchList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    @Override
    public void onSearchClick(String searchKeyWord) {
        // Stored before setupSearchList, because that call's refresh sends the keyword straight
        // away.
        this.searchKeyword = searchKeyWord;

        setupSearchList();
    }
}
