/*
 * Lists supplier messages page by page, using the smallest message id returned so far as the
 * cursor for the next page. onActivityCreated creates the adapter with the position from the
 * arguments, registers the refresh and load-more listeners, and starts a refresh. Both listeners,
 * and the public loadMore, go through loadPage to fetchData. On refresh it requests the first page
 * without a cursor; on load-more it sends minMsgId. If setViews has supplied a headerImage, it is
 * made visible after a refresh succeeds.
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

import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class SupplierAllListFragment extends ProgressFragment {

    private static final String POSITION_KEY = "position";

    private SmartRefreshLayout loadMoreLayout;
    private SmartRefreshLayout refreshLayout;
    private ImageView headerImage;
    private WrapViewPager viewPager;

    /**
     * These values are passed to loadPage to choose between loading the first page and loading the
     * next page.
     */
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOAD_MORE = 1;
    @BindView(R.id.rvPurchasePublishList)
    XRecyclerView mPurchaseListView;
    private SupplierListItemAdapter adapter;
    @BindView(R.id.tvNoDataArea)
    TextView tvNoDataArea;
    /**
     * The paging cursor. It starts as "0" and is replaced by the server's min_msg_id after every
     * successful refresh and after every load-more that is not treated as empty.
     */
    private String minMsgId = "0";
    /**
     * The response of the last refresh. Load-more checks it to decide whether anything has been
     * loaded so far.
     */
    private MessageListWithAuth listData;

    /**
     * The position saved here is read in initStates and passed to the adapter's constructor.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new SupplierAllListFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores views owned by the host. Any of them may be null, and headerImage is only touched
     * when it is set.
     */
    public void setViews(SmartRefreshLayout refreshLayout, ImageView headerImage, WrapViewPager viewPager) {
        this.refreshLayout = refreshLayout;
        this.headerImage = headerImage;
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, then the ButterKnife fields are bound. This
        // way mPurchaseListView and tvNoDataArea exist before onActivityCreated uses them.
        View root = inflater.inflate(R.layout.fragment_supplier_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStates();
    }

    private void initStates() {
        int curPos = getArguments().getInt(POSITION_KEY);
        LinearLayoutManager mLinearlayout = new LinearLayoutManager(getContext());
        mPurchaseListView.setLayoutManager(mLinearlayout);
        adapter = new SupplierListItemAdapter(getActivity(), curPos);
        mPurchaseListView.setAdapter(adapter);
        mPurchaseListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both listeners pass 0 as the position, so setListZero and appendListZero always
                // receive 0 from here, not the position in the arguments.
                loadPage(TYPE_REFRESH, 0);
            }

            @Override
            public void onLoadMore() {
                loadPage(TYPE_LOAD_MORE, 0);
            }
        });
        mPurchaseListView.refresh();
    }

    private void loadPage(int type, int position) {
        fetchData(type, position);
    }

    /**
     * Stores the given layout and loads the next page. The position parameter is not forwarded; 0
     * is used instead.
     */
    public void loadMore(int position, SmartRefreshLayout loadMoreLayout) {
        this.loadMoreLayout = loadMoreLayout;
        loadPage(TYPE_LOAD_MORE, 0);
    }

    private void fetchData(int type, int position) {
        if (type == TYPE_REFRESH) {
            // Refresh request: page size 10 and no message id, so it asks for the first page.
            ApiRequests.postRequest(ApiManager.getInstance().getSupplierMessageListUrl())
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .execute(new JsonCallback<MessageListWithAuth>(getActivity()) {
                        @Override
                        protected void onSuccess(MessageListWithAuth data, Call call) {
                            if (headerImage != null) {
                                headerImage.setVisibility(View.VISIBLE);
                            }
                            // Sets the cursor from this response and keeps the whole response as
                            // listData for later load-more checks.
                            minMsgId = data.getMin_msg_id();
                            listData = data;
                            // For example, 3 returned items hide the no-data text and replace the
                            // adapter's contents. 0 items show the "no data" text and hide the
                            // list.
                            if (data != null && data.getData().size() != 0) {
                                tvNoDataArea.setVisibility(View.GONE);
                                mPurchaseListView.setVisibility(View.VISIBLE);
                                adapter.setListZero(listData, position);
                            } else {
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                tvNoDataArea.setText("暂无相关数据");
                                mPurchaseListView.setVisibility(View.GONE);
                            }
                            mPurchaseListView.refreshComplete();
                        }

                        // Errors and failures change nothing on screen.
                        @Override
                        protected void onError(int errorCode, String msg, Call call) {
                        }

                        @Override
                        protected void onFailure(Call call, Response response, Exception e) {
                        }

                        @Override
                        protected boolean shouldShowDialog() {
                            return false;
                        }
                    });
        } else {
            // Load-more request: the same page size, plus the current cursor sent as MSG_ID.
            ApiRequests.postRequest(ApiManager.getInstance().getSupplierMessageListUrl())
                    .params(ParamKeys.PAGE_SIZE, "10")
                    .params(ParamKeys.MSG_ID, minMsgId)
                    .execute(new JsonCallback<MessageListWithAuth>(getActivity()) {
                        @Override
                        protected void onSuccess(MessageListWithAuth data, Call call) {
                            // nothing loaded before and nothing new in this page
                            if ((data.getData() == null && listData.getData() == null)
                                    || (null != listData && null != data && null != listData.getData() &&
                                    null != data.getData() && listData.getData().size() == 0 && data.getData().size() == 0)) {
                                // The empty panel is shown only when both the refresh result and
                                // this page are empty. For example, if the refresh returned 5
                                // items and this page returns 0, the else branch runs: the cursor
                                // is updated and the empty page is appended, so the list stays
                                // visible.
                                tvNoDataArea.setVisibility(View.VISIBLE);
                                mPurchaseListView.setVisibility(View.GONE);
                            } else {
                                minMsgId = data.getMin_msg_id();
                                tvNoDataArea.setVisibility(View.GONE);
                                mPurchaseListView.setVisibility(View.VISIBLE);
                                // The adapter receives the new page together with the updated
                                // cursor.
                                adapter.appendListZero(data, position, minMsgId);
                            }
                            // loadMoreComplete runs after either branch, so the footer stops
                            // whether or not anything was appended.
                            mPurchaseListView.loadMoreComplete();
                        }

                        @Override
                        protected void onError(int errorCode, String msg, Call call) {
                        }

                        @Override
                        protected void onFailure(Call call, Response response, Exception e) {
                        }

                        @Override
                        protected boolean shouldShowDialog() {
                            return false;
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
