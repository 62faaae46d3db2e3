/*
 * Shows a list of needs from the all-needs endpoint in an XRecyclerView that supports
 * pull-to-refresh and load-more. The list is set up in initStates, which runs from
 * onActivityCreated once onCreateView has bound the views. Both listener callbacks go through
 * requestPage to fetchNeeds, which posts a request and then, in its callback, updates the adapter,
 * the empty hint and the list's loading state. The two paths share listResponse, the page from the
 * last successful refresh, and minMsgId, the cursor the server returns. The refresh request sends
 * only page size and a zero cursor, while load-more also sends the stored user id and seller id.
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
import cn.hs.com.wovencloud.data.model.FeedPage;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.NeedsListItemAdapter;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class NeedsAllListFragment extends ProgressFragment {
    /**
     * Bundle key that newInstance writes the position under and initStates reads it back from.
     */
    private static final String ARG_POSITION = "position";
    @BindView(R.id.rvNeedsPublishList)
    XRecyclerView mNeedsListView;
    private NeedsListItemAdapter adapter;
    private FeedPage listResponse;
    /**
     * Paging cursor sent by load-more. It starts at "0" and is replaced from the response of each
     * non-null refresh, and of each load-more that reaches the append branch.
     */
    private String minMsgId = "0";
    /**
     * Only TYPE_REFRESH is tested in fetchNeeds; any other dataType, TYPE_LOAD_MORE included,
     * takes the load-more branch.
     */
    private static final int TYPE_REFRESH = 0x0;
    private static final int TYPE_LOAD_MORE = 0x1;
    private SmartRefreshLayout refreshLayout;
    private WrapViewPager viewPager;
    /**
     * Keeps the position in the arguments Bundle rather than a field, so it is still there when
     * the fragment manager re-creates the fragment; initStates reads it with getArguments(), which
     * would be null for a fragment not built here.
     */
    public static Fragment newInstance(int position) {
        NeedsAllListFragment fragment = new NeedsAllListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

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
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // ButterKnife.bind then fills mNeedsListView and tvNoDataArea, which initStates and every
        // callback use.
        View v = inflater.inflate(R.layout.fragment_needs_list, container, false);
        ButterKnife.bind(this, v);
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
        // Both callbacks pass listType 0, which fetchNeeds hands to the adapter with each data
        // set.
        mNeedsListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestPage(TYPE_REFRESH, 0);
            }

            @Override
            public void onLoadMore() {
                requestPage(TYPE_LOAD_MORE, 0);
            }
        });
        // Starts the list's refresh as soon as it is set up, so the first page is requested
        // without user action.
        mNeedsListView.refresh();
    }
    /**
     * Goes through the load-more path, so the request continues from the current minMsgId. The
     * given layout is only kept in pageRefreshLayout.
     */
    public void refreshData(int position, SmartRefreshLayout refreshLayout) {
        pageRefreshLayout = refreshLayout;
        requestPage(TYPE_LOAD_MORE, 0);
    }

    private void requestPage(int dataType, int listType) {
        fetchNeeds(dataType, listType);
    }


    /**
     * Example: on refresh, 10 rows are requested from cursor "0" and replace the adapter data; on
     * load-more, 10 rows are requested from minMsgId and appended.
     */
    private void fetchNeeds(int dataType, final int listType) {
        if (dataType == TYPE_REFRESH) {
            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getAllNeedsUrl())
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MIN_MSG_ID, "0");
            request.execute(
                    new JsonCallback<FeedPage>(getActivity()) {
                        @Override
                        protected boolean isShowProgress() {
                            return false;
                        }

                        @Override
                        protected void onSuccess(FeedPage response, Call call) {
                            // Kept even when null or empty, because the load-more callback checks
                            // it to decide whether to show the empty hint.
                            listResponse = response;
                            if (response != null) {
                                // Takes the cursor from the first page, so the next load-more
                                // continues after it.
                                minMsgId = response.getMin_msg_id();
                            }
                            // A null response, null data or a list of size 0 all take the else
                            // branch, which hides the list and shows the empty text.
                            if (response != null && response.getData() != null && response.getData().size() != 0) {
                                tvNoDataArea.setVisibility(View.GONE);
                                mNeedsListView.setVisibility(View.VISIBLE);
                                adapter.setNeedsData(listResponse, listType);
                            } else {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                tvNoDataArea.setText("\u6682\u65e0\u76f8\u5173\u6570\u636e");
                                mNeedsListView.setVisibility(View.GONE);
                            }
                            // Each of the three outcomes ends the refresh state, so a failed
                            // request does not leave the list refreshing.
                            mNeedsListView.refreshComplete();
                        }
                        @Override
                        protected void onError(int code, String message, Call call) {
                            // Ends the refresh before passing the error on to JsonCallback's own
                            // handling.
                            mNeedsListView.refreshComplete();
                            super.onError(code, message, call);
                        }

                        @Override
                        protected void onFailure(Call call, Response response, Exception e) {
                            mNeedsListView.refreshComplete();
                            super.onFailure(call, response, e);
                        }

                    }
            );

        } else {
            // Unlike refresh, load-more adds the user id and sends the SELLER_ID preference as the
            // company id, next to the stored cursor.
            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getAllNeedsUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MIN_MSG_ID, minMsgId);
            request.execute(new JsonCallback<FeedPage>(getActivity()) {

                @Override
                protected boolean isShowProgress() {
                    return false;
                }

                @Override
                protected void onSuccess(FeedPage response, Call call) {
                    // The empty hint is shown only when neither the earlier nor the new page holds items
                    if ((listResponse == null && response.getData() == null)
                            || (listResponse != null && response != null && listResponse.getData() != null && response.getData() != null && listResponse.getData().size() == 0 && response.getData().size() == 0)) {
                        // Example: an earlier page of 0 items and a new page of 0 items show the
                        // hint; an earlier page of 3 items and a new page of 0 items take the else
                        // branch and keep the list visible.
                        tvNoDataArea.setVisibility(View.VISIBLE);
                        mNeedsListView.setVisibility(View.GONE);
                    } else {
                        // The cursor moves only here; when the hint is shown, minMsgId keeps its
                        // old value and the next load-more sends it again.
                        minMsgId = response.getMin_msg_id();
                        tvNoDataArea.setVisibility(View.GONE);
                        mNeedsListView.setVisibility(View.VISIBLE);
                        adapter.appendNeedsData(response, listType, minMsgId);
                    }

                    // Reached after either branch, so the load-more state always ends on success.
                    mNeedsListView.loadMoreComplete();
                }



                @Override
                protected void onError(int code, String message, Call call) {
                    // Ends load-more before passing the error on, matching what the refresh
                    // callbacks do.
                    mNeedsListView.loadMoreComplete();
                    super.onError(code, message, call);
                }

                @Override
                protected void onFailure(Call call, Response response, Exception e) {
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
