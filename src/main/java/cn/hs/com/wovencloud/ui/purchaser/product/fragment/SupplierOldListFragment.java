/*
 * Shows old-customer supply entries in an XRecyclerView, and swaps in a text placeholder when a
 * load comes back empty. It pages with a message-id cursor rather than a page number. A refresh
 * sends the stored user id and token with MIN_MSG_ID "0", keeps the response, and takes the
 * returned min_msg_id as the cursor. Each load-more sends only the page size and the current
 * cursor, and moves the cursor forward only when a page is appended. The host's setLayouts call
 * must come before onCreateView, or the pager never receives this page's view.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.MessageListWithAuth;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SupplierListItemAdapter;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：老客户发布的供应 Fragment
 */
@SuppressLint("ValidFragment")
public class SupplierOldListFragment extends ProgressFragment {

    /**
     * Filled by ButterKnife in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.rvPurchasePublishList)
    XRecyclerView mPurchaseListView;


    @BindView(R.id.tvNoDataArea)
    TextView tvNoDataArea;
    /**
     * Cursor sent as MIN_MSG_ID on load-more. Each refresh sends the literal "0" instead and then
     * overwrites this with the server's min_msg_id.
     */
    private String minMsgId = "0";


    private SupplierListItemAdapter adapter;
    /**
     * Latest refresh response, read by the load-more empty test.
     */
    private MessageListWithAuth oldData;
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOAD_MORE = 1;
    /**
     * Holds the layout the host passes to loadMore.
     */
    private SmartRefreshLayout loadMoreLayout;

    /**
     * These three come from setLayouts and may be null; headerView and viewPager are null-checked
     * where used.
     */
    private SmartRefreshLayout refreshLayout;
    private ImageView headerView;
    private WrapViewPager viewPager;
    private static final String POSITION_ARG = "position";


    /**
     * Places the position in the arguments bundle, so the framework keeps it when it recreates the
     * fragment.
     */
    public static Fragment newInstance(int position) {
        SupplierOldListFragment fragment = new SupplierOldListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_ARG, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setLayouts(SmartRefreshLayout refreshLayout, ImageView headerView, WrapViewPager viewPager) {
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_supplier_list_old, container, false);
        ButterKnife.bind(this, view);
        if (viewPager != null) {
            // Registers this page's root view with the pager under slot 1.
            viewPager.setViewForPosition(view, 1);
        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called after onCreateView, so the bound views are available.
        initStates();
    }


    //初始化数据
    private void initStates() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mPurchaseListView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling so the list does not pass scroll events to its parent layout.
        mPurchaseListView.setNestedScrollingEnabled(false);
        adapter = new SupplierListItemAdapter(getActivity(), 1);
        mPurchaseListView.setAdapter(adapter);
        mPurchaseListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Skips the request while the fragment is detached, because the callback is built
                // from getActivity().
                if (SupplierOldListFragment.this.isAdded()) {
                    requestData(TYPE_REFRESH, 1);
                }
            }

            @Override
            public void onLoadMore() {
                requestData(TYPE_LOAD_MORE, 1);
            }
        });
        // Puts the list into its refresh state at setup. Requests come only from the listener
        // callbacks and from loadMore.
        mPurchaseListView.refresh();

    }

    private void requestData(int type, int item) {
        fetchList(type, item);
    }

    /**
     * Public entry for the host: it stores the host's layout and requests the next cursor page
     * with list type 1.
     */
    public void loadMore(int item, final SmartRefreshLayout loadMoreLayout) {
        this.loadMoreLayout = loadMoreLayout;
        requestData(TYPE_LOAD_MORE, 1);
    }


    private void fetchList(int type, final int item) {

        if (type == TYPE_REFRESH) {
            // User id and token are read from preferences on each refresh.
            ApiRequests.postRequest(ApiManager.getInstance().getOldCustomerSupplierListUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN))
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MIN_MSG_ID, "0")
                    .execute(new JsonCallback<MessageListWithAuth>(getActivity()) {
                        @Override
                        protected void onSuccess(MessageListWithAuth result, Call call) {
                            if (headerView != null) {
                                headerView.setVisibility(View.VISIBLE);
                            }
                            oldData = result;
                            // The cursor is taken from the response before the empty check, so an
                            // empty refresh still updates it.
                            minMsgId = result.getMin_msg_id();
                            // A null result or an empty data list shows the placeholder and hides
                            // the list.
                            if (result == null || (result != null && result.getData().size() == 0)) {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mPurchaseListView.setVisibility(View.GONE);
                                tvNoDataArea.setText("您暂时没有老客户发布的供应哦！");

                            } else {
                                tvNoDataArea.setVisibility(View.GONE);
                                mPurchaseListView.setVisibility(View.VISIBLE);
                                // Replaces the adapter's contents with this response.
                                adapter.setListOne(oldData, item);
                            }


                            // Ends the refresh state after either branch.
                            mPurchaseListView.refreshComplete();
                        }

                        @Override
                        protected void onFailure(int errorCode, String msg, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected boolean isShowLoading() {
                            // Returns false so the callback shows no loading display of its own;
                            // the list's indicator covers it.
                            return false;
                        }
                    });
        } else {
            // Load-more sends the page size and the current cursor.
            ApiRequests.postRequest(ApiManager.getInstance().getOldCustomerSupplierListUrl())
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MIN_MSG_ID, minMsgId)
                    .execute(new JsonCallback<MessageListWithAuth>(getActivity()) {
                        @Override
                        protected void onSuccess(MessageListWithAuth result, Call call) {
                            // Shows the placeholder only when both this page and the stored
                            // refresh data are null, or both are empty. Otherwise, even a page of
                            // 0 items after a non-empty refresh is appended.
                            if ((result.getData() == null && oldData.getData() == null) || ((oldData != null && result != null && oldData.getData() != null && result.getData() != null && oldData.getData().size() == 0 && result.getData().size() == 0))) {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mPurchaseListView.setVisibility(View.GONE);
                            } else {
                                // The cursor moves only when a page is appended. For example, if a
                                // refresh returned X and this page returns Y, the next load-more
                                // sends Y.
                                minMsgId = result.getMin_msg_id();
                                tvNoDataArea.setVisibility(View.GONE);
                                mPurchaseListView.setVisibility(View.VISIBLE);
                                // The adapter also receives the new cursor with the appended
                                // entries.
                                adapter.appendListOne(result, item, minMsgId);
                            }

                            // Ends the load-more state in both branches.
                            mPurchaseListView.loadMoreComplete();
                        }

                        @Override
                        protected void onFailure(int errorCode, String msg, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected boolean isShowLoading() {
                            return false;
                        }
                    });
        }

    }


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
