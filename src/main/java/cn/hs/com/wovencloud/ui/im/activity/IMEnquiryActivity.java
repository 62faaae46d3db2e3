/*
 * Lists enquiry goods in a paged list with pull-to-refresh. initListener connects a
 * VirtualLayoutManager and a DelegateAdapter to the XRecyclerView and fetches the first page;
 * initData adds the refresh and load-more handlers. loadEnquiries posts the user, seller and
 * supplier seller ids stored in preferences, along with a page size and page number. On success it
 * appends two linked adapters for each returned item. Paging state lives in inherited fields:
 * defaultPage is the next page number, pageState counts the items loaded so far, and
 * titleTextColor holds the server's record count.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.os.Handler;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.adapter.IMEnquiryBodyAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMEnquiryBodyStdAdapter;
import cn.hs.com.wovencloud.ui.im.cart.CartListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 询价商品
 */
public class IMEnquiryActivity extends BaseActivity {
    @BindView(R.id.imEnquiryRV)
    XRecyclerView imEnquiryRV;

    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_enquiry;
    }

    @Override
    public void initListener() {
        setTitle("询价商品");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        imEnquiryRV.setLayoutManager(layoutManager);
        imEnquiryRV.setAdapter(delegateAdapter);
        // The first load is a REFRESH, so its success path clears the adapter and ends the refresh
        // state.
        loadEnquiries(LoadType.REFRESH);
    }

    @Override
    public void initData() {
        imEnquiryRV.setLoadingMoreProgressStyle(22);
        imEnquiryRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging before its request goes out: the page number goes back
                // to 1 and the loaded count back to 0.
                defaultPage = 1;
                pageState = 0;
                loadEnquiries(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Load-more stops once the loaded count reaches the last reported record count.
                // For example, with 10 items per page and a record count of 25, pageState goes 10,
                // 20, 25. The next load-more then sends no request and only ends the spinner after
                // 300 ms.
                if (pageState >= titleTextColor) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imEnquiryRV.loadMoreComplete();
                        }
                    }, 300);
                } else {
                    loadEnquiries(LoadType.LOAD_MORE);
                }
            }
        });
    }

    /**
     * type is LoadType.REFRESH or LoadType.LOAD_MORE and changes only how the list is reset and
     * which loading state is ended. The three ids are read from preferences on every call, so they
     * must already be stored under those keys. retryCount is sent as the page size and defaultPage
     * as the page number.
     */
    public void loadEnquiries(final int type) {
        ApiRequests.postRequest(ApiManager.getInstance().getEnquiryGoodsUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_user_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.ENQUIRY_TYPE, "1")
                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE_NUM, defaultPage)
                .execute(new JsonCallback<CartListResponse>(getActivity()) {

                    @Override
                    protected void onSuccess(CartListResponse cartListResponse, Call call) {
                        // The page number advances only on success, so after an error or failure
                        // the next load-more asks for the same page again.
                        defaultPage += 1;
                        // Only a refresh calls delegateAdapter.clear() and ends the pull-to-refresh
                        // state. A load-more goes straight to adding items.
                        if (type == LoadType.REFRESH) {
                            delegateAdapter.clear();
                            delegateAdapter.notifyDataSetChanged();
                            imEnquiryRV.refreshComplete();
                        }
                        // Every response replaces the record count and adds its item count to
                        // pageState; the load-more check compares these two values.
                        titleTextColor = cartListResponse.getRecordcount();
                        pageState += cartListResponse.getData().size();
                        // Each item adds two adapters in order, its body first and then its
                        // std-info list. The two are linked in both directions through
                        // setStdAdapter and setBodyAdapter.
                        for (int i = 0; i < cartListResponse.getData().size(); i++) {
                            IMEnquiryBodyAdapter imEnquiryBodyAdapter = new IMEnquiryBodyAdapter(IMEnquiryActivity.this, new LinearLayoutHelper(), cartListResponse.getData().get(i));
                            delegateAdapter.addAdapter(imEnquiryBodyAdapter);
                            IMEnquiryBodyStdAdapter imEnquiryBodyStdAdapter = new IMEnquiryBodyStdAdapter(new LinearLayoutHelper(),cartListResponse.getData().get(i).getStd_info());
                            imEnquiryBodyAdapter.setStdAdapter(imEnquiryBodyStdAdapter);
                            delegateAdapter.addAdapter(imEnquiryBodyStdAdapter);
                            imEnquiryBodyStdAdapter.setBodyAdapter(imEnquiryBodyAdapter);
                        }
                        imEnquiryRV.loadMoreComplete();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        // The error and failure paths change no paging state; they only end the
                        // loading indicators.
                        if (type == LoadType.REFRESH) {
                            imEnquiryRV.refreshComplete();
                        }
                        imEnquiryRV.loadMoreComplete();

                    }

                    @Override
                    protected void onFail(int code, String msg, Call call) {
                        if (type == LoadType.REFRESH) {
                            imEnquiryRV.refreshComplete();
                        }
                        imEnquiryRV.loadMoreComplete();

                    }
                });
    }
}
