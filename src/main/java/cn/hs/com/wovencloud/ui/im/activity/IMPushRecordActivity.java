/*
 * Shows a paged list of push records for the purchaser and supplier seller ids stored in
 * preferences. loadRecords posts both ids with page size retryCount and page number defaultPage.
 * On success each record becomes a head adapter plus a body adapter, appended to one
 * DelegateAdapter behind the XRecyclerView. Pull-to-refresh resets defaultPage to 1, and only when
 * data arrives does it clear the adapters and the running pageState count. Load-more requests
 * another page only while pageState is below the server total kept in titleTextColor, and every
 * request outcome ends both list indicators.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.cart.PushRecordResponse;
import cn.hs.com.wovencloud.ui.im.adapter.IMPushRecordBodyAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMPushRecordHeadAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class IMPushRecordActivity extends BaseActivity {


    /**
     * Filled in by IMPushRecordActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.imPushRecordRV)
    XRecyclerView imPushRecordRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    /**
     * Holds two child adapters per record, head then body; it is created in initListener, so
     * loadRecords must not deliver results before that.
     */
    private DelegateAdapter delegateAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_push_record;
    }

    @Override
    public void initListener() {
        setTitle("推送记录");
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        imPushRecordRV.setLayoutManager(virtualLayoutManager);
        imPushRecordRV.setAdapter(delegateAdapter);
        loadRecords(LoadType.REFRESH);
    }

    @Override
    public void initData() {

        imPushRecordRV.setLoadingMoreProgressStyle(22);
        imPushRecordRV.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Reset before the request so the refresh asks for page 1; rows are cleared only
                // on success, so a failed refresh keeps the old list.
                defaultPage = 1;

                loadRecords(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // every record has been loaded already
                if (pageState >= titleTextColor) {
                    // No request will run to close the footer, so loadMoreComplete is posted here,
                    // 500 ms later rather than at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imPushRecordRV.loadMoreComplete();
                        }
                    }, 500);
                } else {
                    loadRecords(LoadType.LOAD_MORE);
                }
            }
        });

    }


    /**
     * Fetches one page; loadType decides whether success replaces (REFRESH) or appends
     * (LOAD_MORE). Example: if retryCount were 10 and the server total 25, pages 1, 2 and 3 leave
     * pageState at 10, 20 and 25, and the next load-more stops because 25 >= 25.
     */
    public void loadRecords(final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getPushRecordUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.PEER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE_NO, defaultPage)
                .execute(new JsonCallback<PushRecordResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(PushRecordResponse pushRecordResponse, Call call) {
                        // Clearing on success instead of before the request keeps the old rows
                        // visible while loading and after a failure.
                        if (loadType == LoadType.REFRESH) {
                            delegateAdapter.clear();
                            pageState = 0;
                        }
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again.
                        defaultPage++;
                        // The server total replaces the old one on every page, while pageState
                        // adds this page's size to the count onLoadMore compares against it.
                        titleTextColor = pushRecordResponse.getRecordcount();
                        pageState += pushRecordResponse.getData().size();
                        for (int i = 0; i < pushRecordResponse.getData().size(); i++) {
                            // The head adapter keeps a reference to its body adapter, which is
                            // built from the same record's std_info; adding head before body keeps
                            // each body directly under its head.
                            IMPushRecordHeadAdapter headAdapter = new IMPushRecordHeadAdapter(new LinearLayoutHelper(), pushRecordResponse.getData().get(i));
                            IMPushRecordBodyAdapter bodyAdapter = new IMPushRecordBodyAdapter(
                                    new LinearLayoutHelper(), pushRecordResponse.getData().get(i).getStd_info());
                            headAdapter.setBodyAdapter(bodyAdapter);
                            delegateAdapter.addAdapter(headAdapter);
                            delegateAdapter.addAdapter(bodyAdapter);
                        }

                        // Both calls are made whatever the loadType, so whichever indicator is
                        // active gets closed.
                        imPushRecordRV.loadMoreComplete();
                        imPushRecordRV.refreshComplete();
                    }

                    // Failure changes nothing but the indicators: defaultPage and pageState keep
                    // their values.
                    @Override
                    protected void onFail(int responseStates, String errorMsg, Call call) {
                        imPushRecordRV.loadMoreComplete();
                        imPushRecordRV.refreshComplete();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        imPushRecordRV.loadMoreComplete();
                        imPushRecordRV.refreshComplete();
                    }
                });

    }



    @OnClick({R.id.scanIV, R.id.seekIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanIV:
                break;
            case R.id.seekIV:
                break;
        }
    }
}
