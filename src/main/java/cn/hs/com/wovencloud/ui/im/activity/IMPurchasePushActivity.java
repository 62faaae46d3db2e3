/*
 * Shows the push records between the stored purchaser and supplier sellers in a list paged by page
 * number. loadPurchases posts the current page number, moves it forward after each success and
 * records the server's total count. onLoadMore compares the adapter's item count with that total
 * to decide whether another page exists. A refresh sets the page back to 1, and each result goes
 * to the adapter together with the list and the empty-state view.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.cart.PurchaseList;
import cn.hs.com.wovencloud.ui.im.adapter.IMPurchasePushAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;

public class IMPurchasePushActivity extends BaseActivity {
    @BindView(R.id.imPurchasePushRV)
    XRecyclerView imPurchasePushRV;
    /**
     * Kept as a field so onSuccess can notify it after the adapter gets new data.
     */
    private DelegateAdapter delegateAdapter;
    private IMPurchasePushAdapter pushAdapter;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_purchase_push;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("推送记录");
    }

    @Override
    public void initData() {
        super.initData();
        VirtualLayoutManager vlm = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(vlm, false);
        imPurchasePushRV.setLayoutManager(vlm);
        pushAdapter = new IMPurchasePushAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(pushAdapter);
        imPurchasePushRV.setAdapter(delegateAdapter);
        //获取推送记录
        loadPurchases(LoadType.REFRESH);
        // 初始化上拉、下拉
        imPurchasePushRV.setLoadingMoreProgressStyle(22);
        // The first page is requested before this listener exists; the listener only covers later
        // pulls and scrolls.
        imPurchasePushRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPurchases(LoadType.REFRESH);
                // The indicators are closed as soon as the request is sent, not when it returns;
                // onSuccess closes them again.
                imPurchasePushRV.loadMoreComplete();
                imPurchasePushRV.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // titleTextColor holds the total record count from the last response. For example,
                // a total of 25 with 10 per page loads pages 1, 2 and 3, and once the adapter
                // holds 25 items the footer is closed instead.
                if (pushAdapter.getItemCount() < titleTextColor) {
                    loadPurchases(LoadType.LOAD_MORE);
                } else {
                    imPurchasePushRV.loadMoreComplete();
                    imPurchasePushRV.refreshComplete();
                }
            }
        });
    }

    /**
     * 推送记录
     *
     * @param loadType
     */
    public void loadPurchases(final int loadType) {
        // Only a refresh starts again at page 1; load-more uses the page left by the last success.
        if (loadType == LoadType.REFRESH) {
            defaultPage = 1;
        }
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getImPurchasePushListUrl());
        request.params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        // The own seller id comes from the purchaser key and the target from the supplier key.
        request.params(ParamKeys.TARGET_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"));
        request.params(ParamKeys.PUSH_TYPE, 2);
        request.params(ParamKeys.PAGE_NUM, defaultPage);
        // The page size is the inherited retryCount field, which this class does not set.
        request.params(ParamKeys.PAGE_SIZE, retryCount);
        request.execute(new JsonCallback<PurchaseList>(this) {
            @Override
            protected void onSuccess(PurchaseList result, Call call) {
                // The page advances only on success, so after a failure the next load-more asks
                // for the same page.
                defaultPage++;
                titleTextColor = result.getRecordcount();
                // The adapter gets the load type together with the list and the empty view;
                // notifyDataSetChanged on the delegate then redraws.
                pushAdapter.refreshData(result.getData(), loadType, imPurchasePushRV, llEmptyLayout);
                delegateAdapter.notifyDataSetChanged();
                imPurchasePushRV.loadMoreComplete();
                imPurchasePushRV.refreshComplete();
                // With no items the empty view takes the list's place; this check runs after the
                // adapter has been given the result.
                if (result == null || result.getData() == null || result.getData().size() == 0) {
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    imPurchasePushRV.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onError(int errorCode, String reason, Call call) {
                // A failure closes only the load-more footer and leaves the page number unchanged.
                imPurchasePushRV.loadMoreComplete();
            }

            @Override
            protected void onException(Call call, okhttp3.Response response, Exception e) {
                imPurchasePushRV.loadMoreComplete();
            }
        });
    }

}
