/*
 * Shows needs posted by old customers in an XRecyclerView with pull-to-refresh and load-more,
 * paged by a cursor taken from the server. initStates runs from onActivityCreated, wires the
 * list's callbacks through requestPage to fetchNeeds, and starts a refresh. fetchNeeds posts to
 * the old-customer endpoint with the stored user and seller ids, then updates the adapter, the
 * empty hint and the list's loading state. Refresh and load-more share minMsgId and listResponse,
 * the page from the last successful refresh. When a pager has been given through setRefreshViews,
 * onCreateView registers the root view with it under index 1.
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
import cn.hs.com.wovencloud.data.model.FeedPageLegacy;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.NeedsListItemAdapter;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class NeedsOldListFragment extends ProgressFragment {
    /**
     * Bundle key that newInstance writes the position under and initStates reads it back from.
     */
    private static final String ARG_POSITION = "position";
    @BindView(R.id.rvNeedsPublishList)
    XRecyclerView mNeedsListView;
    private NeedsListItemAdapter adapter;
    private FeedPageLegacy listResponse;
    /**
     * Paging cursor sent by load-more. It starts at "0", is reset from each non-null refresh
     * response, and is replaced by every successful load-more response.
     */
    private String minMsgId = "0";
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
        NeedsOldListFragment fragment = new NeedsOldListFragment();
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
        View v = inflater.inflate(R.layout.fragment_needs_list, container, false);
        ButterKnife.bind(this, v);
        if (viewPager != null) {
            // Registers this fragment's root view with the pager under index 1; the favourites
            // fragment uses index 2.
            viewPager.setObjectForPosition(v, 1);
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
        // Both callbacks pass listType 1, which fetchNeeds hands to the adapter with each data
        // set.
        mNeedsListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestPage(TYPE_REFRESH, 1);
            }

            @Override
            public void onLoadMore() {
                requestPage(TYPE_LOAD_MORE, 1);
            }
        });
        // Starts the list's refresh as soon as it is set up, so the first page is requested
        // without user action.
        mNeedsListView.refresh();
    }
    /**
     * Goes through the load-more path, so the request continues from the current minMsgId; the
     * given layout is only kept in pageRefreshLayout.
     */
    public void refreshData(int position, SmartRefreshLayout refreshLayout) {
        pageRefreshLayout = refreshLayout;
        requestPage(TYPE_LOAD_MORE, 1);
    }

    private void requestPage(int dataType, int listType) {
        fetchNeeds(dataType, listType);
    }


    private void fetchNeeds(int dataType, final int listType) {
        if (dataType == TYPE_REFRESH) {
            // Refresh always starts from cursor "0" and asks for 10 rows, whatever minMsgId holds.
            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getOldCustomerNeedsUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MIN_MSG_ID, "0");
            request.execute(
                    new JsonCallback<FeedPageLegacy>(getActivity()) {
                        @Override
                        protected boolean isShowProgress() {
                            return false;
                        }

                        @Override
                        protected void onSuccess(FeedPageLegacy response, Call call) {
                            // Kept even when null or empty, because the load-more callback checks
                            // it to decide whether to show the empty hint.
                            listResponse = response;
                            if (response != null) {
                                // Resets the cursor from the first page, so the next load-more
                                // continues after it.
                                minMsgId = response.getMin_msg_id();
                            }
                            // A null response, null data or a list of size 0 all take the else
                            // branch, which hides the list and shows the empty text.
                            if (response != null && response.getData() != null && response.getData().size() != 0)  {
                                tvNoDataArea.setVisibility(View.GONE);
                                mNeedsListView.setVisibility(View.VISIBLE);
                                adapter.setOfferData(listResponse, listType);
                            }else {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mNeedsListView.setVisibility(View.GONE);
                                tvNoDataArea.setText("\u60a8\u6682\u65f6\u6ca1\u6709\u8001\u5ba2\u53d1\u5e03\u7684\u6c42\u8d2d\u54e6~");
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
            // Same parameters as refresh, except that the cursor is the stored minMsgId instead of
            // "0".
            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getOldCustomerNeedsUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MIN_MSG_ID, minMsgId);
            request.execute(new JsonCallback<FeedPageLegacy>(getActivity()) {

                @Override
                protected boolean isShowProgress() {
                    return false;
                }

                @Override
                protected void onSuccess(FeedPageLegacy response, Call call) {
                    // Taken before the empty check, so the cursor moves even when the hint is then
                    // shown.
                    minMsgId = response.getMin_msg_id();
                    // The empty hint is shown only when neither the earlier nor the new page holds items
                    if ((listResponse == null && response.getData() == null)
                            || (listResponse != null && response != null && listResponse.getData() != null && response.getData() != null && listResponse.getData().size() == 0 && response.getData().size() == 0)) {
                        // Example: an earlier page of 0 items and a new page of 0 items show the
                        // hint; an earlier page of 4 items and a new page of 0 items append
                        // nothing and keep the list visible.
                        tvNoDataArea.setVisibility(View.VISIBLE);
                        mNeedsListView.setVisibility(View.GONE);
                    }else {
                        tvNoDataArea.setVisibility(View.GONE);
                        mNeedsListView.setVisibility(View.VISIBLE);
                        // The adapter receives the cursor that was just taken from this response.
                        adapter.appendOfferData(response, listType, minMsgId);
                    }

                    // Reached after either branch, so the load-more state always ends on success.
                    mNeedsListView.loadMoreComplete();
                }



                @Override
                protected void onError(int code, String message, Call call) {
                    // Ends load-more before passing the error on to JsonCallback's handling; the
                    // cursor is left unchanged.
                    mNeedsListView.loadMoreComplete();
                    super.onError(code, message, call);
                }

                @Override
                protected void onFailure(Call call, Response response, java.lang.Exception e) {
                    mNeedsListView.loadMoreComplete();
                    super.onFailure(call, response, e);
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
