/*
 * Shows the user's favourite needs in an XRecyclerView with pull-to-refresh and load-more, paged
 * by page number instead of a cursor. initStates runs from onActivityCreated, wires the list's
 * callbacks through requestPage to fetchNeeds, and starts a refresh. fetchNeeds posts to the
 * favourites endpoint with the stored user and seller ids, then updates the adapter, the empty
 * hint and the list's loading state. Refresh and load-more share pageIndex and listResponse, the
 * page from the last successful refresh. When a pager has been given through setRefreshViews,
 * onCreateView registers the root view with it under index 2.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FeedPageAlt;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.NeedsListItemAdapter;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class NeedsFavListFragment extends ProgressFragment {
    /**
     * Bundle key that newInstance writes the position under and initStates reads it back from.
     */
    private static final String ARG_POSITION = "position";
    @BindView(R.id.rvNeedsPublishList)
    XRecyclerView mNeedsListView;
    private NeedsListItemAdapter adapter;
    private FeedPageAlt listResponse;
    /**
     * 1-based page number. Refresh sets it to 1, load-more raises it before sending and lowers it
     * again on error or failure. Example: after a refresh it is 1, load-more sends 2, and if that
     * fails it goes back to 1, so the next load-more asks for page 2 again.
     */
    private int pageIndex = 1;
    /**
     * Any dataType other than TYPE_REFRESH takes the load-more branch in fetchNeeds.
     */
    private static final int TYPE_REFRESH = 0x0;
    private static final int TYPE_LOAD_MORE = 0x1;
    private SmartRefreshLayout refreshLayout;
    private WrapViewPager viewPager;
    /**
     * Keeps the position in the arguments Bundle, so it is still there when the fragment manager
     * re-creates the fragment; initStates reads it with getArguments().
     */
    public static Fragment newInstance(int position) {
        NeedsFavListFragment fragment = new NeedsFavListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * viewPager is read in onCreateView, so this must be called before the view is created for the
     * registration to take place.
     */
    public void setRefreshViews(SmartRefreshLayout refreshLayout, WrapViewPager viewPager) {
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }
    @BindView(R.id.tvNoDataArea)
    TextView tvNoDataArea;
    private SmartRefreshLayout pageRefreshLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills mNeedsListView and tvNoDataArea before the view is registered or
        // returned.
        View v = inflater.inflate(R.layout.fragment_needs_list, container, false);
        ButterKnife.bind(this, v);
        if (viewPager != null) {
            // Registers this fragment's root view with the pager under index 2; the other
            // need-list fragments use other indices.
            viewPager.setObjectForPosition(v, 2);
        }

        return v;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist before the list is configured.
        initStates();
    }

    private void initStates() {
        int position = getArguments().getInt(ARG_POSITION);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mNeedsListView.setLayoutManager(layoutManager);
        // Turns off nested scrolling for the list, so it does not pass its scroll events up to an
        // enclosing scrolling parent.
        mNeedsListView.setNestedScrollingEnabled(false);
        adapter = new NeedsListItemAdapter(getContext(), position);
        mNeedsListView.setAdapter(adapter);
        // Both callbacks pass listType 2, which fetchNeeds hands to the adapter with each data
        // set.
        mNeedsListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestPage(TYPE_REFRESH, 2);
            }

            @Override
            public void onLoadMore() {
                requestPage(TYPE_LOAD_MORE, 2);
            }
        });
        // Starts the list's refresh as soon as it is set up, so the first page is requested
        // without user action.
        mNeedsListView.refresh();
    }
    /**
     * Goes through the load-more path, so it raises pageIndex and requests the next page; the
     * given layout is only kept in pageRefreshLayout.
     */
    public void refreshData(int position, SmartRefreshLayout refreshLayout) {
        pageRefreshLayout = refreshLayout;
        requestPage(TYPE_LOAD_MORE, 2);
    }

    private void requestPage(int dataType, int listType) {
        fetchNeeds(dataType, listType);
    }

    private void fetchNeeds(int dataType, final int listType) {
        if (dataType == TYPE_REFRESH) {
            // A refresh starts again from the first page
            pageIndex = 1;
            // Both branches send the same parameters; they differ only in pageIndex and in how the
            // result reaches the adapter.
            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getFavNeedsUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.PAGE_INDEX, pageIndex);
            request.execute(new JsonCallback<FeedPageAlt>(getActivity()) {
                        @Override
                        protected boolean isShowProgress() {
                            return false;
                        }

                        @Override
                        protected void onSuccess(FeedPageAlt response, Call call) {
                            // Kept even when null or empty, because the load-more callback checks
                            // it to decide whether to show the empty hint.
                            listResponse = response;
                            // A null response, null data or a list of size 0 all take the else
                            // branch, which hides the list and shows the empty text.
                            if (response != null && response.getData() != null && response.getData().size() != 0)  {
                                tvNoDataArea.setVisibility(View.GONE);
                                mNeedsListView.setVisibility(View.VISIBLE);
                                adapter.setEnquiryData(listResponse, listType);
                            }else {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mNeedsListView.setVisibility(View.GONE);
                                tvNoDataArea.setText("\u60a8\u6682\u65f6\u6ca1\u6709\u6536\u85cf\u6c42\u8d2d\u54e6~");
                            }
                            // Each of the three outcomes ends the refresh state, so a failed
                            // request does not leave the list refreshing.
                            mNeedsListView.refreshComplete();
                        }

                        @Override
                        protected void onError(int code, String message, Call call) {
                            mNeedsListView.refreshComplete();
                            super.onError(code, message, call);
                        }

                        @Override
                        protected void onFailure(Call call, Response response, java.lang.Exception e) {
                            mNeedsListView.refreshComplete();
                            super.onFailure(call, response, e);
                        }
                    }
            );

        } else {
            // Raised before the request is built, so the request carries the new page number.
            pageIndex ++;
            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getFavNeedsUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.PAGE_INDEX, pageIndex);
            request.execute(new JsonCallback<FeedPageAlt>(getActivity()) {

                @Override
                protected boolean isShowProgress() {
                    return false;
                }

                @Override
                protected void onSuccess(FeedPageAlt response, Call call) {
                    // The empty hint is shown only when neither the earlier nor the new page holds items
                    if ((listResponse == null && response.getData() == null)
                            || (listResponse != null && response != null && listResponse.getData() != null && response.getData() != null && listResponse.getData().size() == 0 && response.getData().size() == 0)) {
                        // Example: an earlier page of 0 items and a new page of 0 items show the
                        // hint; an earlier page of 5 items and a new page of 0 items append
                        // nothing and keep the list visible.
                        tvNoDataArea.setVisibility(View.VISIBLE);
                        mNeedsListView.setVisibility(View.GONE);
                    } else {
                        tvNoDataArea.setVisibility(View.GONE);
                        mNeedsListView.setVisibility(View.VISIBLE);
                        // The page number just requested is passed along with the rows.
                        adapter.appendEnquiryData(response, listType, pageIndex);
                    }

                    // Reached after either branch, so the load-more state always ends on success;
                    // pageIndex stays raised even when the hint is shown.
                    mNeedsListView.loadMoreComplete();
                }



                @Override
                protected void onError(int code, String message, Call call) {
                    // Rolls back the page number raised before the request, so the same page is
                    // asked for again next time.
                    pageIndex--;
                    mNeedsListView.loadMoreComplete();
                }

                @Override
                protected void onFailure(Call call, Response response, java.lang.Exception e) {
                    // Same rollback as onError, for a request that did not complete.
                    pageIndex--;
                    mNeedsListView.loadMoreComplete();
                }

            });

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
