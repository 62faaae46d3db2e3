/*
 * Shows the push records between the stored supplier and purchaser as a list fetched page by page
 * with pull-to-refresh. loadList posts the seller, purchaser seller and purchaser user ids from
 * preferences, push type 2, the page index defaultPage and page size retryCount, then hands each
 * reply to IMSupplyPushAdapter. defaultPage restarts at 1 on refresh and advances after each
 * successful reply. titleTextColor keeps the total record count, which decides whether load-more
 * asks for another page.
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
import cn.hs.com.wovencloud.ui.im.cart.SupplyPushSource;
import cn.hs.com.wovencloud.ui.im.adapter.IMSupplyPushAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class IMSupplyPushActivity extends BaseActivity {
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    private IMSupplyPushAdapter adapter;
    /**
     * Kept as a field so onSuccess can notify it after the adapter takes the new items.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_supply_push;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("推送记录");
    }

    @Override
    public void initData() {
        super.initData();

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);

        mImSupolyPushRV.setLayoutManager(virtualLayoutManager);
        adapter = new IMSupplyPushAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
        mImSupolyPushRV.setAdapter(delegateAdapter);
        // The first page is requested before the loading listener is attached.
        loadList(LoadType.REFRESH);

        mImSupolyPushRV.setLoadingMoreProgressStyle(22);
        mImSupolyPushRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                loadList(LoadType.REFRESH);
                // Both spinners are stopped straight after the request is sent, without waiting
                // for its reply.
                mImSupolyPushRV.loadMoreComplete();
                mImSupolyPushRV.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                if (adapter.getItemCount() < titleTextColor) {
                    loadList(LoadType.LOAD_MORE);
                } else {
                    mImSupolyPushRV.loadMoreComplete();
                    mImSupolyPushRV.refreshComplete();
                }
            }
        });
    }

    /**
     * Bound to imSupplyPushRV by the matching view binding class.
     */
    @BindView(R.id.imSupplyPushRV)
    XRecyclerView mImSupolyPushRV;

    /**
     * 加载推送记录列表数据
     */
    private void loadList(final int loadType) {

        // Only a refresh resets the page index; load-more reuses the value advanced by the last
        // success.
        if (loadType == LoadType.REFRESH) {
            defaultPage = 1;
        }
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getImSupplyPushListUrl());
        request.params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"));
        request.params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        request.params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
        request.params(ParamKeys.PUSH_TYPE, 2);
        request.params(ParamKeys.PAGE_INDEX, defaultPage);
        // retryCount is the value sent as PAGE_SIZE.
        request.params(ParamKeys.PAGE_SIZE, retryCount);
        request.execute(new JsonCallback<SupplyPushSource>(this) {
            @Override
            protected void onFailure(int code, String message, Call call) {
                // Failures and errors end only the load-more spinner.
                mImSupolyPushRV.loadMoreComplete();
            }

            @Override
            protected void onSuccess(SupplyPushSource response, Call call) {
                // Advanced first, so the next load-more asks for the following page.
                defaultPage++;
                titleTextColor = response.getRecordcount();
                // The adapter receives the list view and the empty layout along with the items and
                // the load type.
                adapter.setSupplyPushItems(response.getData(), loadType, mImSupolyPushRV, llEmptyLayout);
                delegateAdapter.notifyDataSetChanged();
                mImSupolyPushRV.loadMoreComplete();
                mImSupolyPushRV.refreshComplete();
                // A null or empty page hides the list and shows the empty layout, on load-more as
                // well as on refresh.
                if (response.getData() == null || response.getData().size() == 0) {
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    mImSupolyPushRV.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                mImSupolyPushRV.loadMoreComplete();
            }
        });
    }
}
