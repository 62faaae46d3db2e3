/*
 * Shows a paged list of notices for the purchaser, fetched from the message-list endpoint.
 * initListener sets the page size, builds a one-section vlayout list around MsgListAdapter and
 * loads the first page as a refresh. initData hooks up pull-to-refresh and load-more. loadMessages
 * posts the intent's optype with the page number and page size, then hands each result to the
 * adapter together with the load type. The base-class fields defaultPage, retryCount and
 * titleTextColor are shared between these methods as page number, page size and total record
 * count.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.MsgListResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.MsgListAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import android.widget.Toast;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc 采购商 > 消息列表页
 */
public class MsgListActivity extends BaseActivity {


    @BindView(R.id.msgListRV)
    XRecyclerView msgListRV;//提示信息列表

    /**
     * 提示信息列表适配器
     */
    private MsgListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initListener() {
        setTitle("业务通知");
        // retryCount is sent as PAGE_SIZE by loadMessages, so it must be set before the first load
        // just below.
        retryCount=15;//消息列表每页显示15条
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext2());
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        adapter = new MsgListAdapter(new LinearLayoutHelper(), this);
        msgListRV.setLayoutManager(manager);
        delegateAdapter.addAdapter(adapter);
        msgListRV.setAdapter(delegateAdapter);
        // The first load does not reset defaultPage here, so it starts from the value the base
        // class holds.
        loadMessages(LoadType.REFRESH);
    }

    @Override
    public void initData() {
        msgListRV.setLoadingMoreProgressStyle(22);
        msgListRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { // 下拉刷新
                // Resetting to page 1 before the request makes a refresh fetch the first page.
                // onSuccess then moves it to 2.
                defaultPage=1;
                loadMessages(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() { // 加载更多
                // titleTextColor holds the total record count from the last successful response.
                // Once the adapter holds that many items, the spinner stops and no request is
                // made. Example: with 15 per page and a total of 40, if each load-more appends,
                // the counts go 15, 30, 40 and the next pull stops.
                if (adapter.getItemCount() >= titleTextColor) {
                    msgListRV.loadMoreComplete();
                } else {
                    loadMessages(LoadType.LOAD_MORE);
                }
            }
        });
    }

    /**
     * @param loadType 刷新或加载更多
     * @desc 加载提示信息
     */
    private void loadMessages(int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getMessageListUrl())
                .params("optype",getIntent().getIntExtra("optype",0))
                .params(ParamKeys.PAGE_NO, defaultPage)
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .execute(new JsonCallback<MsgListResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(MsgListResponse data, Call call) {
                        // The page counter moves only on success, so a failed load-more asks for
                        // the same page next time.
                        defaultPage++;
                        titleTextColor = data.getRecordcount();
                        // Passing loadType lets the adapter treat a refresh and a load-more
                        // differently.
                        adapter.refreshItems(data.getData(), loadType);
                        // Both completion calls run on every outcome, so whichever indicator
                        // started the request is stopped without tracking which one it was.
                        msgListRV.refreshComplete();
                        msgListRV.loadMoreComplete();
                    }

                    @Override
                    protected void onFailure(int state, String message, Call call) {
                        msgListRV.refreshComplete();
                        msgListRV.loadMoreComplete();
                        Toast.makeText(MsgListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        msgListRV.refreshComplete();
                        msgListRV.loadMoreComplete();
                        // A toast is shown only when an exception is present.
                        if (e != null) {
                            Toast.makeText(MsgListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
