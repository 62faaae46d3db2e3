/*
 * Shows a paged list from the favourite-supplier endpoint in an XRecyclerView, and swaps in a text
 * placeholder when a load comes back empty. The list is set up in onActivityCreated, after the
 * bound views exist. Refresh and load-more both go through requestData to fetchList, which posts a
 * page size of 10 and the current pageIndex. A refresh replaces the adapter's list and keeps the
 * response in favoriteData. A load-more raises pageIndex first, then appends the page. setLayouts
 * must run before onCreateView, or the pager never receives this page's view.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.hs.com.wovencloud.data.model.PagedMessageList;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SupplierListItemAdapter;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：收藏的供应 Fragment
 */
@SuppressLint("ValidFragment")
public class SupplierFavListFragment extends ProgressFragment {

    /**
     * Filled by ButterKnife in onCreateView through the generated binding, so it is null before
     * the view is created.
     */
    @BindView(R.id.rvPurchasePublishList)
    XRecyclerView mPurchaseListView;


    @BindView(R.id.tvNoDataArea)
    TextView tvNoDataArea;
    /**
     * Page number sent as PAGE_INDEX. It starts at 1, and each load-more raises it before sending,
     * so the first load-more asks for page 2 and the next for page 3.
     */
    private int pageIndex = 1;


    private SupplierListItemAdapter adapter;
    /**
     * Only TYPE_REFRESH is tested in fetchList, so any other value takes the load-more path.
     */
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOAD_MORE = 1;
    /**
     * These three are supplied by the host through setLayouts and may be null, which is why each
     * use is null-checked.
     */
    private ImageView headerView;
    private WrapViewPager viewPager;
    /**
     * Holds the latest refresh response. The load-more empty test reads it, so a refresh is
     * expected to have succeeded first.
     */
    private PagedMessageList favoriteData;
    private SmartRefreshLayout refreshLayout;

    public TextView getTvNoDataArea() {
        return tvNoDataArea;
    }

    /**
     * Read from the fragment arguments when the list is set up.
     */
    private int position;
    /**
     * Bundle key shared by newInstance, which writes it, and initListView, which reads it.
     */
    private static final String POSITION_ARG = "position";


    public RecyclerView getPurchaseListView() {
        return mPurchaseListView;
    }

    public void setTvNoDataArea(TextView tvNoDataArea) {
        this.tvNoDataArea = tvNoDataArea;
    }

    /**
     * Holds the layout the host passes to loadMore.
     */
    private SmartRefreshLayout loadMoreLayout;

    /**
     * initListView reads the position from the arguments bundle this method sets. A fragment made
     * without it has null arguments when setup runs.
     */
    public static Fragment newInstance(int position) {
        SupplierFavListFragment fragment = new SupplierFavListFragment();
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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_supplier_list_fav, container, false);
        ButterKnife.bind(this, view);
        if (viewPager != null) {
            // Registers this page's root view with the pager under slot 2.
            viewPager.setViewForPosition(view, 2);
        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound list and placeholder views exist.
        initListView();
    }


    //初始化数据
    private void initListView() {
        position = getArguments().getInt(POSITION_ARG);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mPurchaseListView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling so the list does not pass scroll events to its parent layout.
        mPurchaseListView.setNestedScrollingEnabled(false);

        adapter = new SupplierListItemAdapter(getActivity(), 3);
        mPurchaseListView.setAdapter(adapter);
        mPurchaseListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Skips the request while the fragment is detached, because the callback is built
                // from getActivity().
                if (SupplierFavListFragment.this.isAdded()) {
                    requestData(TYPE_REFRESH, 2);
                }
            }

            @Override
            public void onLoadMore() {
                requestData(TYPE_LOAD_MORE, 2);
            }
        });
        // Puts the list into its refresh state at setup. Requests are only issued from the
        // listener callbacks and from loadMore.
        mPurchaseListView.refresh();

    }

    private void requestData(int type, int listType) {
        fetchList(type, listType);
    }

    /**
     * Public entry for the host: it stores the host's layout and requests the next page with the
     * given listType.
     */
    public void loadMore(int listType, final SmartRefreshLayout loadMoreLayout) {
        this.loadMoreLayout = loadMoreLayout;
        requestData(TYPE_LOAD_MORE, listType);
    }


    private void fetchList(int type, final int listType) {

        if (type == TYPE_REFRESH) {
            // Refresh request: it sends the current pageIndex, and the page size as the string
            // "10".
            ApiRequests.postRequest(ApiManager.getInstance().getFavSupplierListUrl())
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.PAGE_INDEX, pageIndex)
                    .execute(new JsonCallback<PagedMessageList>(getActivity()) {
                        @Override
                        protected void onSuccess(PagedMessageList result, Call call) {
                            // The header is revealed on every successful refresh, even when the
                            // result is empty.
                            if (headerView != null) {
                                headerView.setVisibility(View.VISIBLE);
                            }
                            favoriteData = result;

                            // A null result or an empty data list shows the placeholder and hides
                            // the list.
                            if (result == null || (result != null && result.getData().size() == 0)) {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mPurchaseListView.setVisibility(View.GONE);
                                tvNoDataArea.setText("您暂时没有收藏供应哦~");
                            } else {
                                tvNoDataArea.setVisibility(View.GONE);
                                mPurchaseListView.setVisibility(View.VISIBLE);
                                // Replaces the adapter's contents with this response.
                                adapter.setSupplierList(favoriteData, listType);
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
            // The increment comes before the request, so the page sent is one past the last page
            // loaded.
            pageIndex++;
            ApiRequests.postRequest(ApiManager.getInstance().getFavSupplierListUrl())
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.PAGE_INDEX, pageIndex)
                    .execute(new JsonCallback<PagedMessageList>(getActivity()) {
                        @Override
                        protected void onSuccess(PagedMessageList result, Call call) {
                            // Shows the placeholder only when both the stored refresh data and
                            // this page are null, or both are empty. For example, a refresh with 5
                            // items followed by a page of 0 items takes the else branch and
                            // appends the empty page.
                            if ((favoriteData.getData() == null && result.getData() == null) || ((favoriteData != null && result != null && favoriteData.getData() != null && result.getData() != null && favoriteData.getData().size() == 0 && result.getData().size() == 0))) {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mPurchaseListView.setVisibility(View.GONE);
                            } else {
                                tvNoDataArea.setVisibility(View.GONE);
                                mPurchaseListView.setVisibility(View.VISIBLE);
                                // The adapter also receives pageIndex with the appended page.
                                adapter.appendSupplierList(result, listType, pageIndex);
                            }
                            // Ends the load-more state after either branch.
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
